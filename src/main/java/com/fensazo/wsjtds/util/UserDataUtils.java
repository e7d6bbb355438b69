package com.fensazo.wsjtds.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;

import java.util.Random;

/**
 * Default roles and bank cards stored at the first start, and the picture and bank-name helpers
 * of the screens. Pictures are kept as a mipmap id (decimal string) or as a path; the seeded
 * rows' mipmap ids are set again at each start, since ids change between builds.
 */
public class UserDataUtils {

    private static final String[] WX_NAMES = {"小明", "阿杰", "晴天", "木子", "大白"};
    private static final int[] WX_HEADS = {R.mipmap.role_wx_1, R.mipmap.role_wx_2,
            R.mipmap.role_wx_3, R.mipmap.role_wx_4, R.mipmap.role_wx_5};

    /**
     * The ZFB_ arrays are parallel: index i of each describes one role, so they must keep the same
     * length and order.
     */
    private static final String[] ZFB_NAMES = {"小雨", "老周", "阳光", "米粒"};
    private static final String[] ZFB_TRUE_NAMES = {"张雨", "周强", "李阳", "王丽"};
    private static final String[] ZFB_PHONES = {"13800000001", "13900000002", "13700000003",
            "13600000004"};
    private static final int[] ZFB_HEADS = {R.mipmap.role_zfb_1, R.mipmap.role_zfb_2,
            R.mipmap.role_zfb_3, R.mipmap.role_zfb_4};

    /**
     * BANK_NAMES and BANK_LAST4 are parallel; a card takes its name and last four digits from the
     * same index.
     */
    private static final String[] BANK_NAMES = {"中国银行", "工商银行", "招商银行", "建设银行",
            "农业银行", "浦发银行", "交通银行", "民生银行", "邮政储蓄", "农村信用社"};
    private static final String[] BANK_LAST4 = {"6693", "6594", "3318", "5548", "9948", "2207",
            "4126", "8035", "1752", "5543"};

    /**
     * setWxUsers inserts without checking, so seed only while this is false or the defaults are
     * added twice.
     */
    public static boolean hasWxUsers() {
        return BaseApplication.getDaoInstant().getShopUserBeanDao().count() > 0;
    }

    /**
     * The seeded roles carry the uuid "wx_" + index, by which updateWxUserIcon finds them.
     */
    public static void setWxUsers(Context context) {
        for (int i = 0; i < WX_NAMES.length; i++) {
            // The id is stored as its decimal text, which isResId and picture later recognise.
            SQLdaoManager.insert(new ShopUserBean(null, WX_NAMES[i], String.valueOf(WX_HEADS[i]), "wx_" + i));
        }
    }

    /**
     * A seeded role still showing its default (mipmap) avatar gets this build's id for it.
     */
    public static void updateWxUserIcon() {
        for (ShopUserBean user : SQLdaoManager.queryAllShopUser()) {
            for (int i = 0; i < WX_HEADS.length; i++) {
                // Only rows still holding a digits-only image are rewritten. An avatar the user
                // set as a path is kept.
                if (("wx_" + i).equals(user.getUuid()) && isResId(user.getImage())) {
                    user.setImage(String.valueOf(WX_HEADS[i]));
                    SQLdaoManager.update(user);
                }
            }
        }
    }

    public static boolean hasZfbUsers() {
        return BaseApplication.getDaoInstant().getZfbShopUserBeanDao().count() > 0;
    }

    public static void setZfbUsers(Context context) {
        for (int i = 0; i < ZFB_NAMES.length; i++) {
            // i is passed as the fourth field, so the seeded roles carry 0 to 3 there.
            SQLdaoManager.insert(new ZfbShopUserBean(null, ZFB_NAMES[i], String.valueOf(ZFB_HEADS[i]),
                    i, ZFB_PHONES[i], ZFB_TRUE_NAMES[i], false, "zfb_" + i));
        }
    }

    public static void updateZfbUserIcon() {
        for (ZfbShopUserBean user : BaseApplication.getDaoInstant().getZfbShopUserBeanDao().loadAll()) {
            for (int i = 0; i < ZFB_HEADS.length; i++) {
                // Matched by the uuid "zfb_" + index given in setZfbUsers, so changing that prefix
                // orphans the old rows.
                if (("zfb_" + i).equals(user.getUuid()) && isResId(user.getImage())) {
                    user.setImage(String.valueOf(ZFB_HEADS[i]));
                    SQLdaoManager.update(user);
                }
            }
        }
    }

    public static boolean hasBankDatas() {
        return BaseApplication.getDaoInstant().getBankCardBeanDao().count() > 0;
    }

    public static void setBankCards(Context context) {
        for (int i = 0; i < BANK_NAMES.length; i++) {
            // The icon comes from the bank name, so updateBankData can rebuild it from the name
            // alone.
            SQLdaoManager.insert(new BankCardBean(null, BANK_NAMES[i], BANK_LAST4[i], "",
                    String.valueOf(MyUtils.getBankImgRes(BANK_NAMES[i])), DeviceUtils.getUUID()));
        }
    }

    /**
     * Gives every card the icon id of its bank in this build.
     */
    public static void updateBankData() {
        // Unlike the role updates, this rewrites every card, including ones the user added.
        for (BankCardBean card : SQLdaoManager.queryAllBankCardBean()) {
            card.setIcon(String.valueOf(MyUtils.getBankImgRes(card.getName())));
            SQLdaoManager.update(card);
        }
    }

    /**
     * Empty or null is not an id, so it is passed to Glide as a path.
     */
    private static boolean isResId(String image) {
        return !TextUtils.isEmpty(image) && TextUtils.isDigitsOnly(image);
    }

    private static Object picture(String url) {
        // Glide loads an Integer as a resource id and a String as a path or URL. Passing
        // "2131558400" as a String would not find the picture.
        return isResId(url) ? (Object) Integer.valueOf(url) : url;
    }

    /**
     * Loads a picture given as a mipmap id (decimal string), or else as a path or URL.
     */
    public static void setImgUrl(Context context, ImageView imageView, String url) {
        Glide.with(context).load(picture(url)).into(imageView);
    }

    /**
     * As setImgUrl, cropped to a circle.
     */
    public static void setRoundedImgUrl(Context context, ImageView imageView, String url) {
        Glide.with(context).load(picture(url))
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * A random default WeChat avatar (mipmap id as a string).
     */
    public static String randomImage() {
        // The index is drawn below the array length, so every default avatar can be chosen and
        // none is out of range.
        return String.valueOf(WX_HEADS[new Random().nextInt(WX_HEADS.length)]);
    }

    /**
     * A random default Alipay avatar (mipmap id as a string).
     */
    public static String randomZfbImage() {
        return String.valueOf(ZFB_HEADS[new Random().nextInt(ZFB_HEADS.length)]);
    }

    /**
     * The bank's name as the Alipay screens (type 2) show it: the state banks with "中国" before
     * it, e.g. "工商银行" gives "中国工商银行". Other types and banks keep the name.
     */
    public static String getBankWidthChinaPrefix(int type, String bankName) {
        // Only type 2 is changed, and a null name passes through as null.
        if (type == 2 && bankName != null) {
            switch (bankName) {
                case "工商银行":
                case "建设银行":
                case "农业银行":
                    return "中国" + bankName;
                case "邮政储蓄":
                    // Here the whole name changes, not only a prefix: "邮政储蓄" becomes "中国邮政储蓄银行".
                    return "中国邮政储蓄银行";
            }
        }
        return bankName;
    }
}
