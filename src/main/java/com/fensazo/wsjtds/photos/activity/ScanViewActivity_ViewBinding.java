/*
 * Connects ScanViewActivity's title back icon, title text, photo list and photo-count text to
 * views under a root view, and clears all four fields on unbind.
 */
package com.fensazo.wsjtds.photos.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds ScanViewActivity's annotated fields to its views, and releases them in unbind().
 */
public class ScanViewActivity_ViewBinding implements Unbinder {
    private ScanViewActivity target;

    /**
     * Searches from the window's decor view, so the content view must be set before binding.
     */
    public ScanViewActivity_ViewBinding(ScanViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanViewActivity_ViewBinding(ScanViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // the stated type; the quoted text names the field in that error.
        target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'mTitleText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mCountText = Utils.findRequiredViewAsType(source, R.id.tv_photos_count, "field 'mCountText'", TextView.class);
    }

    @Override
    public void unbind() {
        ScanViewActivity target = this.target;
        // Clearing twice is refused with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_title_left = null;
        target.mTitleText = null;
        target.mRecyclerView = null;
        target.mCountText = null;
    }
}
