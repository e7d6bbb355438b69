/*
 * Gathers the string keys that one screen puts into an Intent and another reads back, so both
 * sides use the same constant instead of retyping a literal. Each name's prefix groups it by the
 * screen it feeds, such as REDBAG_, TRANSFER_, ZFBTX_, ZFBZZ_ or YEB_. The constants fix only the
 * key, not the extra's type, so the writer and reader must agree on the type. For example, an
 * extra put as an int and read with getStringExtra gives null.
 */
package com.fensazo.wsjtds.constant;

/**
 * Intent extra keys that the set screens put and the preview screens read; every value is
 * distinct. BrowserActivity reads "title" and "url".
 */
public class FunctionCons {
    /**
     * Keep these two values as they are unless the browser screen's reads change along with them.
     */
    public static final String BROWSER_TITLE = "title";
    public static final String BROWSER_URL = "url";
    /**
     * Unprefixed like TIME, so any screen reading "charge" gets whatever the sender put under it;
     * each reader must agree on its type.
     */
    public static final String CHARGE = "charge";
    public static final String MAKECASH_CARDINFO = "makecash_cardinfo";
    public static final String MAKECASH_CHARGE = "makecash_charge";
    public static final String MAKECASH_TIME = "makecash_time";
    public static final String PAY_CHARGE = "pay_charge";
    /**
     * The string is spelled differently from the name. Extras match on the exact string, so
     * readers must use this constant rather than retyping the word.
     */
    public static final String PAY_GONGZHONGHAO = "pay_gongzhognhao";
    public static final String PAY_NAME = "pay_name";
    public static final String PAY_PERSONID = "pay_personid";
    /**
     * As with PAY_GONGZHONGHAO, the value differs from the name's spelling; match it through the
     * constant.
     */
    public static final String PAY_TIME = "pay_tiem";
    public static final String PAY_TYPE = "pay_type";
    public static final String QQCOUNT_BGPATH = "qqcount_bgpath";
    public static final String QQCOUNT_CHARGE = "qqcount_charge";
    public static final String QQCOUNT_QQCOIN = "qqcount_qqcoin";
    public static final String QRCODE_STRING = "qrcode_string";
    public static final String QRCODE_TYPE = "qrcode_type";
    /**
     * Red packet keys: sender and receiver ids, amount, count, wish and state flags all travel in
     * one intent. A boolean missing from the intent falls back to the default the reader passes to
     * getBooleanExtra.
     */
    public static final String REDBAG_CHARGE = "redbag_charge";
    public static final String REDBAG_GETER_ID = "redbag_geter_id";
    public static final String REDBAG_HASGET = "redbag_hasget";
    public static final String REDBAG_ISSEND = "redbag_issend";
    public static final String REDBAG_LQT_STATE = "redbag_lqt_state";
    public static final String REDBAG_MS = "redbag_ms";
    public static final String REDBAG_NUMBER = "redbag_number";
    public static final String REDBAG_SENDER_ID = "redbag_sender_id";
    public static final String REDBAG_TIME = "redbag_time";
    public static final String REDBAG_WISH = "redbag_wish";
    public static final String SCREEN_MY = "screen_my";
    public static final String SCREEN_OTHER = "screen_other";
    public static final String TIME = "time";
    /**
     * Transfer keys carry the send time and the receive time as two separate extras.
     */
    public static final String TRANSFER_CHARGE = "transfer_charge";
    public static final String TRANSFER_GET_TIME = "transfer_get_time";
    public static final String TRANSFER_ISGET = "transfer_isget";
    public static final String TRANSFER_LQT = "transfer_lqt";
    public static final String TRANSFER_LQT_DESC = "transfer_lqt_desc";
    public static final String TRANSFER_NAME = "transfer_name";
    public static final String TRANSFER_SEND_TIME = "transfer_send_time";
    public static final String YEB_ALL_CHARGE = "yeb_all_charge";
    public static final String YEB_ALL_GETCHARGE = "yeb_all_getcharge";
    public static final String YEB_BG = "yeb_bg";
    public static final String YEB_MILLION_GOOD = "yeb_million_good";
    public static final String YEB_SEVENDAYS_GOOD = "yeb_sevendays_good";
    public static final String YUELIST = "yuelist";
    public static final String ZFBJF_COUNT = "zfbjf_count";
    /**
     * Alipay withdrawal keys (ZFBTX_) are separate from the transfer keys (ZFBZZ_) below, even
     * though both carry a charge and a bill type.
     */
    public static final String ZFBTX_BILLTYPE = "zfbtx_billtype";
    public static final String ZFBTX_CARDID = "zfbtx_cardid";
    public static final String ZFBTX_CHARGE = "zfbtx_charge";
    public static final String ZFBTX_GETTIME = "zfbtx_gettime";
    public static final String ZFBTX_ISNEEDREDUCE = "zfbtx_isneedreduce";
    public static final String ZFBTX_MAKETIME = "zfbtx_maketime";
    public static final String ZFBTX_NAME = "zfbtx_name";
    public static final String ZFBZZ_BILLTYPE = "zfbzz_billtype";
    public static final String ZFBZZ_CHARGE = "zfbzz_charge";
    public static final String ZFBZZ_DEALSTATE = "zfbzz_dealstate";
    public static final String ZFBZZ_ISAA = "zfbzz_isaa";
    public static final String ZFBZZ_ISFRIEND = "zfbzz_isfriend";
    public static final String ZFBZZ_ISGET = "zfbzz_isget";
    public static final String ZFBZZ_ISGETBYCODE = "zfbzz_isgetbycode";
    public static final String ZFBZZ_ISSHOWRECORD = "zfbzz_isshowrecord";
    public static final String ZFBZZ_ISYHK = "zfbzz_isyhk";
    public static final String ZFBZZ_ORDER_NUMBER = "zfbzz_order_number";
    public static final String ZFBZZ_PAYTYPE = "zfbzz_paytype";
    public static final String ZFBZZ_PERSONID = "zfbzz_personid";
    public static final String ZFBZZ_RANDOMNUMBER = "zfbzz_randomnumber";
    public static final String ZFBZZ_REASON = "zfbzz_reason";
    /**
     * Names are kept in alphabetical order; a new key goes in its place and needs a value not used
     * above.
     */
    public static final String ZFBZZ_TIME = "zfbzz_time";
}
