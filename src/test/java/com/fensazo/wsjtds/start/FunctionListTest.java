/*
 * Checks the WeChat and Alipay/QQ function lists opened from MainActiviy. openEvery taps each grid
 * cell in order and compares the cell's item id and the started screen's short class name with the
 * expected list. It also checks that the fun_id extra equals that id, builds the screen, asserts
 * that it did not finish at once and drains any screens it started, so the next cell begins with
 * an empty queue. The other tests cover often-used picks that survive reopening the lists, the
 * fragment grids with their about entry, and a switch that puts the VIP dialog in front of one
 * preview.
 */
package com.fensazo.wsjtds.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.main.FunctionEditActivity;
import com.fensazo.wsjtds.ui.activity.main.OtherShotListActivity;
import com.fensazo.wsjtds.ui.activity.main.WxShotListActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.FunRedBagSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxNewFriendPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPayListPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.VipDialog;
import com.fensazo.wsjtds.zt.MainActiviy;
import com.gtdev5.geetolsdk.mylibrary.http.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The function lists, the often-used functions and the VIP-only functions. */
public class FunctionListTest extends AppTestBase {

    private static <T extends Activity> T openList(Class<T> list) {
        MainActiviy main = startApp(MainActiviy.class);
        // Any class other than WxShotListActivity is opened through iv_zfb_jietu.
        click(main.findViewById(list == WxShotListActivity.class ? R.id.iv_wx_jietu : R.id.iv_zfb_jietu));
        return next(list);
    }

    /** Taps the cell at pos as a user does; returns the screen it starts. */
    private static <T extends Activity> T tap(AdapterView<?> grid, int pos, Class<T> screen) {
        // performItemClick returns true only when an item click listener was set and called.
        assertTrue(grid.performItemClick(grid.getChildAt(pos), pos, grid.getAdapter().getItemId(pos)));
        return next(screen);
    }

    /** The names the cells show. */
    private static String names(AdapterView<?> grid) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            // getView is called for every adapter position with no recycled view, so names are
            // read even for cells that are not laid out.
            View cell = grid.getAdapter().getView(i, null, grid);
            b.append(((TextView) cell.findViewById(R.id.tv_fun_name)).getText()).append(' ');
        }
        return b.toString().trim();
    }

    /** Taps every cell of the list and opens the screen it starts, with its fun_id. */
    private static void openEvery(Activity list, String... expected) throws Exception {
        AdapterView<?> grid = list.findViewById(R.id.gv_shot_fun);
        assertEquals(expected.length, grid.getCount());
        for (int i = 0; i < expected.length; i++) {
            long id = grid.getAdapter().getItemId(i);
            assertTrue(grid.performItemClick(grid.getChildAt(i), i, id));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The regex strips the package, so .ui.activity.wxactivity.FunRedBagSetActivity
            // becomes FunRedBagSetActivity and is compared as 18 FunRedBagSetActivity.
            assertEquals(expected[i], id + " " + intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            assertEquals(id, intent.getLongExtra("fun_id", -1));
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The screen is built with the very intent the cell started, and it must not finish at
            // once; the loop after it drains any further starts.
            assertFalse(Robolectric.buildActivity(screen, intent).setup().get().isFinishing());
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        }
    }

    @Test
    public void weChatListOpensEveryWeChatFunction() throws Exception {
        // Ids are adapter item ids, so one screen can appear under two ids, as
        // FunRedBagSetActivity does with 26 and 31 in the other list.
        openEvery(openList(WxShotListActivity.class), "1 WxAloneSetActivity", "4 WxGroupSetActivity",
                "6 WxFunMainSetActivity", "18 FunRedBagSetActivity", "19 WxQQTransferSetActivity",
                "5 WxWellatSetActivity", "333 WxChangeListSetActivity", "222 WxPayListSetActivity",
                "20 WxPaySuccessSetActivity", "21 WxPayListPreviewActivity", "7 WxFunVoiceChatSetActivity",
                "8 WxShipinSetActivity", "3 WxMomentAddActivity", "2 WxNewFriendPreviewActivity");
    }

    @Test
    public void alipayAndQqListOpensEveryFunction() throws Exception {
        openEvery(openList(OtherShotListActivity.class), "26 FunRedBagSetActivity", "27 ZfbChargeSetActivity",
                "28 ZfbYuebaoSetActivity", "29 ZfbMakeCashBillSetActivity", "30 ZfbTransactionBillSetActivity",
                "41 ZfbTransactionBillSetActivity", "42 ZfbBillAddActivity", "31 FunRedBagSetActivity",
                "32 QQCountSetActivity", "33 QQMakeCashSetActivity", "34 WxQQTransferSetActivity");
    }

    @Test
    public void oftenUsedPicksShowAfterARestart() {
        WxShotListActivity list = openList(WxShotListActivity.class);
        // Choosing the often tab shows a grid that at first holds only the 编辑 cell.
        list.findViewById(R.id.rb_shot_often).performClick();
        AdapterView<?> often = list.findViewById(R.id.gv_main_often);
        assertTrue(often.isShown());
        assertEquals("编辑", names(often));
        FunctionEditActivity edit = tap(often, 0, FunctionEditActivity.class);
        ListView picks = edit.findViewById(R.id.lv_function_edit);
        // Positions 1 and 3 of the edit list are checked, and they come back below as 微信群聊 and
        // 微信红包.
        for (int pos : new int[]{1, 3}) picks.performItemClick(picks.getChildAt(pos), pos, pos);
        clickText(edit.findViewById(R.id.title), "保存");
        assertTrue(edit.isFinishing());

        // Opening the list again builds a fresh activity, so the picks must have been stored
        // rather than only kept in the old screen.
        list = openList(WxShotListActivity.class);
        often = list.findViewById(R.id.gv_main_often);
        assertEquals("微信群聊 微信红包 编辑", names(often));
        // The second often cell opens the red packet screen with fun_id 18, the same id it has in
        // the full list.
        assertEquals(18, tap(often, 1, FunRedBagSetActivity.class).getIntent().getLongExtra("fun_id", -1));
        edit = tap(often, 2, FunctionEditActivity.class);
        // The edit screen reopens with the two saved picks already checked.
        assertEquals(2, ((ListView) edit.findViewById(R.id.lv_function_edit)).getCheckedItemCount());
        edit.finish();
        // The Alipay/QQ list shows the same often picks, so both lists share them.
        assertEquals("微信群聊 微信红包 编辑",
                names(openList(OtherShotListActivity.class).findViewById(R.id.gv_main_often)));
    }

    @Test
    public void listFragmentsShowTheirGridsAndMenus() {
        WxShotListActivity wx = openList(WxShotListActivity.class);
        AdapterView<?> main = wx.findViewById(R.id.gv_main_fun);
        assertEquals("朋友圈 微信群聊 钱包/零钱 微信首页 语音通话 视频通话", names(main));
        // Position 1 of the main grid is 微信群聊, which opens WxGroupSetActivity with fun_id 4.
        assertEquals(4, tap(main, 1, WxGroupSetActivity.class).getIntent().getLongExtra("fun_id", -1));
        click(wx.findViewById(R.id.ll_set_about));
        next(AboutActivity.class);

        OtherShotListActivity other = openList(OtherShotListActivity.class);
        assertEquals("微信单聊 微信支付 零钱明细 微信群聊 钱包/零钱 微信首页 语音通话 视频通话",
                names(other.findViewById(R.id.gv_main_fun)));
        click(other.findViewById(R.id.ll_set_about));
        next(AboutActivity.class);
    }

    @Test
    public void vipOnlyFunctionShowsTheVipDialogInsteadOfThePreview() {
        // Switch S0221 is set to 1 before the list opens.
        StandInServer.addSwitch("S0221", 1, "");
        WxShotListActivity list = openList(WxShotListActivity.class);
        AdapterView<?> grid = list.findViewById(R.id.gv_shot_fun);
        // Position 9 of the WeChat list is 21 WxPayListPreviewActivity; the preview starts, but a
        // VipDialog is shown over it.
        WxPayListPreviewActivity vipOnly = tap(grid, 9, WxPayListPreviewActivity.class);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VipDialog && vip.isShowing());
        // Leaving through 退出 finishes the preview.
        clickText(dialogView(), "退出");
        assertTrue(vipOnly.isFinishing());

        // Position 13 is 2 WxNewFriendPreviewActivity, which opens with no VIP dialog showing.
        WxNewFriendPreviewActivity free = tap(grid, 13, WxNewFriendPreviewActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof VipDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(free.isFinishing());
    }
}
