/*
 * Home screen activity that sends each tile and menu entry to its target screen or dialog, and
 * adjusts itself from cached server data. initData sets the status bar colour, starts an update
 * check, then reads the cached switch list to show or hide the two share entries. On first launch
 * only, it also stores a status value in preferences. onResume refreshes what can change while the
 * user is away: the activation-key entries follow VIP state and the avatar follows login state.
 * Every click except the contact entry goes through the single onClick switch keyed by view id.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.BuildConfig;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.ui.activity.WebScreenshotActivity;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.main.OtherShotListActivity;
import com.fensazo.wsjtds.ui.activity.main.WxShotListActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialogWithEdit;
import com.fensazo.wsjtds.util.ImageLoader;
import com.fensazo.wsjtds.widget.DisclaimerDialog;
import com.fensazo.wsjtds.widget.DownloadApkDialog;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MainActiviy extends BaseActivity implements View.OnClickListener {
    /**
     * Kept as fields because initData shows or hides this view and iv_share together, always to
     * the same visibility.
     */
    private LinearLayout ll_fenxiang;
    private ImageView iv_share;
    /**
     * Toggled in onResume by VIP state, so the entries follow a purchase made on another screen.
     */
    private LinearLayout ll_gmjhm, ll_wdjhm;
    private ImageView primary_vip;
    /**
     * Created in onRequestBefore and dismissed by each of the three completion callbacks, so those
     * callbacks rely on onRequestBefore having run first.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main4;
    }

    @Override
    protected void initView() {
        // Views that only need a click handler are not stored; they all route into onClick below.
        findViewById(R.id.iv_wx_jietu).setOnClickListener(this);
        findViewById(R.id.iv_zfb_jietu).setOnClickListener(this);
        findViewById(R.id.iv_jisuanqi).setOnClickListener(this);
        findViewById(R.id.iv_erweima).setOnClickListener(this);
        findViewById(R.id.iv_dx_zhuanhuan).setOnClickListener(this);
        findViewById(R.id.iv_vip).setOnClickListener(this);
        findViewById(R.id.ll_yhk).setOnClickListener(this);
        findViewById(R.id.ll_jueseku).setOnClickListener(this);
        findViewById(R.id.iv_xs_bangzhu).setOnClickListener(this);
        findViewById(R.id.iv_wy_jietu).setOnClickListener(this);
        findViewById(R.id.ll_mzsm).setOnClickListener(this);
        findViewById(R.id.ll_gmjhm).setOnClickListener(this);
        findViewById(R.id.ll_srjhm).setOnClickListener(this);
        findViewById(R.id.ll_wdjhm).setOnClickListener(this);
        ll_fenxiang = findViewById(R.id.ll_fenxiang);
        iv_share = findViewById(R.id.iv_share);
        ll_fenxiang.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        // These views were already given the listener above; the second lookup returns the same
        // views and only keeps references for onResume.
        ll_gmjhm = findViewById(R.id.ll_gmjhm);
        ll_wdjhm = findViewById(R.id.ll_wdjhm);
        primary_vip = findViewById(R.id.primary_vip);
        primary_vip.setOnClickListener(this);
        // The contact entry has its own lambda and so never reaches the onClick switch.
        findViewById(R.id.lianxikefu).setOnClickListener((v) -> {
            startActivity(new Intent(this, FeedbackListActivity.class));
        });
    }

    @Override
    protected void initData() {
        // The colour is applied only when the running SDK is above 19; older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.zhu_jie_mian), false);
        }
        setViewListener();
        // The update check is asynchronous, so its result arrives on the callbacks after the
        // switch list below has been processed.
        checkUpdate();
        // When no switch list is cached or it is empty, the else branch hides both share entries.
        List<Swt> swt = DataSaveUtils.getInstance().getSwt();
        if (swt != null && !swt.isEmpty()) {
            // Each entry with code S0670001 sets both share views from val1 (1 shows them,
            // anything else hides them). If several match, the last one wins; if none matches, the
            // views keep their layout visibility.
            for (Swt entry : swt) {
                if (entry.getCode().equals("S0670001")) {
                    if (entry.getVal1() == 1) {
                        ll_fenxiang.setVisibility(View.VISIBLE);
                        iv_share.setVisibility(View.VISIBLE);
                    } else {
                        ll_fenxiang.setVisibility(View.GONE);
                        iv_share.setVisibility(View.GONE);
                    }
                }
            }
            //仅在首次启动时记录状态
            if (SpUtils.getInstance().getBoolean("log_in_first", true)) {
                // Only an entry with code S0740588 and val2 equal to the version name ("1.8.8")
                // writes log_in_first_status. If none matches, nothing is stored.
                for (Swt entry : swt) {
                    if (entry.getCode().equals("S0740588") && entry.getVal2().equals(BuildConfig.VERSION_NAME)) {
                        SpUtils.getInstance().putInt("log_in_first_status", entry.getVal1());
                    }
                }
                // The flag is cleared even when no entry matched, so later launches skip this loop
                // and any stored status stays unchanged.
                SpUtils.getInstance().putBoolean("log_in_first", false);
            }
        } else {
            ll_fenxiang.setVisibility(View.GONE);
            iv_share.setVisibility(View.GONE);
        }
    }

    private void setViewListener() {
        //相关监听事件
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //微信截图
            case R.id.iv_wx_jietu://微信截图
                startActivity(new Intent(this, WxShotListActivity.class));
                break;
            case R.id.iv_zfb_jietu://支付宝截图
                // The Alipay tile reuses OtherShotListActivity; the extra leixin is set to "zfb"
                // for it.
                Intent zfbIntent = new Intent(this, OtherShotListActivity.class);
                zfbIntent.putExtra("leixin", "zfb");
                startActivity(zfbIntent);
                break;
            case R.id.iv_jisuanqi://计算器
                startActivity(new Intent(this, CaculaterActivity.class));
                break;
            case R.id.iv_erweima://二维码
                startActivity(new Intent(this, QCodeActivity.class));
                break;
            case R.id.iv_dx_zhuanhuan://小写转大写
                startActivity(new Intent(this, UpperCaseTransfromActivity.class));
                break;
            case R.id.iv_vip:
                startActivity(new Intent(this, VipActivity.class));
                break;
            case R.id.iv_xs_bangzhu://新手帮助
                Intent helpIntent = new Intent(this, BrowserActivity.class);
                helpIntent.putExtra("title", "新手帮助");
                // The help page is a local asset opened inside BrowserActivity, so it needs no
                // network.
                helpIntent.putExtra("url", "file:///android_asset/help/02.html");
                //启动该意图
                startActivity(helpIntent);
                break;
            case R.id.iv_wy_jietu://网页截图
                CenterDialogWithEdit dialog = new CenterDialogWithEdit(this, R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
                dialog.show();
                dialog.setTitle("请输入网址");
                dialog.setEditText("http://");
                // Only the OK button starts WebScreenshotActivity, passing the typed text as url.
                // The other button starts nothing.
                dialog.setOnCenterClickListener((d, view, text) -> {
                    if (view.getId() == R.id.dialog_bt_ok) {
                        startActivity(new Intent(this, WebScreenshotActivity.class).putExtra("url", text));
                    }
                });
                break;
            case R.id.ll_yhk://银行卡
                startActivity(new Intent(this, BankCardListActivity.class));
                break;
            case R.id.ll_jueseku://角色库
                startActivity(new Intent(this, PersonListActivity.class));
                break;
            case R.id.ll_mzsm://免责申明
                DisclaimerDialog disclaimerDialog = new DisclaimerDialog(this);
                // The dialog is dismissed whether isOk is true or false.
                disclaimerDialog.setOnDialogClickListener((isOk) -> {
                    disclaimerDialog.dismiss();
                });
                disclaimerDialog.show();
                break;
            case R.id.ll_gmjhm://购买激活码
                startActivity(new Intent(this, BuyKeysActivity.class));
                break;
            case R.id.ll_srjhm://输入激活码
                startActivity(new Intent(this, EnterKeyActivity.class));
                break;
            case R.id.ll_wdjhm://我的激活码
                startActivity(new Intent(this, OwnKeysActivity.class));
                break;
            // Both share views fall through to the same action.
            case R.id.iv_share:
            case R.id.ll_fenxiang://分享
                // Shares share_url from the cached update data, with an empty string as the second
                // argument.
                GTShareUtils.shareText(this, "", DataSaveUtils.getInstance().getUpdate().getShare_url());
                break;
            case R.id.primary_vip://设置
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // INVISIBLE rather than GONE keeps the entries' space in the layout, so the surrounding
        // items do not shift when VIP state changes.
        if (!DataSaveUtils.getInstance().isVip()) {
            ll_gmjhm.setVisibility(View.INVISIBLE);//购买激活码
            ll_wdjhm.setVisibility(View.INVISIBLE);//我的激活码
        } else {
            ll_gmjhm.setVisibility(View.VISIBLE);//购买激活码
            ll_wdjhm.setVisibility(View.VISIBLE);//我的激活码
        }
        // There are three avatar cases: logged out shows the logout icon; logged in with a head
        // URL loads it as a circle; logged in without one shows the login icon.
        if (!TextUtils.isEmpty(Utils.getUserId())) {//登录后的UI显示
            if (!TextUtils.isEmpty(Utils.getUserHead())) {//判断头像
                ImageLoader.getInstance().loadCircleImage(this, primary_vip, Utils.getUserHead());
            } else {
                primary_vip.setImageResource(R.mipmap.ic_avatar_login);
            }
        } else {
            primary_vip.setImageResource(R.mipmap.ic_avatar_logout);
        }
        if (!DataSaveUtils.getInstance().isVip()) {
            ll_gmjhm.setVisibility(View.INVISIBLE);//购买激活码
            ll_wdjhm.setVisibility(View.INVISIBLE);//我的激活码
        } else {
            ll_gmjhm.setVisibility(View.VISIBLE);//购买激活码
            ll_wdjhm.setVisibility(View.VISIBLE);//我的激活码
        }
    }

    private void checkUpdate() {
        // Without a network, no request is made and only a toast is shown.
        if (Utils.isNetworkAvailable(this)) {
            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
                @Override
                public void onRequestBefore() {
                    // A new dialog is built for every request and stored in the shared field for
                    // the completion callbacks to dismiss.
                    progressDialog = new ProgressDialog(MainActiviy.this);
                    progressDialog.setMessage("努力加载中...");
                    progressDialog.show();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    progressDialog.dismiss();
                    ToastUtils.showShortToast("请求失败");
                }

                @Override
                public void onSuccess(Response response, GetNewBean getNewBean) {
                    progressDialog.dismiss();
                    // The download dialog appears only when the HTTP response succeeded and hasnew
                    // is true; otherwise the user sees nothing beyond the loading dialog closing.
                    if (response.isSuccessful()) {
                        if (getNewBean.isHasnew()) {
                            new DownloadApkDialog(MainActiviy.this, getNewBean, Constants.FILE_PROVIDER).show();
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    progressDialog.dismiss();
                    // The status code is appended to the message; for example, code 500 shows
                    // "请求失败500".
                    ToastUtils.showShortToast("请求失败" + code);
                }
            });
        } else {
            ToastUtils.showShortToast("网络连接失败！");
        }
    }

    @Override
    public void openActionView(String url) {
        Intent action = new Intent();
        action.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        // Nothing is started when url is empty, so an empty link gives no result rather than an
        // empty view intent.
        if (content_url != null && !Utils.isEmpty(url)) {
            action.setData(content_url);
            startActivity(action);
        }
    }
}
