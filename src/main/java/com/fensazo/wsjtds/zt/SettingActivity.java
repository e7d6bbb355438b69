/*
 * Shows the account state, the VIP status and the contact number, and sends each settings row to
 * another screen or action. showUser redraws the user row on every onResume and after logout, so
 * coming back from login or the VIP centre updates it. Logging out goes through a confirmation
 * dialog that clears the stored login data, refreshes VIP and posts an EventLogin with an empty
 * tel for other screens. The ad-recommendation switch appears on only one channel and writes both
 * to the server and to the local "isGx" flag.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drake.statusbar.StatusBarKt;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.util.CopyTextKt;
import com.fensazo.wsjtds.util.ImageLoader;
import com.fensazo.wsjtds.utils.AppLoginUtils;
import com.fensazo.wsjtds.utils.EventLogin;
import com.fensazo.wsjtds.utils.VIVOUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置: login state and avatar, VIP expiry, customer-service number, personalised-ads switch, and
 * the entries to share, help, update check, VIP centre, feedback, agreements, login and logout.
 */
public class SettingActivity extends BaseActivity {

    /**
     * ButterKnife's binding fills these fields, so the layout must contain each of these ids.
     */
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.tv_vip_expire_date)
    TextView tv_vip_expire_date;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_kf)
    TextView tv_kf;
    @BindView(R.id.ll_kf)
    LinearLayout ll_kf;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.sw_gg)
    Switch sw_gg;
    @BindView(R.id.ll_cxh)
    LinearLayout ll_cxh;
    @BindView(R.id.tv_cxh)
    TextView tv_cxh;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        StatusBarKt.immersive(this, toolbar);
        // 个性化推荐: shown as AboutActivity shows it, on the Xiaomi channel when ads are on.
        if (VIVOUtils.isXiaoMiChannel(this) && VIVOUtils.isAdShow()) {
            ll_cxh.setVisibility(View.VISIBLE);
            // The switch starts on when nothing has been saved yet.
            sw_gg.setChecked(SpUtils.getInstance().getBoolean("isGx", true));
            sw_gg.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The server gets "1" for on and "0" for off, then the local flag is updated to
                // match.
                AboutActivity.updateData(isChecked ? "1" : "0");
                SpUtils.getInstance().putBoolean("isGx", isChecked);
            });
        } else {
            ll_cxh.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        String num = DataSaveUtils.getInstance().getContractNum();
        // An empty number hides the whole row, so ll_kf can only be tapped when there is text to
        // copy.
        ll_kf.setVisibility(TextUtils.isEmpty(num) ? View.GONE : View.VISIBLE);
        tv_kf.setText(num);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    private boolean isLogin() {
        // Login is judged only by a non-empty user id; the stored phone number only decides the
        // label.
        return !TextUtils.isEmpty(Utils.getUserId());
    }

    private void showUser() {
        if (isLogin()) {
            String tel = SpUtils.getInstance().getString("phone_number", "");
            // A login with no saved phone number shows "已登录" instead of a number.
            tv_name.setText(TextUtils.isEmpty(tel) ? "已登录" : tel);
            if (!TextUtils.isEmpty(Utils.getUserHead())) {
                ImageLoader.getInstance().loadCircleImage(this, iv_avatar, Utils.getUserHead());
            } else {
                iv_avatar.setImageResource(R.mipmap.ic_avatar_login);
            }
            tv_logout.setVisibility(View.VISIBLE);
        } else {
            tv_name.setText("点击登录");
            iv_avatar.setImageResource(R.mipmap.ic_avatar_logout);
            tv_logout.setVisibility(View.GONE);
        }
        if (DataSaveUtils.getInstance().isVip()) {
            // getVip() is read only when isVip() is true, and its time string is shown unchanged.
            tv_vip_expire_date.setText("VIP到期时间：" + DataSaveUtils.getInstance().getVip().getTime());
        } else {
            tv_vip_expire_date.setText("未开通VIP");
        }
    }

    @OnClick({R.id.tv_name, R.id.tv_logout, R.id.ll_kf, R.id.iv_avatar, R.id.action_back, R.id.ll_share,
            R.id.ll_helper, R.id.ll_check_update, R.id.ll_vip_center, R.id.ll_feedback,
            R.id.tv_privacy_agreement, R.id.tv_user_agreement, R.id.ll_logout})
    public void onClick(View view) {
        // Several ids share a branch: the name and the avatar both start login, and both logout
        // views run exitLogin.
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.tv_name:
            case R.id.iv_avatar:
                // When the user is already logged in, tapping the name or the avatar does nothing.
                if (!isLogin()) {
                    startActivity(new Intent(this, CodeLoginActivity.class));
                }
                break;
            case R.id.tv_logout:
            case R.id.ll_logout:
                if (isLogin()) {
                    exitLogin();
                }
                break;
            case R.id.ll_kf:
                CopyTextKt.copyText(this, tv_kf.getText().toString());
                ToastUtils.showShortToast("客服联系方式复制成功！");
                break;
            case R.id.ll_share:
                // Shares the share URL held in the saved update data.
                GTShareUtils.shareText(this, "", DataSaveUtils.getInstance().getUpdate().getShare_url());
                break;
            case R.id.ll_helper:
                // The help page is bundled in the app's assets and opened in BrowserActivity.
                openBrowser("新手帮助", "file:///android_asset/help/02.html");
                break;
            case R.id.ll_check_update:
                // 关于 shows the version and checks for an update.
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_vip_center:
                startActivity(new Intent(this, VipActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(this, FeedbackListActivity.class));
                break;
            case R.id.tv_user_agreement:
                openBrowser("用户协议", "http://help.example/h5/help/detail-67-818.html");
                break;
            case R.id.tv_privacy_agreement:
                openBrowser("隐私政策", "http://help.example/h5/help/detail-67-817.html");
                break;
        }
    }

    private void openBrowser(String title, String url) {
        // The title and the url travel as extras under these keys.
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    // 退出登录: clears the login as CodeLoginActivity does, then asks the server for the config again.
    private void exitLogin() {
        int[] ids = new int[]{R.id.tv_title, R.id.tv_finish, R.id.tv_continue};
        CenterDialog dialog = new CenterDialog(this, R.layout.dialog_exit, ids, false);
        // Both buttons close the dialog, but only tv_continue clears the login.
        dialog.setOnCenterClickListener((d, view) -> {
            if (view.getId() == R.id.tv_continue) {
                Utils.setLoginInfo("", "", "");
                SpUtils.getInstance().putString(USER_NAME, "");
                SpUtils.getInstance().putBoolean("user_name", false);
                // The phone number is emptied too, so a later login without a number shows "已登录".
                SpUtils.getInstance().putString("phone_number", "");
                AppLoginUtils.clearData();
                updataVip();
                // The empty tel marks the event as a logout for whoever subscribes to it.
                EventBus.getDefault().post(new EventLogin(""));
                // showUser runs last, after every store is cleared, so the row shows the cleared
                // state.
                showUser();
            }
            dialog.dismiss();
        });
        dialog.show();
        dialog.setText(R.id.tv_finish, "取消");
        dialog.setText(R.id.tv_continue, "确定");
        dialog.setText(R.id.tv_title, "确定要退出账号吗？");
    }
}
