/*
 * Connects EnterKeyActivity's fields and its click handler to views found under a source view, by
 * default the window's decor view. The back, done and buy-keys views all forward clicks to the
 * activity's single onClick. Those three views are kept so unbind can remove their listeners and
 * null the activity's fields; after that the binding cannot be unbound again.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class EnterKeyActivity_ViewBinding implements Unbinder {
    private EnterKeyActivity target;

    private View buyKeysView;
    private View backView;
    private View doneView;

    public EnterKeyActivity_ViewBinding(EnterKeyActivity target) {
        // The decor view is the root of the whole window, so every view in the activity's layout
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public EnterKeyActivity_ViewBinding(final EnterKeyActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if an id is missing, with the quoted description in the
        // message.
        target.etKeyCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etKeyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_keys, "field 'tv_buy_keys' and method 'onClick'");
        target.tv_buy_keys = Utils.castView(view, R.id.tv_buy_keys, "field 'tv_buy_keys'", TextView.class);
        buyKeysView = view;
        // DebouncingOnClickListener drops repeat clicks that come in before it re-enables on the
        // main thread, then passes the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
        // action_back has no field; only its listener is set, and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.action_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EnterKeyActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etKeyCode = null;
        target.tv_buy_keys = null;
        target.toolbar = null;

        // Removing the listeners stops these views from holding a reference to the activity.
        buyKeysView.setOnClickListener(null);
        buyKeysView = null;
        backView.setOnClickListener(null);
        backView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
