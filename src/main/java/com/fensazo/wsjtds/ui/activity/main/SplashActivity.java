/*
 * Runs the launch sequence. On first launch only a user agreement dialog is shown; once the user
 * agrees, or on later launches, control passes to the inherited initData or getUpdateInfo.
 * jumpToNext, an override of the base splash class, seeds or refreshes local user and bank card
 * data and copies VIP and update state into Constants. It also derives the enabled function codes,
 * resolves the user's location from a cached or freshly fetched IP lookup, and may show a splash
 * ad. gotoMainActivity then waits 1.5 s, stores an "is_block" decision and opens one of two main
 * screens.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.beans.Region;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.Addresss;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.base.BaseSplashActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.easyphotos.utils.string.StringUtils;
import com.fensazo.wsjtds.model.AppDataModel;
import com.fensazo.wsjtds.ttadset.TTBannerAdUtil;
import com.fensazo.wsjtds.ui.dialog.AgreementDialog;
import com.fensazo.wsjtds.util.MyHttpUtils;
import com.fensazo.wsjtds.util.SPUtil;
import com.fensazo.wsjtds.util.SwitchUtils;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.fensazo.wsjtds.zt.HuaweiMainActivity;
import com.fensazo.wsjtds.zt.MainActiviy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 启动界面
 */

public class SplashActivity extends BaseSplashActivity {
    private FrameLayout mSplashContainer;
    private boolean isRestrict = false;
    /**
     * Holds the delayed navigation posted by gotoMainActivity; onDestroy clears it.
     */
    private Handler mHandler = new Handler();
    private TTBannerAdUtil mAdUtils;
    private ImageView iv_ad_dis;
    private AgreementDialog mAgreementDialog;
    private AgreementDialog mDeclineDialog;
    /**
     * Set by initDatabase from the UMENG_CHANNEL value and read by gotoMainActivity, so
     * initDatabase must run before navigation, as it does in jumpToNext.
     */
    private boolean isHuawei;
    private String channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both arguments are false here, which hides the status and navigation bars; see
        // setFullscreen.
        setFullscreen(false, false);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(mActivity, getResources().getColor(R.color.white));
        }
        // While "is_confirm_user_agreement" is not true in preferences, only the agreement dialog
        // appears, and its onConfirm then calls initData.
        if (!SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false)) {
            showAgreementDialog();
        } else {
            UpdateBean update = DataSaveUtils.getInstance().getUpdate();
            // A cached update that already carries VIP data goes through getUpdateInfo. With no
            // cache, or no VIP part, initData runs instead.
            if (update != null && update.getVip() != null) {
                getUpdateInfo();
            } else {
                initData();
            }
        }
        mSplashContainer = findViewById(R.id.iv_splash_containt);
    }

    public void setFullscreen(boolean fullscreen, boolean hideNavigationBar) {
        // From API 28, content may extend into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            //以全屏挖孔屏或者刘海屏进行全屏显示
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Each false argument adds a hiding flag. With (false, false), as onCreate passes,
        // FULLSCREEN and HIDE_NAVIGATION are both ORed in, so both bars hide and, under
        // IMMERSIVE_STICKY, reappear only briefly after a swipe.
        if (!fullscreen) {
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (!hideNavigationBar) {
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        setNavigationStatusColor(Color.TRANSPARENT);
    }

    public void setNavigationStatusColor(int color) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the bar colours to take effect. Below
        // Lollipop the bars are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(color);
            getWindow().setStatusBarColor(color);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    /**
     * 显示同意协议界面
     */
    private void showAgreementDialog() {
        // Both dialogs are created once and reused. Declining opens the decline dialog. "我再想想"
        // returns to the agreement dialog. "退出软件" finishes the activity.
        if (mAgreementDialog == null) {
            mAgreementDialog = new AgreementDialog(this, new AgreementDialog.onDialogClickListener() {
                @Override
                public void onConfirm() {
                    initData();
                }

                @Override
                public void onCancel() {
                    showDeclineDialog();
                }
            });
        }
        // The dialog is shown only when it is not already visible and the activity is not
        // finishing, so it is never stacked or attached to a closing window.
        if (!mAgreementDialog.isShowing() && !isFinishing()) {
            mAgreementDialog.show();
        }
    }

    /**
     * 显示拒绝协议界面
     */
    private void showDeclineDialog() {
        if (mDeclineDialog == null) {
            mDeclineDialog = new AgreementDialog(this, new AgreementDialog.onDialogClickListener() {
                @Override
                public void onConfirm() {
                    showAgreementDialog();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }

        if (!mDeclineDialog.isShowing() && !isFinishing()) {
            mDeclineDialog.show();
            // The labels and message are set after show(), each time, which turns the agreement
            // dialog class into the decline prompt.
            mDeclineDialog.setButtonText("退出软件", "我再想想", false, "若您不同意本软件的《隐私政策》和《用户协议》，将无法使用我们的软件，对此我们感到十分抱歉。");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending callbacks stops the delayed navigation from opening a main screen
        // after the splash is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mAdUtils != null) {
            mAdUtils.destroy();
        }
    }

    @Override
    protected void jumpToNext() {
        iv_ad_dis = findViewById(R.id.iv_splash_disad);
        iv_ad_dis.setVisibility(View.GONE);
        AppDataModel.getInstance().saveUpdate(DataSaveUtils.getInstance().getUpdate());//跟新临时保存数据
        initDatabase();
        initBaseDialogSP();
        Constants.vip = DataSaveUtils.getInstance().getVip();
        Constants.updateBean = DataSaveUtils.getInstance().getUpdate();
        Constants.isout = DataSaveUtils.getInstance().getVip().isIsout();
        List<Swt> swt = DataSaveUtils.getInstance().getSwt();
        // Only enabled switches (val1 == 1) contribute; each has "S02" removed and "&" appended.
        // Example: codes "S02A" (1), "S02B" (0) and "S02C" (1) store "A&C&" under fun_vip_name.
        // With no switches nothing is stored and the location lookup below is skipped too.
        if (swt != null && swt.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (Swt swt1 : swt) {
                if (swt1.getVal1() == 1) {
                    builder.append(swt1.getCode().replace("S02", "")).append("&");
                }
            }
            SPUtil.put(mContext, "fun_vip_name", builder.toString());
            // A cached address JSON is reused without a network call. getAddress runs only when
            // that cache is empty and the update carries an IP.
            String ipJson = SpUtils.getInstance().getString("ip_address", null);
            if (!TextUtils.isEmpty(ipJson)) {
                Addresss address = MyHttpUtils.getInstance().fromJson(ipJson, Addresss.class);
                showHaveAddressView(address);
            } else {
                if (!TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getIp())) {
                    getAddress(DataSaveUtils.getInstance().getIp());
                }
            }
        }
        // With the ad switch on, navigation waits for the ad helper's jump callback; otherwise it
        // starts right away.
        if (TTBannerAdUtil.adSwt()) {
            mAdUtils = new TTBannerAdUtil(this);
            mAdUtils.setOnJumpToNext(() -> {
                gotoMainActivity();
            });
            mAdUtils.loadSplashAd(mSplashContainer);
        } else {
            gotoMainActivity();
        }
    }

    private void initDatabase() {
        // Each of these helpers seeds its records when none exist and otherwise updates the stored
        // ones.
        initWxUserData();
        initZfbUserData();
        initBankCardData();
        channel = CommonUtils.getChannelValue(this, "UMENG_CHANNEL");
        // isHuawei is a substring test, true for any channel value that contains the literal
        // passed here.
        isHuawei = StringUtils.containsString(channel, "Huawei");
    }

    private void initBankCardData() {
        if (!UserDataUtils.hasBankDatas()) {
            UserDataUtils.setBankCards(this);
        } else {
            UserDataUtils.updateBankData();
        }
    }

    private void initZfbUserData() {
        if (!UserDataUtils.hasZfbUsers()) {
            UserDataUtils.setZfbUsers(this);
        } else {
            UserDataUtils.updateZfbUserIcon();
        }
    }

    private void initWxUserData() {
        if (!UserDataUtils.hasWxUsers()) {
            UserDataUtils.setWxUsers(this);
        } else {
            UserDataUtils.updateWxUserIcon();
        }
    }

    private void initBaseDialogSP() {
        // One-time setup: the first two shop users become person 1 and person 2, the group
        // defaults to person 1's id and the chat background is set empty. The done flag is written
        // only when at least two users exist, so with zero or one user the setup is tried again on
        // each launch.
        boolean isInitUsr = (boolean) SPUtil.get(mContext, "is_init_dialog_sp_new", false);
        if (!isInitUsr) {
            List<ShopUserBean>  shopUserBeans = SQLdaoManager.queryAllShopUser();
            if(shopUserBeans.size()>1) {
                SPUtil.put(mContext, "person_1_id", shopUserBeans.get(0).get_id());
                SPUtil.put(mContext, "person_1_n", shopUserBeans.get(0).getName());
                SPUtil.put(mContext, "person_1_i", shopUserBeans.get(0).getImage());
                SPUtil.put(mContext, "person_2_id", shopUserBeans.get(1).get_id());
                SPUtil.put(mContext, "person_2_n", shopUserBeans.get(1).getName());
                SPUtil.put(mContext, "person_2_i", shopUserBeans.get(1).getImage());
                SPUtil.put(mContext, "person_chat_b", "");
                SPUtil.put(mContext, "person_group", shopUserBeans.get(0).get_id());
                SPUtil.put(mContext, "is_init_dialog_sp_new", true);
            }
        }
    }

    private boolean hasBankCard(BankCardBean card) {
        // A card matches only when both name and last4 are equal; a null or empty card table gives
        // false.
        List<BankCardBean> cards = SQLdaoManager.queryAllBankCardBean();
        if (cards != null && cards.size() > 0) {
            for (BankCardBean bankCardBean : cards) {
                if (bankCardBean.getName().equals(card.getName())
                        && bankCardBean.getLast4().equals(card.getLast4())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void gotoMainActivity() {
        // The next screen is chosen 1.5 s after this call, not immediately, unless the splash is
        // destroyed first.
        mHandler.postDelayed(() -> {
                    // isRestrict becomes true when any region name equals the stored "ip_address"
                    // string, which defaults to empty.
                    List<Region> region = DataSaveUtils.getInstance().getAllRegions();
                    for (Region region1 : region) {
                        if (region1.getName().equals(SpUtils.getInstance().getString("ip_address", ""))) {
                            isRestrict = true;
                        }
                    }
                    // VIP users are never blocked. Otherwise && binds tighter than ||. With
                    // isHuawei false, the outer test passes and the user is blocked when
                    // isRestrict is true or S0675024 is off. With isHuawei true, the outer test
                    // needs !isRestrict and S0673796 open, and the inner test then passes by
                    // itself, so only that pair decides.
                    if (DataSaveUtils.getInstance().isVip()) {
                        SpUtils.getInstance().putBoolean("is_block", false);
                    } else if (!isRestrict && SwitchUtils.isOpenSwitch("S0673796", true) || !isHuawei) {
                        if (!isRestrict && SwitchUtils.isOpenSwitch("S0675024", true) || isHuawei) {
                            SpUtils.getInstance().putBoolean("is_block", false);
                        } else {
                            SpUtils.getInstance().putBoolean("is_block", true);
                        }
                    } else {
                        SpUtils.getInstance().putBoolean("is_block", true);
                    }
                    // Both branches finish the splash, so Back does not return to it.
                    if (SpUtils.getInstance().getBoolean("is_block")) {
                        Intent intent = new Intent(this, HuaweiMainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, MainActiviy.class);
                        startActivity(intent);
                        finish();
                    }
                }, 1500
        );
    }

    /**
     * 根据ip获取地址
     */
    public void getAddress(String ip) {
        // Sends ip and an appkey to a remote IP location service. A result is cached as JSON under
        // "ip_address" and applied at once. Errors and failures are dropped, which leaves the
        // cache empty, so a later launch can try again.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("ip", ip);
        MyHttpUtils.getInstance().post("https://api.jisuapi.com/ip/location", params, new BaseCallback<Addresss>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, Addresss address) {
                Log.e("TAGxx", "555555555555555555555");
                String json = MyHttpUtils.getInstance().toJson(address);
                Log.e("TAGxx", "请求结果" + address.toString());

                SpUtils.getInstance().putString("ip_address", json);
                showHaveAddressView(address);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    private void showHaveAddressView(Addresss address) {
        // showWebPageByIpAddress is a static field, so the value computed from the address and the
        // update's region list is shared by every BaseActivity in the process.
        BaseActivity.showWebPageByIpAddress = CommonUtils.isShowWebPageByIpAddress(address, DataSaveUtils.getInstance().getUpdate().getRegion(), this);
    }


}
