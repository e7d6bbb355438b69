/*
 * Binding class for QCodeActivity. The constructor looks up eleven views by id under a root view
 * and stores each one in a field of the activity. unbind() clears the same eleven fields and the
 * stored target, and it can run only once. The one-argument constructor takes the window's decor
 * view as the root, so the content view must already be set.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds QCodeActivity's annotated fields to its views, and releases them in unbind().
 */
public class QCodeActivity_ViewBinding implements Unbinder {
    private QCodeActivity target;

    public QCodeActivity_ViewBinding(QCodeActivity target) {
        // Using the decor view as the root lets a lookup find any view in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public QCodeActivity_ViewBinding(QCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not of the given
        // class, and the error message names the field.
        target.btScanMyPicture = Utils.findRequiredViewAsType(source, R.id.bt_scan_my_picture, "field 'btScanMyPicture'", Button.class);
        target.btCreatqrcode = Utils.findRequiredViewAsType(source, R.id.bt_creatqrcode, "field 'btCreatqrcode'", Button.class);
        target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
        // The field ewm_beijin is filled from the view whose id is base. The quoted text in the
        // error is the field's name, not the id.
        target.ewm_beijin = Utils.findRequiredViewAsType(source, R.id.base, "field 'ewm_beijin'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.clContext = Utils.findRequiredViewAsType(source, R.id.cl_context, "field 'clContext'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        QCodeActivity target = this.target;
        // target also serves as the bound flag: it is nulled below, so a repeated unbind() throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.btScanMyPicture = null;
        target.btCreatqrcode = null;
        target.rgTop = null;
        target.etText = null;
        target.llContext = null;
        target.ewm_beijin = null;
        target.etName = null;
        target.etCompany = null;
        target.etAddress = null;
        target.etPhone = null;
        target.clContext = null;
    }
}
