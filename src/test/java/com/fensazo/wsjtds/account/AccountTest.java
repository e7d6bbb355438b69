/*
 * Drives the settings screen, code login, activation-code entry, the VIP centre, the about screen
 * and feedback through the app's real UI, reaching each from MainActiviy after startApp. Each test
 * taps views and then checks the toast text, the next started activity, or the stored login and
 * VIP state. waitToast and waitFor cover results that arrive after background requests.
 * StandInServer, which AppTestBase resets before each test, is changed only by the payment test,
 * through setOrdersTaken. The PayTask result status is also set in that test and is put back by
 * unpaid after every test.
 */
package com.fensazo.wsjtds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.BuyKeysAdapter;
import com.fensazo.wsjtds.bean.CdkeyGoods;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.main.SuggestionActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.widget.DownloadApkDialog;
import com.fensazo.wsjtds.zt.CodeLoginActivity;
import com.fensazo.wsjtds.zt.EnterKeyActivity;
import com.fensazo.wsjtds.zt.MainActiviy;
import com.fensazo.wsjtds.zt.SettingActivity;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.http.StandInServer;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, login, activation codes, VIP centre, about and feedback; all stay refused. */
public class AccountTest extends AppTestBase {

    /**
     * Puts the PayTask status back to 6001 after each test, so the 9000 set by the payment test
     * does not carry into the next test.
     */
    @After
    public void unpaid() {
        PayTask.setResultStatus("6001");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int avatar(Activity a) {
        // Reads the resource id the avatar drawable was created from, which lets tests tell
        // ic_avatar_login from ic_avatar_logout.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_avatar)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Sets the text directly, with no focus or key events.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The latest toast's text, from Toast.makeText or from the app's own toast view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // ShadowToast's latest text covers toasts made with Toast.makeText. A toast without that
        // text but with a custom view is read from the toast_text child of its view.
        if (t == null || lastToast() != null) return lastToast();
        return ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static void waitToast(String expected) {
        // Exact match only: an earlier toast with other text keeps the wait going until the
        // expected toast appears or waitFor times out.
        waitFor(() -> expected.equals(toast()));
    }

    private static SettingActivity openSettings() {
        // Tapping primary_vip on the main screen must start SettingActivity, which next asserts.
        click(startApp(MainActiviy.class).findViewById(R.id.primary_vip));
        return next(SettingActivity.class);
    }

    @Test
    public void settingsShowTheUserAndOpenEachEntry() {
        SettingActivity s = openSettings();
        assertEquals("点击登录", text(s, R.id.tv_name));
        assertEquals("未开通VIP", text(s, R.id.tv_vip_expire_date));
        assertEquals("10000000", text(s, R.id.tv_kf));
        assertEquals(View.GONE, s.findViewById(R.id.ll_cxh).getVisibility());
        click(s.findViewById(R.id.ll_kf));
        ClipboardManager cm = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10000000", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("客服联系方式复制成功！", toast());

        List<String> opened = new ArrayList<>();
        // Each tap must start one activity, and that intent is consumed before the next tap, so
        // the list lines up with the ids. A chooser intent has no component, so its shared text is
        // read from the wrapped EXTRA_INTENT. Other intents are recorded by short class name plus
        // any title extra.
        for (int id : new int[]{R.id.ll_share, R.id.ll_helper, R.id.ll_check_update, R.id.ll_vip_center,
                R.id.ll_feedback, R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.tv_name}) {
            click(s.findViewById(id));
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            opened.add(i.getComponent() == null
                    ? i.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                    : i.getComponent().getShortClassName() + (i.hasExtra("title") ? " " + i.getStringExtra("title") : ""));
        }
        // Order follows the id array: ll_share yields the link built on StandInServer.URL,
        // ll_check_update opens AboutActivity, and tv_name opens the login screen while logged
        // out.
        assertEquals(Arrays.asList(StandInServer.URL + "share", ".ui.activity.other.BrowserActivity 新手帮助",
                ".ui.activity.main.AboutActivity", ".ui.activity.other.VipActivity",
                ".feedback.activity.FeedbackListActivity", ".ui.activity.other.BrowserActivity 用户协议",
                ".ui.activity.other.BrowserActivity 隐私政策", ".zt.CodeLoginActivity"), opened);
    }

    @Test
    public void logOutClearsTheStoredLoginAndNeedsOne() {
        // Logged out: the log-out row opens nothing.
        SettingActivity s = openSettings();
        // Logged out, tv_logout is hidden and tapping the row shows no dialog; this is checked by
        // the latest dialog staying the same object.
        assertEquals(View.GONE, s.findViewById(R.id.tv_logout).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        click(s.findViewById(R.id.ll_logout));
        assertSame(before, ShadowDialog.getLatestDialog());
        // Logged in as the app stores it (the sign-in stand-in gives no login).
        Utils.setLoginInfo("7", "key", "");
        SpUtils.getInstance().putString("phone_number", "13800000000");
        // A new settings screen is opened so that it reads the login stored just above.
        s = openSettings();
        assertEquals("13800000000", text(s, R.id.tv_name));
        assertEquals(R.mipmap.ic_avatar_login, avatar(s));
        click(s.findViewById(R.id.tv_logout));
        // Nothing is cleared until the confirmation dialog is accepted.
        clickText(dialogView(), "确定");
        // After confirming, the user id and stored phone number are empty, and the open screen
        // switches to the logged-out name, avatar and hidden log-out row without being reopened.
        assertEquals("", Utils.getUserId());
        assertEquals("", SpUtils.getInstance().getString("phone_number", ""));
        assertEquals("点击登录", text(s, R.id.tv_name));
        assertEquals(R.mipmap.ic_avatar_logout, avatar(s));
        assertEquals(View.GONE, s.findViewById(R.id.tv_logout).getVisibility());
        assertFalse(DataSaveUtils.getInstance().isVip());
    }

    @Test
    public void loginIsRefusedBySignInStandIn() {
        click(openSettings().findViewById(R.id.tv_name));
        CodeLoginActivity login = next(CodeLoginActivity.class);
        type(login, R.id.et_tel, "13800000000");
        click(login.findViewById(R.id.tv_code));
        // The code request is refused, so the button keeps its original label.
        waitToast("验证码发送失败，请重试");
        assertEquals("获取验证码", text(login, R.id.tv_code));
        // Ticking the agreement makes the login reach the code check instead of stopping at the
        // agreement check.
        click(login.findViewById(R.id.agreement_iv));
        type(login, R.id.et_code, "1234");
        click(login.findViewById(R.id.tv_login));
        // No code key came back, so the login is not sent.
        assertEquals("验证码无效", toast());
        assertEquals("", Utils.getUserId());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginRefusesEmptyPhoneAndUntickedAgreement() {
        click(openSettings().findViewById(R.id.tv_name));
        CodeLoginActivity login = next(CodeLoginActivity.class);
        click(login.findViewById(R.id.tv_code));
        // Checked without waiting, so the empty phone is refused on the tap itself.
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_tel, "13800000000");
        type(login, R.id.et_code, "1234");
        click(login.findViewById(R.id.tv_login));
        // With phone and code filled but the agreement unticked, the agreement check refuses the
        // login.
        assertEquals("请勾选同意服务协议后再进行登录", toast());
        // agreement_tv also ticks the agreement. Clearing the phone afterwards shows that the
        // phone check still applies at login.
        click(login.findViewById(R.id.agreement_tv));
        type(login, R.id.et_tel, "");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", toast());
    }

    @Test
    public void activationCodeIsRefusedByLicenceStandIn() {
        MainActiviy main = startApp(MainActiviy.class);
        // The bought and owned code rows are for VIP users only.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_gmjhm).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_wdjhm).getVisibility());
        // Only the enter-code row is tapped, since the other two code rows are invisible for this
        // user.
        click(main.findViewById(R.id.ll_srjhm));
        EnterKeyActivity key = next(EnterKeyActivity.class);
        assertEquals(View.GONE, key.findViewById(R.id.tv_buy_keys).getVisibility());
        click(key.findViewById(R.id.tv_done));
        // An empty code is refused on the tap itself, without waiting.
        assertEquals("请输入激活码", toast());
        type(key, R.id.et_code, "ABCD-1234");
        click(key.findViewById(R.id.tv_done));
        // A filled code is sent and its refusal arrives later, so it is waited for. The screen
        // stays open and VIP is not granted.
        waitToast("服务不可用");
        assertFalse(key.isFinishing());
        assertFalse(DataSaveUtils.getInstance().isVip());
    }

    /** A package row without a remark, reused for one with a remark, shows the remark. */
    @Test
    public void codePackageRowReusedShowsItsRemark() {
        // The first good has an empty rk and the second a non-empty one; Gson's lenient reader
        // accepts the unquoted keys and single quotes.
        Gson gson = new Gson();
        List<CdkeyGoods> goods = Arrays.asList(gson.fromJson("{na:'10个激活码',rk:''}", CdkeyGoods.class),
                gson.fromJson("{na:'50个激活码',rk:'送5个'}", CdkeyGoods.class));
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        BuyKeysAdapter adapter = new BuyKeysAdapter(R.layout.item_buy_keys, goods, rv);
        // One holder is bound to position 0 and then rebound to position 1, as when a list reuses
        // a row. tv_desc must end up visible for the second good.
        BaseViewHolder row = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.tv_desc).getVisibility());
    }

    @Test
    public void vipCentreListsPackagesAndPaymentsEndUnpaid() {
        click(startApp(MainActiviy.class).findViewById(R.id.iv_vip));
        VipActivity vip = next(VipActivity.class);
        assertEquals("您还不是VIP会员", text(vip, R.id.tv_vip_state));
        RecyclerView rv = vip.findViewById(R.id.rv_vip);
        // Exactly one package row is expected.
        assertEquals(1, rv.getChildCount());
        View row = rv.getChildAt(0);
        assertEquals("VIP会员", ((TextView) row.findViewById(R.id.tv_gd_name)).getText().toString());
        assertEquals("支付宝价格：¥30", ((TextView) row.findViewById(R.id.tv_pricess)).getText().toString());
        // The config names no WeChat app id, so only Alipay is offered.
        assertEquals(View.GONE, row.findViewById(R.id.wx_zhifu).getVisibility());
        // Before setOrdersTaken(true), tapping pay ends in a toast.
        click(row.findViewById(R.id.zfb_zhifu));
        waitToast("支付服务不可用");
        StandInServer.setOrdersTaken(true);
        // With orders taken, the current PayTask status leaves the payment unfinished and shows
        // its toast.
        click(row.findViewById(R.id.zfb_zhifu));
        waitFor(() -> "支付未完成".equals(text(vip, R.id.tv_pay_state)));
        assertEquals("已取消支付", toast());
        // With status 9000 the pay state reports success, yet after a further second of looper
        // time the user is still not VIP and the state label is unchanged.
        PayTask.setResultStatus("9000");
        click(row.findViewById(R.id.zfb_zhifu));
        waitFor(() -> text(vip, R.id.tv_pay_state).startsWith("支付成功"));
        idleFor(1000);
        assertFalse(DataSaveUtils.getInstance().isVip());
        assertEquals("您还不是VIP会员", text(vip, R.id.tv_vip_state));
    }

    @Test
    public void aboutShowsVersionAndFindsNoUpdate() {
        click(openSettings().findViewById(R.id.ll_check_update));
        AboutActivity about = next(AboutActivity.class);
        assertEquals("当前版本 1.8.8", text(about, R.id.tv_versionname));
        click(about.findViewById(R.id.bt_check_update));
        waitToast("已是最新版本");
        // No newer version was found, so the latest dialog is not a DownloadApkDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownloadApkDialog);
        ConnectivityManager cm = (ConnectivityManager) about.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the update check is refused on the tap itself, without waiting.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(about.findViewById(R.id.bt_check_update));
        assertEquals("请检查网络链接", toast());
    }

    @Test
    public void feedbackIsSentToTheServer() {
        click(startApp(MainActiviy.class).findViewById(R.id.lianxikefu));
        FeedbackListActivity list = next(FeedbackListActivity.class);
        assertEquals("客服QQ：10000000", text(list, R.id.tv_kf));
        click(list.findViewById(R.id.bt_feedback));
        SuggestionActivity s = next(SuggestionActivity.class);
        // Selects the bug category before the text and contact are filled in.
        s.findViewById(R.id.rb_suggest_bug).performClick();
        type(s, R.id.et_suggest_input, "预览图片不显示");
        type(s, R.id.et_suggest_address_input, "qq 10001");
        click(s.findViewById(R.id.bt_suggest_comit));
        // The toast comes only after the request completes, so it is waited for; the screen then
        // finishes.
        waitToast("提交成功,感谢您的反馈,有你我们会做的更好");
        assertTrue(s.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextOrContact() {
        click(startApp(MainActiviy.class).findViewById(R.id.lianxikefu));
        click(next(FeedbackListActivity.class).findViewById(R.id.bt_feedback));
        SuggestionActivity s = next(SuggestionActivity.class);
        type(s, R.id.et_suggest_address_input, "qq 10001");
        click(s.findViewById(R.id.bt_suggest_comit));
        // Checks run in order: empty text is refused even with a contact filled in, then an empty
        // contact is refused. Neither case finishes the screen.
        assertEquals("建议内容不能为空哦", toast());
        type(s, R.id.et_suggest_input, "预览图片不显示");
        type(s, R.id.et_suggest_address_input, "");
        click(s.findViewById(R.id.bt_suggest_comit));
        assertEquals("请填写您的联系方式哦", toast());
        assertFalse(s.isFinishing());
    }
}
