package com.fensazo.wsjtds.ui.activity.main;

import androidx.fragment.app.Fragment;

import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.zt.OtherMainFragment;

/**
 * The Alipay and QQ screenshot list (opened with leixin "zfb"): like the WeChat list, with the
 * Alipay and QQ functions and OtherMainFragment in tab "常用功能".
 */
public class OtherShotListActivity extends WxShotListActivity {

    @Override
    protected String getShotTitle() {
        return "支付宝/QQ截图";
    }

    @Override
    protected String getFunctions() {
        // The Alipay and QQ functions go in one string, joined the same way FunctionEditActivity
        // joins them.
        return FunctionModel.ZFB_FUNS + FunctionModel.QQ_FUNS;
    }

    @Override
    protected Fragment createMainFragment() {
        // Shown in tab "常用功能" in place of MainFragment.
        return new OtherMainFragment();
    }
}
