/*
 * Robolectric UI tests for the money screenshot functions: red packet, transfer, payment success,
 * wallet and change balance, change records, and pay-message lists. Each test reaches its editor
 * from the main screen through the function grid, choosing the cell by adapter item id. It then
 * checks the validation toasts for missing input and compares the preview screen with what was
 * typed or picked. List editors save through the title-bar button, back resumes the list screen so
 * it reloads, and preview handles the disclaimer shown on a first preview. Date and time pickers,
 * dialog lists and the bank-card screen are driven through their real views or activity results.
 */
package com.fensazo.wsjtds.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.WxPayBean;
import com.fensazo.wsjtds.model.WxPayModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.main.WxShotListActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.FunRedBagSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxChangeListAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxChangeListSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPayAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPayListSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPaySuccessSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxQQTransferSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxWellatSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneRedBagPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangeListPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangePreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPayListPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPayPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPaySuccessPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxTransferPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxWellatActivity;
import com.fensazo.wsjtds.zt.MainActiviy;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** The WeChat money screenshots, each from the main screen to its preview. */
public class WxMoneyTest extends AppTestBase {

    /** Main screen → 微信截图: the list of WeChat functions. */
    private static WxShotListActivity shotList() {
        // Each call starts a new main activity, so every test begins from a fresh screen stack.
        click(startApp(MainActiviy.class).findViewById(R.id.iv_wx_jietu));
        return next(WxShotListActivity.class);
    }

    /** Taps the function's cell in the list: its screen. */
    private static <T extends Activity> T tap(WxShotListActivity list, long funId, Class<T> screen) {
        GridView grid = list.findViewById(R.id.gv_shot_fun);
        // Cells are matched by item id, not position; the loop does not stop at the first match,
        // so every cell with that id is clicked before next is asked for the screen.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItemId(i) == funId) grid.performItemClick(null, i, funId);
        }
        return next(screen);
    }

    private static <T extends Activity> T open(long funId, Class<T> screen) {
        // Equivalent to shotList() followed by tap(); tests that tap two functions keep the list
        // and call tap directly.
        return tap(shotList(), funId, screen);
    }

    /** Taps a row of a ListView as a user does. */
    private static void tapRow(ListView list, int position) {
        // The click carries the row's own item id, so listeners that look records up by id get the
        // right one.
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        // The main looper is idled so that dialog dismissals and results posted by the click run
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Back on a screen once the one above it has finished. */
    private static void back(Activity a) {
        // Nothing is idled here; callers read the list adapter straight after resuming.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
    }

    /** Taps a time row and picks the time in the picker dialog. */
    private static void pickTime(Activity a, int row, int y, int m, int d, int h, int min) {
        // m is a calendar month from 1 to 12 and is turned into DatePicker's zero-based month
        // below.
        click(a.findViewById(row));
        View dialog = dialogView();
        ((DatePicker) dialog.findViewById(R.id.dp_picker_date)).updateDate(y, m - 1, d);
        TimePicker time = dialog.findViewById(R.id.tp_picker_time);
        time.setHour(h);
        time.setMinute(min);
        ((NumberPicker) dialog.findViewById(R.id.np_picker_second)).setValue(0);
        click(dialog.findViewById(R.id.tv_picker_ok));
    }

    private static void save(Activity a) {
        click(a.findViewById(R.id.tv_title_right));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        // Searches the whole window from the decor view, so fields anywhere on the screen are
        // found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps preview; the first time the disclaimer asks, and agreeing leaves it to a second tap. */
    private static void preview(Activity a, int button) {
        // dialogView must return a view here even when no disclaimer is shown.
        click(a.findViewById(button));
        View agree = findText(dialogView(), "同意");
        // If 同意 is found, the first tap only showed the disclaimer, so agreeing and tapping again
        // does the real action; otherwise the first tap stands alone.
        if (agree != null) {
            click(agree);
            click(a.findViewById(button));
        }
    }

    @Test
    public void redPacketSentAndReceived() {
        FunRedBagSetActivity set = open(18, FunRedBagSetActivity.class);
        // With no amount the preview is refused; this first tap also clears the disclaimer, so
        // later previews use plain clicks.
        preview(set, R.id.bt_redbag_pre);
        assertEquals("请输入红包金额", toast());
        type(set, R.id.et_rebag_change, "8.8");
        type(set, R.id.et_text, "新年快乐");
        click(set.findViewById(R.id.bt_redbag_pre));
        WxAloneRedBagPreviewActivity sent = next(WxAloneRedBagPreviewActivity.class);
        assertEquals(View.VISIBLE, sent.findViewById(R.id.rl_send_redbag).getVisibility());
        // One packet of 8.8 is shown as 8.80 in the sum line.
        assertEquals("1个红包共8.80元", text(sent, R.id.tv_allcharge));
        assertEquals("新年快乐", text(sent, R.id.tv_wishtext));
        // The sent view names the sender from the editor's role field and adds 的红包.
        assertEquals(text(set, R.id.tv_include_name) + "的红包", text(sent, R.id.tv_name));
        assertEquals(text(set, R.id.tv_getredbag_name), text(sent, R.id.tv_getname));

        // The received side reuses the 8.8 already typed and shows it as 8.80 in two places.
        set.findViewById(R.id.rb_redbag_get).performClick();
        type(set, R.id.et_text_hb_ms, "已存入零钱，可用于买花");
        click(set.findViewById(R.id.bt_redbag_pre));
        WxAloneRedBagPreviewActivity got = next(WxAloneRedBagPreviewActivity.class);
        assertEquals(View.VISIBLE, got.findViewById(R.id.rl_receive_redbag).getVisibility());
        assertEquals("8.80", text(got, R.id.tv_charge));
        assertEquals("已存入零钱，可用于买花", text(got, R.id.textView49));
        assertEquals("8.80元", text(got, R.id.shb_tv_getcharge));
    }

    @Test
    public void transferReceivedAndSent() {
        WxQQTransferSetActivity set = open(19, WxQQTransferSetActivity.class);
        // A missing amount is refused with a toast before any preview opens.
        preview(set, R.id.bt_previews);
        assertEquals("请输入金额", toast());
        type(set, R.id.et_transfer_charge, "1314");
        type(set, R.id.et_lqt, "2.35");
        // The left radio is the received case, which shows the deposit message and the rate line.
        set.findViewById(R.id.rb_include_left).performClick();
        click(set.findViewById(R.id.bt_previews));
        WxTransferPreviewActivity got = next(WxTransferPreviewActivity.class);
        assertEquals("1314.00", text(got, R.id.tv_charge));
        assertEquals("你已收款，资金已存入零钱", text(got, R.id.tv_whohasget));
        // The typed rate 2.35 is shown after the fixed prefix with a percent sign.
        assertEquals("零钱通 七日年化2.35%", text(got, R.id.lqt));
        assertEquals(text(set, R.id.tv_sendtime), text(got, R.id.tv_sendtime));

        // The right radio is the sent case, which needs the other person's name.
        set.findViewById(R.id.rb_include_right).performClick();
        click(set.findViewById(R.id.bt_previews));
        assertEquals("请输入对方名字", toast());
        type(set, R.id.et_other_name, "小明");
        // An empty rate hides the whole rate row in the sent preview.
        type(set, R.id.et_lqt, "");
        click(set.findViewById(R.id.bt_previews));
        WxTransferPreviewActivity sent = next(WxTransferPreviewActivity.class);
        assertEquals("小明已收款", text(sent, R.id.tv_whohasget));
        assertEquals(View.GONE, sent.findViewById(R.id.ll_lqt).getVisibility());
    }

    @Test
    public void paySuccessToMerchantPersonAndTransfer() {
        WxPaySuccessSetActivity set = open(20, WxPaySuccessSetActivity.class);
        preview(set, R.id.bt_previews);
        assertEquals("请输入金额", toast());
        // The amount 25 passes validation, but the merchant kind still needs a name, so a second
        // toast appears.
        type(set, R.id.et_pay_charge, "25");
        click(set.findViewById(R.id.bt_previews));
        assertEquals("商家名称不能为空", toast());
        type(set, R.id.et_pay_name, "星巴克");
        type(set, R.id.et_pay_gongzhonghao, "星巴克中国");
        click(set.findViewById(R.id.bt_previews));
        WxPaySuccessPreviewActivity shop = next(WxPaySuccessPreviewActivity.class);
        // 25 is shown with the ¥ sign and two decimals.
        assertEquals("¥25.00", text(shop, R.id.tv_charge));
        assertEquals("星巴克", text(shop, R.id.tv_waitwho));
        assertEquals("星巴克中国", text(shop, R.id.tv_botom_gonghzonghaoname));

        // For a person, the name 张三 appears masked as *三 after the payer's role name.
        set.findViewById(R.id.rb_pay_person).performClick();
        type(set, R.id.et_pay_name, "张三");
        click(set.findViewById(R.id.bt_previews));
        WxPaySuccessPreviewActivity person = next(WxPaySuccessPreviewActivity.class);
        assertEquals(text(set, R.id.tv_include_name) + "(*三)", text(person, R.id.tv_getinfo_name));
        assertEquals(View.VISIBLE, person.findViewById(R.id.ll_getpayinfo).getVisibility());

        // In the transfer kind, the typed name goes into the 待…确认收钱 line, and the editor's pay
        // time is shown as the first info line.
        set.findViewById(R.id.rb_pay_transfer).performClick();
        type(set, R.id.et_pay_name, "小明");
        click(set.findViewById(R.id.bt_previews));
        WxPaySuccessPreviewActivity transfer = next(WxPaySuccessPreviewActivity.class);
        assertEquals("待小明确认收钱", text(transfer, R.id.tv_waitwho));
        assertEquals(text(set, R.id.tv_pay_time), text(transfer, R.id.tv_info_text_0));
    }

    @Test
    public void walletAndChangeShowTheBalance() {
        WxWellatSetActivity set = open(5, WxWellatSetActivity.class);
        // Validation runs before any disclaimer, so a plain click already gives the amount toast.
        click(set.findViewById(R.id.bt_preview_wallet));
        assertEquals("请输入金额", toast());
        type(set, R.id.et_charge, "5200.5");
        preview(set, R.id.bt_preview_wallet);
        // 5200.5 is shown as ¥5200.50 on the wallet preview.
        assertEquals("¥5200.50", text(next(WxWellatActivity.class), R.id.tv_charge));
        // The change preview uses the same amount and needs no second disclaimer.
        click(set.findViewById(R.id.bt_preview_change));
        assertEquals("¥5200.50", text(next(WxChangePreviewActivity.class), R.id.tv_charge));
    }

    @Test
    public void changeRecordsAddEditAndPreviewByMonth() {
        WxShotListActivity shots = shotList();
        // The list screen is kept in shots so that function 21 can be tapped from it later in this
        // test.
        WxChangeListSetActivity set = tap(shots, 333, WxChangeListSetActivity.class);
        click(set.findViewById(R.id.bt_add_dialogue));
        WxChangeListAddActivity add = next(WxChangeListAddActivity.class);
        // Saving checks the payment way before the amount, so the toasts come in that order.
        save(add);
        assertEquals("选择支付方式", toast());
        click(add.findViewById(R.id.constraintLayout));
        // Dialog row 2 sets the title field to 二维码收款.
        tapRow(dialogView().findViewById(R.id.lv_dialog_list), 2);
        assertEquals("二维码收款", text(add, R.id.et_title));
        save(add);
        assertEquals("请输入金额", toast());
        type(add, R.id.et_charge, "66.6");
        type(add, R.id.et_balance, "1000");
        // The time is 10 May 2023 09:30:00; the month is passed as a calendar month.
        pickTime(add, R.id.cl_settime, 2023, 5, 10, 9, 30);
        save(add);
        // A complete save finishes the add screen, and back then reloads the list.
        assertTrue(add.isFinishing());
        back(set);

        click(set.findViewById(R.id.bt_add_dialogue));
        add = next(WxChangeListAddActivity.class);
        click(add.findViewById(R.id.constraintLayout));
        tapRow(dialogView().findViewById(R.id.lv_dialog_list), 0);
        // This record uses dialog row 0 and the right radio, which the month preview counts as an
        // expense of 20.
        add.findViewById(R.id.rb_include_right).performClick();
        type(add, R.id.et_charge, "20");
        type(add, R.id.et_balance, "1046.6");
        pickTime(add, R.id.cl_settime, 2023, 6, 2, 12, 0);
        save(add);
        back(set);
        ListView rows = set.findViewById(R.id.list);
        assertEquals(2, rows.getAdapter().getCount());

        // Row 0 is the first record added, so the list keeps insertion order.
        tapRow(rows, 0);
        WxChangeListAddActivity edit = next(WxChangeListAddActivity.class);
        assertEquals("66.60", text(edit, R.id.et_charge));
        // Changing 66.6 to 88 makes the row show +88.00 while the balance stays 1000.00.
        type(edit, R.id.et_charge, "88");
        save(edit);
        assertTrue(edit.isFinishing());
        back(set);
        assertEquals("2023-05-10 09:30:00", text(rows.getAdapter().getView(0, null, rows), R.id.tv_item_time));
        assertEquals("+88.00  余额1000.00", text(rows.getAdapter().getView(0, null, rows), R.id.tv_item_text));

        preview(set, R.id.bt_previews);
        // Months run newest first, June and then May, each with its own totals line.
        ViewGroup months = next(WxChangeListPreviewActivity.class).findViewById(R.id.ll_change_months);
        assertEquals(2, months.getChildCount());
        assertEquals("2023年6月", text(months.getChildAt(0), R.id.tv_month));
        // June has only the 20 expense, so its income is ¥0.00.
        assertEquals("支出 ¥20.00    收入 ¥0.00", text(months.getChildAt(0), R.id.tv_month_total));
        assertEquals("-20.00", text(months.getChildAt(0), R.id.tv_record_charge));
        assertEquals("2023年5月", text(months.getChildAt(1), R.id.tv_month));
        assertEquals("支出 ¥0.00    收入 ¥88.00", text(months.getChildAt(1), R.id.tv_month_total));
        // The May balance 1000 is shown with a thousands separator.
        assertEquals("余额 1,000.00", text(months.getChildAt(1), R.id.tv_record_balance));

        // 交易记录 (21) shows the same records by month.
        ListView bill = tap(shots, 21, WxPayListPreviewActivity.class).findViewById(R.id.list);
        assertEquals(2, bill.getAdapter().getCount());
        assertEquals("2023年5月", text(bill.getAdapter().getView(1, null, bill), R.id.tv_month));
        assertEquals("+88.00", text(bill.getAdapter().getView(1, null, bill), R.id.tv_record_charge));

        // Deleting row 1 (the June record) leaves one row in the adapter.
        click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_item_delete));
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void payMessagesOfEachKindEditedDeletedAndPreviewed() {
        WxPayListSetActivity set = open(222, WxPayListSetActivity.class);
        // Kind 0 needs an amount first; its send time and bank card are picked next.
        WxPayAddActivity add = addPay(set, 0);
        save(add);
        assertEquals("请输入金额", toast());
        pickTime(add, R.id.cl_pay_sendtime, 2023, 3, 5, 15, 30);
        click(add.findViewById(R.id.cl_pay_gettime));
        // Tapping the arrival row sets the label 当日.
        assertEquals("当日", text(add, R.id.tv_pay_get_time));
        // The card label is kept to compare with the withdrawal row in the preview.
        String card = pickCard(add);
        type(add, R.id.et_charge, "100");
        save(add);
        back(set);

        add = addPay(set, 1);
        pickCard(add);
        type(add, R.id.et_charge, "50");
        save(add);
        back(set);

        add = addPay(set, 2);
        // Kind 2 also needs today's total, which is refused until it is typed.
        type(add, R.id.et_today_num, "3");
        type(add, R.id.et_charge, "5");
        save(add);
        assertEquals("请输入今日累计收款金额", toast());
        type(add, R.id.et_todat_allcharge, "12.00");
        save(add);
        back(set);

        add = addPay(set, 3);
        type(add, R.id.et_name_or_msg, "小红");
        type(add, R.id.et_charge, "20");
        save(add);
        back(set);

        // Kind 4 takes a card, a company line and a shop name; a full save finishes the screen.
        add = addPay(set, 4);
        pickCard(add);
        type(add, R.id.et_number28, "财付通支付科技有限公司");
        type(add, R.id.et_name_or_msg, "便利店");
        type(add, R.id.et_charge, "9.9");
        save(add);
        assertTrue(add.isFinishing());
        back(set);

        ListView rows = set.findViewById(R.id.list);
        assertEquals(5, rows.getAdapter().getCount());
        // Row 3 is the person message (小红), and its amount is changed to 21.
        tapRow(rows, 3);
        WxPayAddActivity edit = next(WxPayAddActivity.class);
        assertEquals("小红", text(edit, R.id.et_name_or_msg));
        type(edit, R.id.et_charge, "21");
        save(edit);
        back(set);
        // Deleting row 1 removes the kind 1 message and leaves four rows.
        click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_item_delete));
        assertEquals(4, rows.getAdapter().getCount());

        // Editing the shop message keeps the shop picture it was saved with.
        WxPayBean shopMsg = WxPayModel.getInstance(set).getDatas().get(3);
        String picture = new File(set.getCacheDir(), "shop.png").getPath();
        shopMsg.setP_imgpath(picture);
        WxPayModel.getInstance(set).update(shopMsg);
        // Opening and saving the shop message without changes must keep that stored path.
        tapRow(rows, 3);
        save(next(WxPayAddActivity.class));
        back(set);
        assertEquals(picture, WxPayModel.getInstance(set).getMsgById(shopMsg.get_id()).getP_imgpath());

        preview(set, R.id.bt_previews);
        ListView chat = next(WxPayPreviewActivity.class).findViewById(R.id.list);
        View sent = chat.getAdapter().getView(0, null, chat);
        assertEquals("零钱提现发起", text(sent, R.id.tv_title));
        assertEquals(card, text(sent, R.id.tv_info_text_0));
        assertEquals("2023-03-05 15:30:00", text(sent, R.id.tv_info_text_1));
        // With the 当日 label and a send time of 2023-03-05 15:30, the arrival is shown as
        // 2023-03-06 00:00:00.
        assertEquals("2023-03-06 00:00:00", text(sent, R.id.tv_info_text_2));
        // The kind 2 row combines the count 3 and the total 12.00.
        assertEquals("今日第3笔收款，共计¥12.00", text(chat.getAdapter().getView(1, null, chat), R.id.tv_info_text_0));
        View person = chat.getAdapter().getView(2, null, chat);
        // The edited amount 21 is shown as 21.00.
        assertEquals("21.00", text(person, R.id.tv_charge));
        assertEquals("小红", text(person, R.id.tv_info_text_0));
        View shop = chat.getAdapter().getView(3, null, chat);
        assertEquals("便利店", text(shop, R.id.tv_title));
        assertEquals("财付通支付科技有限公司", text(shop, R.id.tv_info_text_1));
        // The shop message's row reused for the first message loses the shop layout.
        View reused = chat.getAdapter().getView(0, shop, chat);
        assertEquals(View.GONE, reused.findViewById(R.id.title_icon).getVisibility());
        assertEquals(View.GONE, reused.findViewById(R.id.tv_zhangdan).getVisibility());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.view_lv_item_line).getVisibility());
    }

    @Test
    public void cashArrivalFollowsASendTimePickedAfterTheLabel() {
        // Same withdrawal as before, but the arrival label is chosen before the send time.
        WxPayAddActivity add = addPay(open(222, WxPayListSetActivity.class), 0);
        click(add.findViewById(R.id.cl_pay_gettime));
        pickTime(add, R.id.cl_pay_sendtime, 2023, 3, 5, 15, 30);
        pickCard(add);
        type(add, R.id.et_charge, "100");
        save(add);
        // The stored arrival still comes from the send time picked later, giving the next day at
        // 00:00:00.
        assertEquals("2023-03-06 00:00:00", WxPayModel.getInstance(add).getDatas().get(0).getP_str_a());
    }

    @Test
    public void redPacketOf29FebruaryKeepsItsDate() {
        FunRedBagSetActivity set = open(18, FunRedBagSetActivity.class);
        type(set, R.id.et_rebag_change, "8.8");
        // 2024 is a leap year, so 29 February is a valid date to pick.
        pickTime(set, R.id.cl_redbag_gettime, 2024, 2, 29, 12, 30);
        preview(set, R.id.bt_redbag_pre);
        assertEquals("2月29日 12:30", text(next(WxAloneRedBagPreviewActivity.class), R.id.tv_gettime));
        set.findViewById(R.id.rb_redbag_get).performClick();
        click(set.findViewById(R.id.bt_redbag_pre));
        // The received view must show the same date as the sent view.
        assertEquals("2月29日 12:30", text(next(WxAloneRedBagPreviewActivity.class), R.id.shb_tv_gettime));
    }

    /** 添加 → the kind's row in the dialog: the add screen of that kind (wx_pay_flag 35 + kind). */
    private static WxPayAddActivity addPay(WxPayListSetActivity set, int kind) {
        click(set.findViewById(R.id.bt_add_dialogue));
        // The dialog row position is the kind, 0 to 4.
        tapRow(dialogView().findViewById(R.id.lv_dialog_list), kind);
        return next(WxPayAddActivity.class);
    }

    /** Picks the first bank card in the card list the add screen opens; the label it shows. */
    private static String pickCard(WxPayAddActivity add) {
        click(add.findViewById(R.id.cl_chose_bankcard));
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        // The card list is built by hand from the request intent, so it gets the extras the add
        // screen sent.
        BankCardListActivity cards = Robolectric.buildActivity(BankCardListActivity.class, request).setup().get();
        // Setting the calling activity lets the card list treat this as a request for a result.
        shadowOf(cards).setCallingActivity(add.getComponentName());
        tapRow(cards.findViewById(R.id.lv_bank_card), 0);
        // The list's result intent is passed back to add with RESULT_OK, as if the list had
        // finished.
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        return text(add, R.id.tv_card_name);
    }

    /** The text of the app's own toast (BaseActivity.showToastShort shows a custom view). */
    private static String toast() {
        // The latest toast's view must exist and contain toast_text, or this lookup fails.
        return text(ShadowToast.getLatestToast().getView(), R.id.toast_text);
    }
}
