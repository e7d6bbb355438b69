/*
 * Binding class for BeautifyQrcodeActivity. The constructor finds three views by id under a root
 * view and stores them in the activity's fields, and unbind() nulls the same fields. The
 * one-argument constructor uses the window's decor view as the root, so it needs the content view
 * already set.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds BeautifyQrcodeActivity's annotated fields to its views, and releases them in unbind().
 */
public class BeautifyQrcodeActivity_ViewBinding implements Unbinder {
    private BeautifyQrcodeActivity target;

    public BeautifyQrcodeActivity_ViewBinding(BeautifyQrcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BeautifyQrcodeActivity_ViewBinding(BeautifyQrcodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and it
        // names the quoted field in that error.
        target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", Button.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
        target.rvBottomPic = Utils.findRequiredViewAsType(source, R.id.rv_bottom_pic, "field 'rvBottomPic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BeautifyQrcodeActivity target = this.target;
        // A second unbind() throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_save = null;
        target.imageView = null;
        target.rvBottomPic = null;
    }
}
