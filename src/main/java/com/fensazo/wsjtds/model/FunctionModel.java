package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.qqactivity.QQCountSetActivity;
import com.fensazo.wsjtds.ui.activity.qqactivity.QQMakeCashSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.FunRedBagSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxChangeListSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunMainSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunVoiceChatSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPayListSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPaySuccessSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxQQTransferSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxShipinSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxWellatSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxNewFriendPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPayListPreviewActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbBillAddActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbChargeSetActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbMakeCashBillSetActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbTransactionBillSetActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbYuebaoSetActivity;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry of the screenshot functions: each id has a name, an icon and the screen that makes
 * it. The id goes to that screen as the long extra "fun_id", and the set screens tell their
 * functions apart by it (18/26/31 red packets, 19/34 transfers, 30/41 Alipay bills). Lists of
 * functions are written as ids each followed by "&", like "18&19&". Ids 35-39 are kept for the
 * kinds of WeChat Pay message (the "wx_pay_flag" of WxPayAddActivity).
 */
public class FunctionModel {
    /** Every WeChat function, in the order of the WeChat list. */
    public static final String WX_FUNS = "1&4&6&18&19&5&333&222&20&21&7&8&3&2&";
    /** Every Alipay function. */
    public static final String ZFB_FUNS = "26&27&28&29&30&41&42&";
    /** Every QQ function. */
    public static final String QQ_FUNS = "31&32&33&34&";
    private static final String OFTEN_FUN_KEY = "often_fun_ids";
    private static FunctionModel instance;
    private final Context context;
    private final Map<Long, FunctionBean> functions = new HashMap<>();

    private FunctionModel(Context context) {
        this.context = context.getApplicationContext();
        int wx = R.mipmap.ic_fun_wx;
        add(1, "微信单聊", wx, WxAloneSetActivity.class);
        add(2, "新的朋友", wx, WxNewFriendPreviewActivity.class);
        add(3, "朋友圈", wx, WxMomentAddActivity.class);
        add(4, "微信群聊", wx, WxGroupSetActivity.class);
        add(5, "钱包/零钱", wx, WxWellatSetActivity.class);
        add(6, "微信首页", wx, WxFunMainSetActivity.class);
        add(7, "语音通话", wx, WxFunVoiceChatSetActivity.class);
        add(8, "视频通话", wx, WxShipinSetActivity.class);
        add(18, "微信红包", wx, FunRedBagSetActivity.class);
        add(19, "微信转账", wx, WxQQTransferSetActivity.class);
        add(20, "支付成功", wx, WxPaySuccessSetActivity.class);
        add(21, "交易记录", wx, WxPayListPreviewActivity.class);
        add(222, "微信支付", wx, WxPayListSetActivity.class);
        add(333, "零钱明细", wx, WxChangeListSetActivity.class);
        int zfb = R.mipmap.ic_fun_zfb;
        add(26, "支付宝红包", zfb, FunRedBagSetActivity.class);
        add(27, "余额明细", zfb, ZfbChargeSetActivity.class);
        add(28, "余额宝", zfb, ZfbYuebaoSetActivity.class);
        add(29, "提现账单", zfb, ZfbMakeCashBillSetActivity.class);
        add(30, "收款账单", zfb, ZfbTransactionBillSetActivity.class);
        add(41, "转账账单", zfb, ZfbTransactionBillSetActivity.class);
        add(42, "支付宝账单", zfb, ZfbBillAddActivity.class);
        int qq = R.mipmap.ic_fun_qq;
        add(31, "QQ红包", qq, FunRedBagSetActivity.class);
        add(32, "QQ余额", qq, QQCountSetActivity.class);
        add(33, "QQ提现", qq, QQMakeCashSetActivity.class);
        add(34, "QQ转账", qq, WxQQTransferSetActivity.class);
    }

    public static synchronized FunctionModel getInstance(Context context) {
        if (instance == null) {
            instance = new FunctionModel(context);
        }
        return instance;
    }

    private void add(long id, String name, int icon, Class<?> screen) {
        functions.put(id, new FunctionBean(id, name, icon, screen));
    }

    /**
     * The functions of an "&"-ended id list, in its order; ids that name no function are left out.
     */
    public List<FunctionBean> getFunctionList(String ids) {
        List<FunctionBean> list = new ArrayList<>();
        for (String id : ids.split("&")) {
            try {
                FunctionBean bean = functions.get(Long.parseLong(id.trim()));
                if (bean != null) {
                    list.add(bean);
                }
            } catch (NumberFormatException e) {
                // an empty or broken entry
            }
        }
        return list;
    }

    /**
     * The user's often-used functions as an id list; empty until FunctionEditActivity saves some.
     */
    public String getOftenFunString() {
        return (String) SPUtil.get(context, OFTEN_FUN_KEY, "");
    }

    public void setOftenFunString(String ids) {
        SPUtil.put(context, OFTEN_FUN_KEY, ids);
    }

    /**
     * The screen of function id, or null when there is none.
     */
    public Class<?> getScreen(long id) {
        FunctionBean bean = functions.get(id);
        return bean == null ? null : bean.screen;
    }

    /**
     * One function: id, name and icon for the grids, and its screen.
     */
    public static class FunctionBean {
        private final long id;
        private final String name;
        private final int icon;
        private final Class<?> screen;

        FunctionBean(long id, String name, int icon, Class<?> screen) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.screen = screen;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }
    }
}
