/*
 * Shows the app's version, lets the user ask the server whether a newer build exists, and on one
 * distribution channel shows a switch whose value is saved locally and pushed into the ad SDK's
 * configuration. initView wires the views and listeners that initData and the click handlers use
 * later. The two @BindView fields are filled by AboutActivity_ViewBinding. A positive update reply
 * opens DownloadApkDialog and a negative one shows a toast.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.BuildConfig;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.ttadset.TTAdManagerHolder;
import com.fensazo.wsjtds.utils.VIVOUtils;
import com.fensazo.wsjtds.widget.DownloadApkDialog;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity {

    /**
     * Assigned in initView and read in initData, so initView must have run before initData.
     */
    private TextView tv_versionname;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The version label is BuildConfig's version name.
        tv_versionname.setText("当前版本 " + BuildConfig.VERSION_NAME);
    }

    @Override
    protected void initView() {
        setTitle("关于");
        initStatusBar(R.color.colorPrimary);
        tv_versionname = findViewById(R.id.tv_versionname);
        findViewById(R.id.bt_check_update).setOnClickListener(view -> checkUpdate());
        // Outside this channel ll_switch keeps the visibility the layout declares. Inside it,
        // isAdShow chooses between VISIBLE with a live switch and GONE.
        if (VIVOUtils.isXiaoMiChannel(BaseApplication.getInstance())) {
            if (VIVOUtils.isAdShow()) {
                ll_switch.setVisibility(View.VISIBLE);
                // The saved "isGx" flag defaults to true, so a user who never touched it sees the
                // switch on.
                switch_gx.setChecked(SpUtils.getInstance().getBoolean("isGx", true));
                // Each toggle both pushes the new value to the ad SDK and persists it. For
                // example, switching off calls updateData("0") and stores false.
                switch_gx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            updateData("1");
                            SpUtils.getInstance().putBoolean("isGx", true);
                        } else {
                            updateData("0");
                            SpUtils.getInstance().putBoolean("isGx", false);
                        }
                    }
                });
            } else {
                ll_switch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The request is sent only when a network is available; otherwise a long toast asks the user
     * to check the connection.
     */
    private void checkUpdate() {
        if (Utils.isNetworkAvailable(this)) {
            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, GetNewBean newBean) {
                    // Only a successful HTTP status is acted on. hasnew then picks between the
                    // download dialog, built with the app's FileProvider authority, and the "up to
                    // date" toast.
                    if (response.isSuccessful()) {
                        if (newBean.isHasnew()) {
                            new DownloadApkDialog(AboutActivity.this, newBean, Constants.FILE_PROVIDER).show();
                        } else {
                            showToastShort("已是最新版本");
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    showToastShort("请求失败");

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

            });
        } else {
            ToastUtils.showLongToast("请检查网络链接");
        }
    }

    @BindView(R.id.ll_switch)
    LinearLayout ll_switch;
    @BindView(R.id.switch_gx)
    Switch switch_gx;

    /**
     * Rebuilds the ad SDK config from TTAdManagerHolder.getData(type) and applies it at once; the
     * switch passes "1" when on and "0" when off.
     */
    public static void updateData(String type) {
        TTAdConfig config = new TTAdConfig.Builder()
                .data(TTAdManagerHolder.getData(type))
                .build();
        TTAdSdk.updateAdConfig(config);
    }
}
