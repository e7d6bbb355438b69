/*
 * Lets the user redeem an activation key: the typed key goes to HttpsUtils.cdkeyAct, and on
 * success updateVip1 fetches the app settings again. It stores the new vip data in Constants and
 * SpUtils and then closes the screen. A buy-keys button is shown on resume only when DataSaveUtils
 * reports vip and the user_name flag stored at login is true. The back, done and buy-keys views
 * all go to one onClick handler that branches on the view id.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drake.statusbar.StatusBarKt;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.BaseActivationBean;

import okhttp3.Request;
import okhttp3.Response;

public class EnterKeyActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText etKeyCode;
    @BindView(R.id.tv_buy_keys)
    TextView tv_buy_keys;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar immersive, passing the bound toolbar as the view to adjust.
        StatusBarKt.immersive(this, toolbar);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_enter_key;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from another screen after logging in or
        // activating updates the button's visibility.
        if (DataSaveUtils.getInstance().isVip() && SpUtils.getInstance().getBoolean("user_name", false)) {
            tv_buy_keys.setVisibility(View.VISIBLE);
        } else {
            tv_buy_keys.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.action_back, R.id.tv_done, R.id.tv_buy_keys})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_done:
                String keyCode = etKeyCode.getText().toString();
                // Only an empty key is refused here; any other text is sent exactly as typed.
                if (TextUtils.isEmpty(keyCode)) {
                    ToastUtils.showShortToast("请输入激活码");
                    return;
                }
                HttpsUtils.cdkeyAct(keyCode, new BaseCallback<BaseActivationBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, BaseActivationBean activationBean) {
                        //提示
                        if (activationBean != null && activationBean.isIssucc()) {
                            ToastUtils.showShortToast("激活成功");
                            updateVip1();
                        } else {
                            if (activationBean != null && !CommonUtils.isEmpty(activationBean.getMsg())) {
                                ToastUtils.showShortToast(activationBean.getMsg());
                            }
                        }
                    }

                    // Network errors and failures give the user no feedback.
                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }
                });
                break;
            case R.id.tv_buy_keys:
                //购买秘钥
                startActivity(new Intent(this, BuyKeysActivity.class));
                break;
            case R.id.action_back:
                finish();
                break;
        }
    }


    /**
     * Re-fetches the app settings after activation. On success it keeps the vip part in
     * Constants.vip and the whole response in Constants.updateBean, and saves the vip as JSON
     * under app_vip, then finishes. If the request fails, the screen stays open and shows no
     * message.
     */
    protected void updateVip1() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                if (updateBean != null && updateBean.getIssucc()) {
                    Constants.vip = updateBean.getVip();

                    Constants.updateBean = updateBean;
                    Gson gson = new Gson();
                    // Only the vip object is serialised, so readers of app_vip must parse that
                    // type and not a full UpdateBean.
                    SpUtils.getInstance().putString("app_vip", gson.toJson(updateBean.getVip()));

                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

}
