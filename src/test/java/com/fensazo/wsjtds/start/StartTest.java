/*
 * Drives the app's start-up with Robolectric, from the splash screen's agreement dialog to one of
 * two main screens, and checks what each main screen's tiles open. Each test first sets what
 * StandInServer answers (switches, regions), then starts a screen, so the server setup has to come
 * before `startApp`. The tests share state through `SpUtils`, where the agreement flag and the
 * `ip_address` value live, and through the app's `DaoSession`, which holds the seeded rows.
 * Screens started by a tap are read from Robolectric's queue of started intents, where reading an
 * intent also removes it.
 */
package com.fensazo.wsjtds.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.main.OtherShotListActivity;
import com.fensazo.wsjtds.ui.activity.main.SplashActivity;
import com.fensazo.wsjtds.ui.activity.main.WxShotListActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.add.activity.VideoSelectActivity;
import com.fensazo.wsjtds.easyphotos.ui.EasyPhotosActivity;
import com.fensazo.wsjtds.ui.dialog.AgreementDialog;
import com.fensazo.wsjtds.util.MyHttpUtils;
import com.fensazo.wsjtds.widget.DisclaimerDialog;
import com.fensazo.wsjtds.widget.DownloadApkDialog;
import com.fensazo.wsjtds.widget.StoragePermissions;
import com.fensazo.wsjtds.zt.EnterKeyActivity;
import com.fensazo.wsjtds.zt.HuaweiMainActivity;
import com.fensazo.wsjtds.zt.MainActiviy;
import com.fensazo.wsjtds.zt.SettingActivity;
import com.greendao.gen.DaoSession;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.StandInServer;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;
import okhttp3.Response;

/** The start through the agreement dialog to the two main screens. */
public class StartTest extends AppTestBase {

    /**
     * Counts the rows in three DAO tables and joins them with slashes, so one `assertEquals`
     * against a string such as "5/4/10" checks 5 shop users, 4 zfb shop users and 10 bank cards at
     * once.
     */
    private static String seeded() {
        DaoSession db = BaseApplication.getDaoInstant();
        return db.getShopUserBeanDao().count() + "/" + db.getZfbShopUserBeanDao().count() + "/"
                + db.getBankCardBeanDao().count();
    }

    /**
     * `getNextStartedActivity` removes the intent it returns, so each call gives the next started
     * screen, or null if none is queued.
     */
    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartAgreesSeedsOnceAndSecondStartSkipsTheDialog() {
        // On a first start the splash shows the agreement dialog, and tapping 同意 (agree) must
        // store the `is_confirm_user_agreement` flag.
        Robolectric.buildActivity(SplashActivity.class).setup();
        clickText(dialogView(), "同意");
        assertTrue(SpUtils.getInstance().getBoolean("is_confirm_user_agreement"));
        // Seeding is not finished when the click returns, so the test polls until bank cards exist
        // and only then compares all three counts.
        waitFor(() -> BaseApplication.getDaoInstant().getBankCardBeanDao().count() > 0);
        assertEquals("5/4/10", seeded());
        // The splash waits before moving on: after 1400 ms of idling nothing has started, and
        // after 100 ms more `MainActiviy` has.
        idleFor(1400);
        assertNull(nextIntent());
        idleFor(100);
        assertFalse(next(MainActiviy.class).isFinishing());

        // On a second start the stored flag means no agreement dialog is shown.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(askedAgreement());
        // The poll idles 100 ms per pass and uses `peek`, which leaves the intent in the queue so
        // that `next` can still take it.
        waitFor(() -> {
            idleFor(100);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        next(MainActiviy.class);
        // The counts are unchanged, which shows the second start did not seed the rows again.
        assertEquals("5/4/10", seeded());
    }

    @Test
    public void decliningAsksAgainAndExitClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first dialog is kept so the test can check that it hides and later comes back.
        Dialog first = ShadowDialog.getLatestDialog();
        clickText(dialogView(), "不同意");
        assertFalse(first.isShowing());
        // Tapping 不同意 (disagree) replaces the agreement dialog with a second one that carries this
        // apology text.
        assertNotNull(findText(dialogView(), "若您不同意本软件的《隐私政策》和《用户协议》，将无法使用我们的软件，对此我们感到十分抱歉。"));
        // 我再想想 (think again) closes the apology and shows the first dialog again.
        clickText(dialogView(), "我再想想");
        assertTrue(first.isShowing());
        clickText(dialogView(), "不同意");
        // Declining once more and tapping 退出软件 (exit) finishes the splash without storing the
        // flag.
        clickText(dialogView(), "退出软件");
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getInstance().getBoolean("is_confirm_user_agreement"));
        // Even after 2000 ms of idling no screen is started, so exiting also stops the delayed
        // move to a main screen.
        idleFor(2000);
        assertNull(nextIntent());
    }

    @Test
    public void mainScreenTilesShareDisclaimerAndVipRows() {
        // The switch is registered before start-up so that the main screen reads it when it opens.
        StandInServer.addSwitch("S0670001", 1, "");
        MainActiviy main = startApp(MainActiviy.class);
        checkedForUpdate();
        // Under this switch, both rows are laid out but not visible, and the VIP avatar shows the
        // logged-out image.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_gmjhm).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_wdjhm).getVisibility());
        assertEquals(R.mipmap.ic_avatar_logout,
                shadowOf(((android.widget.ImageView) main.findViewById(R.id.primary_vip)).getDrawable()).getCreatedFromResId());

        click(main.findViewById(R.id.ll_fenxiang));
        // Sharing goes through a chooser, and the chooser wraps the actual send intent in
        // `EXTRA_INTENT`. The text sent is the server's base URL followed by "share".
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(StandInServer.URL + "share", send.getStringExtra(Intent.EXTRA_TEXT));

        // The disclaimer tile opens a `DisclaimerDialog`, and agreeing to it dismisses it.
        click(main.findViewById(R.id.ll_mzsm));
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer instanceof DisclaimerDialog && disclaimer.isShowing());
        clickText(dialogView(), "同意");
        assertFalse(disclaimer.isShowing());

        // `tiles` and `screens` are parallel arrays: entry i of `screens` is the activity that
        // tapping `tiles[i]` must start, so both arrays need the same length and order.
        int[] tiles = {R.id.iv_wx_jietu, R.id.iv_zfb_jietu, R.id.iv_jisuanqi, R.id.iv_erweima,
                R.id.iv_dx_zhuanhuan, R.id.iv_vip, R.id.iv_xs_bangzhu, R.id.ll_yhk, R.id.ll_jueseku,
                R.id.ll_srjhm, R.id.primary_vip, R.id.lianxikefu};
        Class<?>[] screens = {WxShotListActivity.class, OtherShotListActivity.class, CaculaterActivity.class,
                QCodeActivity.class, UpperCaseTransfromActivity.class, VipActivity.class, BrowserActivity.class,
                BankCardListActivity.class, PersonListActivity.class, EnterKeyActivity.class,
                SettingActivity.class, FeedbackListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            Activity screen = next(screens[i].asSubclass(Activity.class));
            // Index 1 is the zfb screenshot tile. It opens the same list activity as some other
            // tiles, told apart by the "leixin" extra.
            if (i == 1) assertEquals("zfb", screen.getIntent().getStringExtra("leixin"));
            // Index 6 is the help tile, which opens the browser on the bundled help page.
            if (i == 6) assertTrue(shadowOf((android.webkit.WebView) screen.findViewById(R.id.wv_help))
                    .getLastLoadedUrl().startsWith("file:///android_asset/help/02.html"));
        }
    }

    @Test
    public void restrictedRegionLandsOnHuaweiMain() {
        // The region list and the stored `ip_address` together pick the main screen: with 广东省
        // registered and stored, start-up lands on `HuaweiMainActivity`, and with 北京市 stored it
        // lands on `MainActiviy`.
        StandInServer.addRegion("广东省");
        SpUtils.getInstance().putString("ip_address", "广东省");
        startApp(HuaweiMainActivity.class);
        SpUtils.getInstance().putString("ip_address", "北京市");
        startApp(MainActiviy.class);
    }

    @Test
    public void postWithANullValueIsStillSent() {
        Map<String, String> params = new HashMap<>();
        params.put("ip", null);
        MyHttpUtils.getInstance().post("http://localhost:1/", params, new BaseCallback<Object>() {
            @Override public void onRequestBefore() {}
            @Override public void onSuccess(Response response, Object o) {}
            @Override public void onError(Response response, int errorCode, Exception e) {}
            @Override public void onFailure(Request request, Exception e) {}
        });
    }

    @Test
    public void switchOffLandsOnHuaweiMainWithItsTiles() {
        // Switch S0675024 set to 0 sends start-up to `HuaweiMainActivity`.
        StandInServer.addSwitch("S0675024", 0, "");
        HuaweiMainActivity main = startApp(HuaweiMainActivity.class);
        checkedForUpdate();

        // The `tiles` and `screens` arrays here are also parallel, 13 entries each. The first
        // three entries all open the browser and are told apart by the titles in `titles`.
        int[] tiles = {R.id.iv_help, R.id.ll_yhxy, R.id.ll_yszc, R.id.iv_jisuanqi, R.id.ll_qr_code,
                R.id.iv_dx_zhuanhuan, R.id.iv_yj_fankui, R.id.ll_spjj, R.id.ll_joint, R.id.iv_ctpj,
                R.id.ll_filter, R.id.iv_spmh, R.id.iv_tpcj};
        Class<?>[] screens = {BrowserActivity.class, BrowserActivity.class, BrowserActivity.class,
                CaculaterActivity.class, QCodeActivity.class, UpperCaseTransfromActivity.class,
                FeedbackListActivity.class, VideoSelectActivity.class, EasyPhotosActivity.class,
                EasyPhotosActivity.class, EasyPhotosActivity.class, EasyPhotosActivity.class,
                EasyPhotosActivity.class};
        String[] titles = {"新手帮助", "用户协议", "隐私政策"};
        // Storage permissions are granted before any tile is tapped, so they are already held when
        // the photo tiles run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.Permissions);
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            Activity screen = next(screens[i].asSubclass(Activity.class));
            if (i < 3) assertEquals(titles[i], screen.getIntent().getStringExtra("title"));
            // For indices 8 to 12, the photo tiles, opening the screen is also followed by a
            // started `ACTION_GET_CONTENT` intent. Index 7, the video tile, is not checked for
            // this.
            if (i > 7) assertEquals(Intent.ACTION_GET_CONTENT, nextIntent().getAction());
        }

        click(main.findViewById(R.id.ll_fenxiang));
        Intent send = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(StandInServer.URL + "share", send.getStringExtra(Intent.EXTRA_TEXT));
        click(main.findViewById(R.id.ll_mzsm));
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        // Declining the disclaimer also dismisses it, as agreeing did on the other main screen.
        clickText(dialogView(), "不同意");
        assertTrue(disclaimer instanceof DisclaimerDialog && !disclaimer.isShowing());

        // The agreement was given at the start, so resuming asks nothing; withdrawn, it is asked
        // again, and declining closes the screen.
        Robolectric.buildActivity(HuaweiMainActivity.class).setup();
        assertNull(askedAgreement());
        // Clearing the flag makes the next start of `HuaweiMainActivity` ask for agreement again.
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", false);
        HuaweiMainActivity again = Robolectric.buildActivity(HuaweiMainActivity.class).setup().get();
        clickText(askedAgreement().getWindow().getDecorView(), "不同意");
        assertTrue(again.isFinishing());
    }

    private static Dialog askedAgreement() {
        // Returns the first `AgreementDialog` that is still showing, or null if no such dialog is
        // showing, which is how the tests tell that agreement was asked.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AgreementDialog && d.isShowing()) return d;
        return null;
    }

    /** The version check ran on open (its progress dialog came and went) and offered nothing. */
    private static void checkedForUpdate() {
        // Polls until a progress dialog has closed. Any `DownloadApkDialog` among the shown
        // dialogs fails the test at once. `ran` takes the state of the last progress dialog in the
        // list, so an earlier one that closed does not count while a later one is still showing.
        waitFor(() -> {
            boolean ran = false;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                assertFalse(d instanceof DownloadApkDialog);
                if (d instanceof ProgressDialog) ran = !d.isShowing();
            }
            return ran;
        });
    }
}
