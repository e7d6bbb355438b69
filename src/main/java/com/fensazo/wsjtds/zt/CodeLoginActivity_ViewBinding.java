/*
 * Looks up seven views of a CodeLoginActivity and stores them in its fields, then clears those
 * fields again on unbind.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds CodeLoginActivity's login-type views; its clicks are set in code, not here.
 */
public class CodeLoginActivity_ViewBinding implements Unbinder {
    private CodeLoginActivity target;

    public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
        // With no root given, the activity's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CodeLoginActivity_ViewBinding(CodeLoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing and names the field in the message, so a layout
        // that lacks one of these views fails at binding time.
        target.dongtaima2 = Utils.findRequiredViewAsType(source, R.id.dongtaima2, "field 'dongtaima2'", TextView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mPhoneLoginLLV = Utils.findRequiredView(source, R.id.phone_login_ll, "field 'mPhoneLoginLLV'");
        target.mWXLoginLLV = Utils.findRequiredView(source, R.id.wx_login_llv, "field 'mWXLoginLLV'");
        target.mWXSwitchV = Utils.findRequiredView(source, R.id.wx_login_switch_tv, "field 'mWXSwitchV'");
        target.mPhoneSwitchV = Utils.findRequiredView(source, R.id.phone_login_switch_tv, "field 'mPhoneSwitchV'");
        target.agreement_llv = Utils.findRequiredView(source, R.id.agreement_llv, "field 'agreement_llv'");
    }

    @Override
    public void unbind() {
        CodeLoginActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first lets the activity be freed even if the caller keeps this
        // binder.
        this.target = null;

        target.dongtaima2 = null;
        target.mUserNameTv = null;
        target.mPhoneLoginLLV = null;
        target.mWXLoginLLV = null;
        target.mWXSwitchV = null;
        target.mPhoneSwitchV = null;
        target.agreement_llv = null;
    }
}
