package com.fensazo.wsjtds.zfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.main.OtherShotListActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.FunRedBagSetActivity;
import com.fensazo.wsjtds.ui.activity.zfbpreview.*;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.*;
import com.fensazo.wsjtds.zt.MainActiviy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The Alipay screenshots, each from the main screen through its set screen to its preview. */
public class AlipayTest extends AppTestBase {

    /** Main screen → 支付宝截图: the Alipay/QQ list. */
    static Activity list() {
        // The icon is the main screen's 支付宝截图 entry; both Alipay and QQ functions are cells of the
        // list it opens.
        click(startApp(MainActiviy.class).findViewById(R.id.iv_zfb_jietu));
        return next(OtherShotListActivity.class);
    }

    /** Taps the function's cell of the list: its set screen. */
    static <T extends Activity> T cell(Activity list, String fun, Class<T> set) {
        tapRow(list.findViewById(R.id.gv_shot_fun), fun);
        return next(set);
    }

    static <T extends Activity> T open(String fun, Class<T> set) {
        return cell(list(), fun, set);
    }

    /**
     * findText must hit a row that is laid out: getPositionForView gives INVALID_POSITION for
     * anything outside the visible children.
     */
    static void tapRow(AdapterView<?> list, String text) {
        View v = findText(list, text);
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        // The item click's work may be posted to the main looper, so it is run before the test
        // reads its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps a switch or radio button (they take taps without a click listener). */
    static void check(Activity a, int id) {
        // performClick toggles a CompoundButton by itself, so this works where the base click
        // helper would find no listener.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        String t = lastToast();
        // Toasts built on the app's own layout carry no plain text; their message is read from
        // toast_text instead.
        return t != null ? t : text(ShadowToast.getLatestToast().getView(), R.id.toast_text);
    }

    /** Taps view, which asks the gallery for request rc, and answers with a w x h picture file. */
    static void pickImage(Activity a, int view, int rc, int w, int h) throws Exception {
        // Storage is granted before the tap, because the asserts below expect the tap to start the
        // gallery pick at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a, view);
        // Named by request code, so two pictures picked in one test get separate files.
        File f = new File(a.getCacheDir(), "shot" + rc + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality 100 is ignored; the w x h is what the previews check
            // the background against.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This takes the recorded start off the list, so a later pick sees only its own request.
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, r.intent.getAction());
        assertEquals(rc, r.requestCode);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers request rc of a, a list screen, by tapping its row. */
    static void answer(Activity a, int rc, Class<? extends Activity> screen, int listId, String row) {
        // Peeked, not taken: the same start is taken below to carry the list's result back to a.
        assertEquals(rc, shadowOf(a).peekNextStartedActivityForResult().requestCode);
        Activity list = next(screen);
        // Makes getCallingActivity() on the list return a, as if it had been started for a result.
        shadowOf(list).setCallingActivity(a.getComponentName());
        tapRow(list.findViewById(listId), row);
        // Hands a the list screen's own setResult code and data, through the intent a sent out.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent,
                shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card row, which opens the bank-card list for request rc, then the card. */
    static void pickCard(Activity a, int rc, String card) {
        tap(a, R.id.cl_chose_bankcard);
        answer(a, rc, BankCardListActivity.class, R.id.lv_bank_card, card);
    }

    /** A role row, 更换角色, then the role in the role list. */
    static void pickRole(Activity set, int row, int rc, String name) {
        tap(set, row);
        click(dialogView().findViewById(R.id.ll_group_changeuser));
        answer(set, rc, PersonListActivity.class, R.id.lv_person, name);
    }

    static void pickRole(Activity set, String name) {
        // On set screens the role row is ll_setdata, and the role list answers request 2.
        pickRole(set, R.id.ll_setdata, 2, name);
    }

    /** Taps a time row and picks the time in the date picker. */
    static void pickTime(Activity a, int row, int y, int mo, int d, int h, int mi, int s) {
        tap(a, row);
        Dialog dlg = ShadowDialog.getLatestDialog();
        ((DatePicker) dlg.findViewById(R.id.dp_picker_date)).updateDate(y, mo - 1, d);
        TimePicker tp = dlg.findViewById(R.id.tp_picker_time);
        tp.setCurrentHour(h);
        tp.setCurrentMinute(mi);
        ((NumberPicker) dlg.findViewById(R.id.np_picker_second)).setValue(s);
        click(dlg.findViewById(R.id.tv_picker_ok));
    }

    static void editDialog(Activity a, int row, String text) {
        tap(a, row);
        ((EditText) dialogView().findViewById(R.id.dialog_et_text)).setText(text);
        click(dialogView().findViewById(R.id.dialog_bt_ok));
    }

    /** Taps preview: the first tap shows the disclaimer, agreed, then preview is tapped again. */
    static void preview(Activity a, int id) {
        tap(a, id);
        clickText(dialogView(), "同意");
        tap(a, id);
    }

    @Test
    public void balanceDetailShowsRunningBalance() {
        ZfbChargeSetActivity set = open("余额明细", ZfbChargeSetActivity.class);
        type(set, R.id.et_zfbcharge, "1000");
        // Each row: row layout, amount field, time field and day of May. Days 3, 2, 1 put the
        // newest row first.
        int[][] rows = {{R.id.constraintLayout, R.id.et_price, R.id.et_time, 3},
                {R.id.constraintLayout2, R.id.et_price2, R.id.et_time2, 2},
                {R.id.constraintLayout3, R.id.et_price3, R.id.et_time3, 1}};
        String[] types = {"余额宝", "转账", "红包"}, prices = {"100", "50.5", "20"};
        for (int i = 0; i < 3; i++) {
            tap(set, rows[i][0]);
            tapRow(dialogView().findViewById(R.id.lv_dialog_list), types[i]);
            type(set, rows[i][1], prices[i]);
            pickTime(set, rows[i][2], 2024, 5, rows[i][3], 10, 0, 5);
        }
        type(set, R.id.et_title2, "转账-张三");
        check(set, R.id.rb_include_right1);
        preview(set, R.id.bt_previews);

        ZfbChargePreviewActivity p = next(ZfbChargePreviewActivity.class);
        assertEquals("1,000.00", text(p, R.id.tv_zfb_charge));
        ListView lv = p.findViewById(R.id.rv);
        // The total is the balance after the newest row; each older balance backs out the newer
        // row: 1000 - 100 = 900, then 900 + 50.50 = 950.50.
        String[][] want = {{"余额宝-自动转入", "2024.05.03 10:00:05", "+100.00", "余额 1,000.00"},
                {"转账-张三", "2024.05.02 10:00:05", "-50.50", "余额 900.00"},
                {"收到红包", "2024.05.01 10:00:05", "+20.00", "余额 950.50"}};
        int[] ids = {R.id.tv_title, R.id.tv_time, R.id.tv_price, R.id.tv_total_price};
        for (int i = 0; i < 3; i++) {
            // A null convertView builds a fresh row, so this does not depend on the ListView
            // having laid out.
            View row = lv.getAdapter().getView(i, null, lv);
            for (int j = 0; j < 4; j++) assertEquals(want[i][j], text(row, ids[j]));
        }
    }

    @Test
    public void yuebaoWritesTotalsOverScreenshot() throws Exception {
        ZfbYuebaoSetActivity set = open("余额宝", ZfbYuebaoSetActivity.class);
        pickImage(set, R.id.ll_setdata, 1, 36, 64);
        // Typed 52000.8, shown 52,000.80: grouped, two decimals. The rates below keep their four
        // decimals as typed.
        type(set, R.id.et_yuebao_allcharge, "52000.8");
        type(set, R.id.et_yuebao_leiji, "1234.56");
        type(set, R.id.et_yuebao_wanyi, "0.6512");
        type(set, R.id.et_yuebao_7days, "2.3540");
        preview(set, R.id.bt_previews);

        ZfbYuebaoPreviewActivity p = next(ZfbYuebaoPreviewActivity.class);
        assertEquals("52,000.80", text(p, R.id.tv_yeb_allcharge));
        assertEquals("1,234.56", text(p, R.id.tv_yeb_getcharge));
        assertEquals("0.6512", text(p, R.id.tv_yeb_milliongood));
        assertEquals("2.3540", text(p, R.id.tv_yeb_sevendaysgood));
        Bitmap bg = ((BitmapDrawable) p.findViewById(R.id.rl_bg).getBackground()).getBitmap();
        // The background is the picked 36 x 64 picture at its own size.
        assertEquals(36, bg.getWidth());
        assertEquals(64, bg.getHeight());
    }

    @Test
    public void redPacketTimeOfTodayIsSentAsToday() {
        list();
        // Built with the extra directly instead of through its cell, after the list has been
        // opened.
        zfbRedBagSetActivity set = Robolectric.buildActivity(zfbRedBagSetActivity.class, new Intent().putExtra("fun_id", 26L)).setup().get();
        type(set, R.id.et_rebag_change, "8");
        preview(set, R.id.bt_redbag_pre);
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With no time picked, the shown time begins with 今天 and two spaces.
        assertTrue(shown.getStringExtra(FunctionCons.REDBAG_TIME).startsWith("今天  "));
        // 29 February is valid here because 2024 is a leap year.
        pickTime(set, R.id.cl_redbag_gettime, 2024, 2, 29, 12, 30, 45);
        tap(set, R.id.bt_redbag_pre);
        shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Month and day without leading zeros; year and seconds are dropped.
        assertEquals("2月29日 12:30", shown.getStringExtra(FunctionCons.REDBAG_TIME));
    }

    @Test
    public void withdrawalBillMasksNameAndAddsFee() {
        ZfbMakeCashBillSetActivity set = open("提现账单", ZfbMakeCashBillSetActivity.class);
        pickCard(set, 2, "工商银行 (6594)");
        type(set, R.id.et_card_uname, "张三丰");
        type(set, R.id.et_cash_charge, "2345");
        editDialog(set, R.id.cl_bill_type, "转账");
        pickTime(set, R.id.cl_make_time, 2024, 5, 1, 10, 0, 0);
        pickTime(set, R.id.cl_come_time, 2024, 5, 1, 10, 5, 0);
        check(set, R.id.sc_include_swithbar);
        preview(set, R.id.bt_previews);

        ZfbMakeCashPreviewActivity p = next(ZfbMakeCashPreviewActivity.class);
        assertEquals("中国工商银行", text(p, R.id.tv_bankname));
        // Every character of the name but the last becomes *: 张三丰 gives **丰.
        assertEquals("中国工商银行 (6594) **丰", text(p, R.id.tv_bankcardinfo));
        assertEquals("2,345.00", text(p, R.id.tv_cash_charge));
        // Fee 0.1%: 2345 x 0.001 = 2.345, shown 2.35.
        assertEquals("2.35", text(p, R.id.tv_needreducecharge));
        assertEquals("05-01 10:00", text(p, R.id.tv_sendtime));
        assertEquals("05-01 10:07", text(p, R.id.tv_gettime));
        assertEquals("转账", text(p, R.id.tv_deal_type));
        assertEquals("2024-05-01 10:00", text(p, R.id.tv_creattime));
        // The deal number is the make time to the minute (12 digits) followed by 20 more digits,
        // 32 in all.
        assertTrue(text(p, R.id.tv_dealnumber).matches("202405011000\\d{20}"));
    }

    @Test
    public void receiptBillShowsPayerAndGeneratedOrder() {
        ZfbTransactionBillSetActivity set = open("收款账单", ZfbTransactionBillSetActivity.class);
        pickRole(set, "老周");
        type(set, R.id.et_charge, "88.8");
        check(set, R.id.rb_include_right2);
        type(set, R.id.et_getmoneyreason, "房租");
        type(set, R.id.et_lqzfb_jf, "10");
        pickTime(set, R.id.cl_settime, 2024, 5, 1, 12, 30, 0);
        preview(set, R.id.bt_previews);

        ZfbBillPreviewActivity p = next(ZfbBillPreviewActivity.class);
        assertEquals("+88.80", text(p, R.id.tv_charge));
        assertEquals("等待对方付款", text(p, R.id.tv_bill_state));
        // The role's phone keeps its first 3 and last 2 digits.
        assertEquals("老周 139******02", text(p, R.id.tv_othercount));
        assertEquals("收款理由", text(p, R.id.tv_beizhu));
        assertEquals("房租", text(p, R.id.tv_get_resson));
        assertEquals("2024-05-01 12:30:00", text(p, R.id.tv_make_time));
        // Make time to the second (14 digits) followed by 18 more, 32 in all.
        assertTrue(text(p, R.id.tv_dealnumber).matches("20240501123000\\d{18}"));
        assertEquals("立即领取10积分", text(p, R.id.zfbjf_tv));
        assertEquals(3, ((RecyclerView) p.findViewById(R.id.rv_functions)).getAdapter().getItemCount());
    }

    @Test
    public void transferBillToPersonOrBankCard() {
        ZfbTransactionBillSetActivity set = open("转账账单", ZfbTransactionBillSetActivity.class);
        pickRole(set, "老周");
        type(set, R.id.et_charge, "200");
        type(set, R.id.et_order_number, "2024050112345678");
        editDialog(set, R.id.cl_get_type, "余额宝");
        pickTime(set, R.id.cl_settime, 2024, 5, 1, 12, 30, 0);
        preview(set, R.id.bt_previews);
        ZfbBillPreviewActivity p = next(ZfbBillPreviewActivity.class);
        assertEquals("-200.00", text(p, R.id.tv_charge));
        assertEquals("处理中", text(p, R.id.tv_bill_state));
        assertEquals("老周(*强) 139******02", text(p, R.id.tv_othercount));
        assertEquals("余额宝", text(p, R.id.tv_paydeal_type));
        assertEquals("2024050112345678", text(p, R.id.tv_dealnumber));
        assertEquals(5, ((RecyclerView) p.findViewById(R.id.rv_functions)).getAdapter().getItemCount());

        check(set, R.id.rb_include_right);
        // Request 3 here, since 2 is the role request on this screen.
        pickCard(set, 3, "工商银行 (6594)");
        tap(set, R.id.bt_previews);
        p = next(ZfbBillPreviewActivity.class);
        assertEquals("交易成功", text(p, R.id.tv_bill_state));
        assertEquals("中国工商银行 ( 6594 ) 周强", text(p, R.id.tv_othercount));
        assertEquals("转账到", text(p, R.id.tv_dfzh));
        // 200 x 0.001 = 0.20.
        assertEquals("0.20", text(p, R.id.tv_needreducecharge));
        // Picked 12:30, shown 12:32.
        assertEquals("05-01 12:32", text(p, R.id.tv_gettime));
    }

    @Test
    public void redPacketShowsSenderAndTakenByReceiver() {
        FunRedBagSetActivity set = open("支付宝红包", FunRedBagSetActivity.class);
        type(set, R.id.et_rebag_change, "66.6");
        type(set, R.id.et_text, "新年快乐");
        pickRole(set, "老周");
        // The receiver row answers request 3; the sender row keeps 2.
        pickRole(set, R.id.ll_redbag_getuser, 3, "米粒");
        check(set, R.id.sc_include_swithbar);
        pickTime(set, R.id.cl_redbag_gettime, 2024, 5, 1, 12, 30, 45);
        preview(set, R.id.bt_redbag_pre);

        ZfbRedBagPreviewActivity p = next(ZfbRedBagPreviewActivity.class);
        assertEquals("老周的红包", text(p, R.id.tv_sender_name));
        assertEquals("新年快乐", text(p, R.id.tv_wish));
        assertEquals("66.60", text(p, R.id.tv_charge));
        assertEquals("1个红包共66.60元，已被领取", text(p, R.id.tv_state));
        assertEquals("米粒", text(p, R.id.tv_getter_name));
        // Two spaces between date and time.
        assertEquals("05-01  12:30:45", text(p, R.id.tv_get_time));
        assertTrue(text(p, R.id.tv_number).matches("红包编号：\\d{36}"));
    }

    @Test
    public void billListGroupsAddedBillsByMonth() {
        ZfbBillAddActivity set = open("支付宝账单", ZfbBillAddActivity.class);
        String[] titles = {"午餐", "工资", "转账-小雨", "转账-小雨", "转账-小雨"};
        String[] charges = {"25.5", "8000", "300", "200", "100"};
        // Days run 10 - i: 10, 9, 8, 7, 6. Only bill 1 (工资) is income.
        int[] months = {4, 4, 3, 2, 1};
        for (int i = 0; i < 5; i++) {
            type(set, R.id.et_bill_title, titles[i]);
            type(set, R.id.et_bill_charge, charges[i]);
            check(set, i == 1 ? R.id.rb_bill_in : R.id.rb_bill_out);
            pickTime(set, R.id.cl_bill_time, 2024, months[i], 10 - i, 9, 15, 0);
            tap(set, R.id.bt_bill_add);
        }
        assertEquals("已添加 5 条账单", text(set, R.id.tv_bill_count));
        preview(set, R.id.bt_previews);

        ListView list = next(ZfbBillListPreviewActivity.class).findViewById(R.id.list);
        // Position p of the list is month 4 - p: April, March, February, January.
        View april = list.getChildAt(0);
        assertTrue(text(april, R.id.tv_alltime).endsWith("04"));
        assertEquals("¥ 25.50", text(april, R.id.tv_allinfo));
        // tv_allinfo totals April's spending, tv_allinfo2 its income.
        assertEquals("¥ 8,000.00", text(april, R.id.tv_allinfo2));
        assertNotNull(findText(april, "-25.50"));
        assertNotNull(findText(april, "+8,000.00"));
        assertNotNull(findText(april, "04-09 09:15"));
        // scrolled, later months keep their own plain month row (no header margin over the bills)
        for (int k = 0; k < 4; k++) {
            // Four scrolls of 200 px bring the January row (position 3) into view; idle lets
            // layout catch up.
            list.scrollListBy(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getLastVisiblePosition());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int m = 4 - list.getFirstVisiblePosition() - i;
            // April's row is skipped: only the later months are checked for a zero top margin.
            if (m == 4) continue;
            assertTrue(text(row, R.id.tv_alltime).endsWith("0" + m));
            // Each later month holds one 100 x m bill: March ¥ 300.00.
            assertEquals("¥ " + m + "00.00", text(row, R.id.tv_allinfo));
            assertEquals(0, ((ViewGroup.MarginLayoutParams) row.findViewById(R.id.lv_maxlist).getLayoutParams()).topMargin);
        }
    }

    @Test
    public void setScreensRefuseMissingInputs() {
        Activity list = list();
        ZfbChargeSetActivity charge = cell(list, "余额明细", ZfbChargeSetActivity.class);
        tap(charge, R.id.bt_previews);
        // The total is checked before any row.
        assertEquals("请输入总金额", toast());
        type(charge, R.id.et_zfbcharge, "10");
        tap(charge, R.id.bt_previews);
        assertEquals("请添加明细1的类型", toast());

        ZfbYuebaoSetActivity yeb = cell(list, "余额宝", ZfbYuebaoSetActivity.class);
        preview(yeb, R.id.bt_previews);
        assertEquals("请先将您的余额宝截图，并设置到此页", toast());

        ZfbMakeCashBillSetActivity cash = cell(list, "提现账单", ZfbMakeCashBillSetActivity.class);
        tap(cash, R.id.bt_previews);
        // The card is checked before the amount.
        assertEquals("请先选择银行卡", toast());
        pickCard(cash, 2, "工商银行 (6594)");
        type(cash, R.id.et_card_uname, "李四");
        tap(cash, R.id.bt_previews);
        assertEquals("提现金额不能为空", toast());
        // a fee under 0.1 is shown as 0.1
        type(cash, R.id.et_cash_charge, "50");
        check(cash, R.id.sc_include_swithbar);
        tap(cash, R.id.bt_previews);
        // 50 x 0.001 = 0.05, raised to the 0.10 floor.
        assertEquals("0.10", text(next(ZfbMakeCashPreviewActivity.class), R.id.tv_needreducecharge));

        ZfbTransactionBillSetActivity bill = cell(list, "转账账单", ZfbTransactionBillSetActivity.class);
        tap(bill, R.id.bt_previews);
        assertEquals("请先设置账单金额", toast());
        type(bill, R.id.et_charge, "5");
        check(bill, R.id.rb_include_right);
        tap(bill, R.id.bt_previews);
        // With the bank-card choice, the card is checked after the amount.
        assertEquals("请先设置银行卡", toast());

        tap(cell(list, "支付宝红包", FunRedBagSetActivity.class), R.id.bt_redbag_pre);
        assertEquals("请输入红包金额", toast());
        tap(cell(list, "支付宝账单", ZfbBillAddActivity.class), R.id.bt_bill_add);
        assertEquals("请输入账单说明", toast());
    }
}
