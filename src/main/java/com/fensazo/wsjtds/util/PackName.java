package com.fensazo.wsjtds.util;

/**
 * Holds package-name constants for related apps, and builders for fixed news, API and placement
 * identifiers.
 */
public class PackName {
    public final static String PACK_WSJTB = "com.gtdev5.wsjtw";
    public final static String PACK_WSDHSCQ = "com.junruy.wechat_creater";
    public final static String PACK_DHSCQ = "com.hehax.creater";
    public final static String PACK_DHSCQJTSQ = "com.hehax.chat_create_shot";
    public final static String PACK_ZGJT = "com.gtdev5.zgjt";
    public final static String PACK_ZGJT2 = "com.xindihe.zgjt2";
    public final static String PACK_WSZTB = "com.jtdev5.zuotubao";

    /**
     * The long overload puts two hyphens before the id, while the String overload below puts one.
     */
    public static String getZiXunUrl(long id) {
        return "http://news.example/h5/help/detail--" + id + ".html";
    }

    public static String getZiXunUrl(String id) {
        return "http://news.example/h5/help/detail-" + id + ".html";
    }

    public static String getApiUrl() {
        return "http://api.example/app/";
    }

    public static String getBannerId() {
        return "152";
    }

    public static String getSplashId() {
        return "151";
    }

    public static String getUserAddr() {
        return "";
    }
}
