/*
 * Binds ExplainActivity's views for Butter Knife: the constructor finds the web view, the left
 * title icon and the title text under a root view and stores them in the activity's fields. It
 * also sends clicks on the icon through a debouncing listener to the activity's onClick. unbind
 * undoes this once, nulling those fields and removing the listener.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ExplainActivity_ViewBinding implements Unbinder {
    private ExplainActivity target;

    private View titleLeftView;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set, or the
     * required lookups fail.
     */
    public ExplainActivity_ViewBinding(ExplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExplainActivity_ViewBinding(final ExplainActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'iv_title_left' and method 'onClick'");
        target.iv_title_left = Utils.castView(view, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
        // Kept only so unbind can remove the click listener later.
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title_tetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tv_title_tetxt'", TextView.class);
    }

    @Override
    public void unbind() {
        ExplainActivity target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.iv_title_left = null;
        target.tv_title_tetxt = null;

        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
    }
}
