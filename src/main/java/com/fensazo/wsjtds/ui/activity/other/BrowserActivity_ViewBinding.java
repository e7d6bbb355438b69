/*
 * View binder in the ButterKnife pattern for BrowserActivity, which ButterKnife.bind(this) locates
 * by this class name. The constructor looks up three views by id in the activity's layout and
 * stores them in the activity's fields, and unbind clears those fields.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    public BrowserActivity_ViewBinding(BrowserActivity target) {
        // With only the activity given, lookups start from the window's decor view, so any view in
        // the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
        this.target = target;

        // A required lookup that throws if the id is absent or the view has a different type, with
        // the field name in the message.
        target.wvHelp = Utils.findRequiredViewAsType(source, R.id.wv_help, "field 'wvHelp'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.iv_title_left = Utils.findRequiredView(source, R.id.iv_title_left, "field 'iv_title_left'");
    }

    @Override
    public void unbind() {
        BrowserActivity target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so no later call can reach the
        // activity through this binder.
        this.target = null;

        target.wvHelp = null;
        target.progressBar = null;
        target.iv_title_left = null;
    }
}
