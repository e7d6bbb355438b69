/*
 * Connects JigsawActivity's two LinearLayout fields to views found under a root view, and clears
 * them on request, following Butterknife's Unbinder contract.
 */
package com.fensazo.wsjtds.photos.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds JigsawActivity's annotated fields to its views, and releases them in unbind().
 */
public class JigsawActivity_ViewBinding implements Unbinder {
    private JigsawActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    public JigsawActivity_ViewBinding(JigsawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JigsawActivity_ViewBinding(JigsawActivity target, View source) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.img_root, "field 'mRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JigsawActivity target = this.target;
        // A second call to unbind() throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.mRootView = null;
    }
}
