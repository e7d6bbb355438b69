/*
 * Connects WebScreenshotActivity to its layout. It finds the WebView and the two clickable views
 * inside the given root, stores the WebView in the activity's field and sends both clicks to the
 * activity's single onClick, which switches on the view id. unbind undoes this exactly once, and
 * the cleared target marks it as done.
 */
package com.fensazo.wsjtds.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WebScreenshotActivity_ViewBinding implements Unbinder {
  private WebScreenshotActivity target;

  private View view2131296312;

  private View view2131296693;

  public WebScreenshotActivity_ViewBinding(WebScreenshotActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WebScreenshotActivity_ViewBinding(final WebScreenshotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type. The quoted text
    // names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClick'");
    view2131296312 = view;
    // The debouncing listener filters out rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_screenshot, "method 'onClick'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebScreenshotActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
  }
}
