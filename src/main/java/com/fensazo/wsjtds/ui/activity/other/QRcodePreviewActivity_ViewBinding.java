/*
 * Binding class for QRcodePreviewActivity. It sets the activity's image view and two buttons from
 * the layout, and clears them in unbind(). The one-argument constructor binds against the window's
 * decor view, so the content view must be set first, and unbind() can be called only once.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds QRcodePreviewActivity's annotated fields to its views, and releases them in unbind().
 */
public class QRcodePreviewActivity_ViewBinding implements Unbinder {
    private QRcodePreviewActivity target;

    public QRcodePreviewActivity_ViewBinding(QRcodePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRcodePreviewActivity_ViewBinding(QRcodePreviewActivity target, View source) {
        this.target = target;

        // This throws if iv_qrcode is missing or is not an ImageView, and the message names
        // ivQrcode.
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.btSavetophoto = Utils.findRequiredViewAsType(source, R.id.bt_savetophoto, "field 'btSavetophoto'", Button.class);
        target.btButifull = Utils.findRequiredViewAsType(source, R.id.bt_butifull, "field 'btButifull'", Button.class);
    }

    @Override
    public void unbind() {
        QRcodePreviewActivity target = this.target;
        // A null target means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrcode = null;
        target.btSavetophoto = null;
        target.btButifull = null;
    }
}
