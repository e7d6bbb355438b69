package com.fensazo.wsjtds.zfb;

import static com.fensazo.wsjtds.zfb.AlipayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.qqactivity.QQCountSetActivity;
import com.fensazo.wsjtds.ui.activity.qqactivity.QQMakeCashSetActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQCountPreviewActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQMakeCashDealWithPreviewActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQMakeCashHasgetPreviewActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQRedBagPreviewActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQTransferPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.FunRedBagSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxQQTransferSetActivity;

import org.junit.Test;

/** The QQ screenshots, each from the main screen through its set screen to its preview. */
public class QqTest extends AppTestBase {

    @Test
    public void walletBalanceOverScreenshotIsRemembered() throws Exception {
        Activity list = list();
        QQCountSetActivity set = cell(list, "QQ余额", QQCountSetActivity.class);
        // Request 3 here, where the Alipay 余额宝 screen uses 1.
        pickImage(set, R.id.ll_setdata, 3, 40, 72);
        type(set, R.id.et_qqcount_yue, "1234.5");
        type(set, R.id.et_qqcount_qcoin, "88");
        preview(set, R.id.bt_previews);

        QQCountPreviewActivity p = next(QQCountPreviewActivity.class);
        // Shown as typed, with no grouping or added decimals.
        assertEquals("1234.5", text(p, R.id.tv_countcharge));
        Spanned balance = (Spanned) ((TextView) p.findViewById(R.id.tv_countcharge)).getText();
        AbsoluteSizeSpan[] small = balance.getSpans(0, balance.length(), AbsoluteSizeSpan.class);
        assertEquals(1, small.length);
        // The one size span starts at index 4, on the decimal point: ".5" is drawn in another size
        // from "1234".
        assertEquals(4, balance.getSpanStart(small[0]));
        assertEquals("88", text(p, R.id.tv_qqcoincharge));
        Bitmap bg = ((BitmapDrawable) p.findViewById(R.id.rl_bg).getBackground()).getBitmap();
        assertEquals(40, bg.getWidth());

        // opened again, the screen keeps the chosen screenshot
        QQCountSetActivity again = cell(list, "QQ余额", QQCountSetActivity.class);
        type(again, R.id.et_qqcount_yue, "9");
        tap(again, R.id.bt_previews);
        p = next(QQCountPreviewActivity.class);
        assertEquals("9", text(p, R.id.tv_countcharge));
        // The Q coin field is left empty on this screen and shows 0.
        assertEquals("0", text(p, R.id.tv_qqcoincharge));
        // 72 is the height of the picture picked on the earlier screen.
        assertEquals(72, ((BitmapDrawable) p.findViewById(R.id.rl_bg).getBackground()).getBitmap().getHeight());
    }

    @Test
    public void redPacketShowsSenderAndReceiver() {
        FunRedBagSetActivity set = open("QQ红包", FunRedBagSetActivity.class);
        type(set, R.id.et_rebag_change, "8.88");
        type(set, R.id.et_text, "大吉大利");
        pickRole(set, "小明");
        pickRole(set, R.id.ll_redbag_getuser, 3, "晴天");
        pickTime(set, R.id.cl_redbag_gettime, 2024, 5, 1, 12, 30, 0);
        preview(set, R.id.bt_redbag_pre);

        QQRedBagPreviewActivity p = next(QQRedBagPreviewActivity.class);
        assertEquals("小明发送的红包", text(p, R.id.tv_qqredbag_whoredbag));
        assertEquals("大吉大利", text(p, R.id.tv_qqredbag_pre_wishtext));
        assertEquals("8.88", text(p, R.id.tv_qqredbag_charge));
        assertEquals("晴天", text(p, R.id.tv_inc_qqred_username));
        // Month and day without leading zeros; seconds are dropped.
        assertEquals("5月1日 12:30", text(p, R.id.tv_inc_qqred_time));
        assertEquals("8.88元", text(p, R.id.tv_qqredbag_uercharge));
        assertEquals("1个红包，已领完，共8.88元", text(p, R.id.tv_qqredbag_bagtip));
    }

    @Test
    public void transferShowsWhoReceived() {
        WxQQTransferSetActivity set = open("QQ转账", WxQQTransferSetActivity.class);
        type(set, R.id.et_transfer_charge, "520");
        type(set, R.id.et_other_name, "小明");
        type(set, R.id.et_beizhu, "生日快乐");
        pickTime(set, R.id.ll_transfer_time, 2024, 5, 1, 12, 30, 0);
        preview(set, R.id.bt_previews);

        QQTransferPreviewActivity p = next(QQTransferPreviewActivity.class);
        assertEquals("520.00", text(p, R.id.tv_transfercharger));
        assertEquals("小明已收款", text(p, R.id.tv_charge_tip));
        assertEquals("生日快乐", text(p, R.id.tv_charge1));
        // Full date and time to the second, with the year.
        assertEquals("2024年05月01日 12:30:00", text(p, R.id.tv_charge2));
        // The wallet balance link shows only when you are the receiver, as in the second half.
        assertEquals(View.GONE, p.findViewById(R.id.chakanyue).getVisibility());

        check(set, R.id.rb_include_left);
        tap(set, R.id.bt_previews);
        p = next(QQTransferPreviewActivity.class);
        assertEquals("你已收款，资金已存入钱包余额", text(p, R.id.tv_charge_tip));
        assertEquals(View.VISIBLE, p.findViewById(R.id.chakanyue).getVisibility());
    }

    @Test
    public void withdrawalInProgressOrArrived() {
        QQMakeCashSetActivity set = open("QQ提现", QQMakeCashSetActivity.class);
        type(set, R.id.et_cash_charge, "500");
        pickCard(set, 2, "工商银行 (6594)");
        pickTime(set, R.id.cl_make_time, 2024, 5, 1, 10, 20, 30);
        preview(set, R.id.bt_previews);

        QQMakeCashDealWithPreviewActivity deal = next(QQMakeCashDealWithPreviewActivity.class);
        // The make time to the minute: 10:20:30 shows as 10:20.
        assertEquals("预计05-01 10:20前到账", text(deal, R.id.tv_time1));
        assertEquals("¥500.00", text(deal, R.id.tv_charge1));
        // 0.1% fee: 500 x 0.001 = 0.50.
        assertEquals("¥0.50", text(deal, R.id.tv_charge2));
        assertEquals("工商银行(6594)", text(deal, R.id.tv_bankcardinfo));

        // The arrived choice opens another preview class.
        check(set, R.id.rb_makecash_hasget);
        tap(set, R.id.bt_previews);
        QQMakeCashHasgetPreviewActivity got = next(QQMakeCashHasgetPreviewActivity.class);
        assertEquals("500.00元", text(got, R.id.tv_charge1));
        assertEquals("工商银行(6594)", text(got, R.id.tv_bankcardinfo));
        assertEquals("2024-05-01 10:20:30", text(got, R.id.tv_time));
        // Make time to the second (14 digits) followed by 14 more, 28 in all.
        assertTrue(text(got, R.id.tv_dealnum).matches("20240501102030\\d{14}"));
    }

    @Test
    public void setScreensRefuseMissingInputs() {
        Activity list = list();
        QQCountSetActivity count = cell(list, "QQ余额", QQCountSetActivity.class);
        preview(count, R.id.bt_previews);
        assertEquals("请选择QQ钱包截图", toast());

        WxQQTransferSetActivity transfer = cell(list, "QQ转账", WxQQTransferSetActivity.class);
        tap(transfer, R.id.bt_previews);
        assertEquals("请输入金额", toast());
        type(transfer, R.id.et_transfer_charge, "1");
        tap(transfer, R.id.bt_previews);
        assertEquals("请输入对方名字", toast());

        QQMakeCashSetActivity cash = cell(list, "QQ提现", QQMakeCashSetActivity.class);
        tap(cash, R.id.bt_previews);
        // The card is checked before the amount.
        assertEquals("请选择银行卡", toast());
        pickCard(cash, 2, "中国银行 (6693)");
        tap(cash, R.id.bt_previews);
        assertEquals("请输入提现金额", toast());
        // a fee under 0.1 is shown as 0.1
        type(cash, R.id.et_cash_charge, "50");
        tap(cash, R.id.bt_previews);
        // 50 x 0.001 = 0.05, raised to ¥0.10; unlike the Alipay withdrawal, no switch is turned on
        // first.
        assertEquals("¥0.10", text(next(QQMakeCashDealWithPreviewActivity.class), R.id.tv_charge2));
    }
}
