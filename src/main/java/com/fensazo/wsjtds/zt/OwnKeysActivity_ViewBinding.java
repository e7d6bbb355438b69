/*
 * Binds OwnKeysActivity's rvKeys and toolbar fields to views found under a root view and forwards
 * clicks on action_back to the activity's onClick. unbind later clears those references and the
 * click listener. The one-argument constructor uses the window's decor view as the root.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class OwnKeysActivity_ViewBinding implements Unbinder {
  private OwnKeysActivity target;

  private View actionBackView;

  public OwnKeysActivity_ViewBinding(OwnKeysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnKeysActivity_ViewBinding(final OwnKeysActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or the view has a different type, so the
    // layout must contain all three ids.
    target.rvKeys = Utils.findRequiredViewAsType(source, R.id.rv_keys, "field 'rvKeys'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClick'");
    actionBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing a click
    // on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OwnKeysActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvKeys = null;
    target.toolbar = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
