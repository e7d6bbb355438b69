/*
 * Holds shared string keys, display labels, request codes, storage paths and a few mutable static
 * fields used across the app. The paths are built once, when the class loads, from the external
 * storage directory. getWXSecret reads a value from the update configuration that DataSaveUtils
 * has cached, and falls back to an empty string when it is absent.
 */
package com.fensazo.wsjtds.constant;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

import java.io.File;

public class Constants {

    public static final String PERSON_ID = "person_id";

    /**
     * Each MSG_ constant is a bracketed label for one kind of message. Code that compares against
     * them must match the exact text, brackets included.
     */
    public static final String MSG_TEXT = "[文本]";

    public static final String MSG_EMOJ = "[表情]";

    public static final String MSG_IMAGE = "[图片]";

    public static final String MSG_TRANSMIT = "[转发]";

    public static final String MSG_USERCARD = "[名片]";

    public static final String MSG_SOUND = "[语音]";

    public static final String MSG_TIME = "[时间]";

    public static final String MSG_TIPS = "[系统提示]";

    public static final String MSG_SOUNDCHAT = "[语音聊天]";

    public static final String MSG_VIEDIOCHAT = "[视频聊天]";

    public static final String MSG_SENDREDBAG = "[发红包]";

    public static final String MSG_GETREDBAG = "[收红包]";

    public static final String MSG_VEDIO = "[视频]";

    public static final String MSG_SENDMONEY = "[转账]";

    public static final String MSG_GETMONEY = "[收钱]";

    public static final String MSG_INVIDE_GROUP = "[邀请入群]";


    public static final String IS_ZFB_PERSON_ID = "is_zfb_person_id";

    public static final String PERSON_1_ID = "person_1_id";

    public static final String PERSON_1_NAME = "person_1_n";

    public static final String PERSON_1_IMAGE = "person_1_i";

    public static final String PERSON_2_ID = "person_2_id";

    public static final String PERSON_2_NAME = "person_2_n";

    public static final String PERSON_2_IMAGE = "person_2_i";

    public static final String GROUP_PERSON_ID = "person_group";

    public static final String IS_GREED_DAO = "is_greed_dao";

    public static final String IS_INIT_PERSON_DAO = "is_init_person_dao_new";

    public static final String IS_INIT_ZFB_PERSON_DAO = "is_init_zfb_person_dao_new";

    public static final String IS_INIT_DIALOG_SP = "is_init_dialog_sp_new";

    public static final String IS_INIT_BANKCARD_DAO = "is_init_bankcard_dao_new";

    public static final String BANK_CARD_ID = "bank_card_id";

    public static final String NAME = "截图王";
    public static final String PROMOTION_CODE = "Promotion_Code";
    //邀请码

    public static final String COUPONS = "coupons";
    //优惠券

    public static final String BATCH_PHOTOS = "batch_photos";
    //一键处理图片

    public static final String PREVIEW_PHOTO_INDEX = "keyOfPreviewPhotoIndex";
    public static final String PREVIEW_ALBUM_ITEM_INDEX = "keyOfPreviewAlbumItemIndex";
    public static final String PREVIEW_CLICK_DONE = "keyOfPreviewClickDone";
    //图片预览弹窗
    public static final String IS_CONFIRM_USER_AGREEMENT = "is_confirm_user_agreement";
    public static final String IS_CONFIRM_DISCLAIMER = "is_confirm_disclaimer";
    //声明页面，隐私协议页面

    public static final String PUZZLE_FILES = "keyOfPuzzleFiles";//拼接文件
    public static final String PUZZLE_FILE_IS_PHOTO = "keyOfPuzzleFilesTypeIsPhoto";//拼接文件的类型，是否为照片
    public static final String PUZZLE_SAVE_DIR = "keyOfPuzzleSaveDir";//拼接文件保存到哪个文件夹中
    public static final String PUZZLE_SAVE_NAME_PREFIX = "keyOfPuzzleSaveNamePrefix";//拼接文件的前缀

    public static final String PUZZLE_SAVE_NAME = "puzzle";//默认拼接文件的前缀

    public static final String PHOTOS_EDIT_PAGE = "photos_edit_page";// 水印保存的图片地址的合集

    /**
     * Kept apart from REQUEST_PERMISSION, which is 12, so the two results can be told apart where
     * both arrive at the same handler.
     */
    public static final int REQUEST_SETTING_APP_DETAILS = 14;//开启设置完成后的弹窗

    /**
     * Evaluated once, when the class is initialised, so later storage changes are not picked up.
     * This path and the next two have no trailing separator, while MUSIC_STORAGE_DIR and
     * SCREEN_VIDEO_PATH end with one, so callers must add "/" only for the former.
     */
    public static final String SAVE_PATH_VIDEO = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WSZUOT_VIDEOS";// 视频保存的文件夹

    public static final String TEMP_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TEMP_WATER";// 水印保存

    public static final String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WSZUOT_PHOTOS";// 图片保存

    /**
     * Concatenating the File object uses its toString, which is the path, so this gives the same
     * form as getAbsolutePath for an absolute directory.
     */
    public static final String MUSIC_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/music/";//音频保存地址

    /**
     * Not final, so any code can reassign it at runtime. The leading dot makes the folder hidden
     * in ordinary Unix-style listings.
     */
    public static String SCREEN_VIDEO_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + ".ScreenCaptures12" + File.separator;

    public static final String LOG_IN_FIRST = "log_in_first";

    public static final String LOG_IN_FIRST_STATUS = "log_in_first_status";

    public static final String PERSONAL_ADS_TYPE = "personal_ads_type";

    public static final String GROUP_CHAT_NAME = "group_chat_name";

    public static final String GROUP_CHAT_NO_TIP = "group_chat_no_tip";

    public static final String GROUP_CHAT_SHOW_NAME = "group_chat_show_name";

    public static final String GROUP_CHAT_USE_SOUND = "group_chat_use_sound";

    public static final String GROUP_CHAT_NUM = "group_chat_num";

    public static final String GROUP_CHAT_BACKGROUND = "group_chat_background";

    public static final String IP_ADDRESS = "ip_address";

    public static final String PERSON_CHAT_BACKGROUND = "person_chat_b";

    /**
     * FRIEND is 1, FRIEND_DELETE is 2 and FRIEND_STRANGE is 3. These values must stay distinct so
     * that a stored state maps back to exactly one of them.
     */
    public static final int FRIEND_DELETE = 2;

    public static final int FRIEND_STRANGE = 3;

    public static final int FRIEND = 1;

    public static final String FRIEND_STATE = "friend_state";

    public static final String WX_PAY_BG = "wx_pay_bg";

    public static final String WX_CHAT_USE_SOUND = "wx_chat_use_sound";

    public static final String WX_CHAT_WITH_NO_TIP = "wx_chat_with_no_tip";

    public static final String WX_ALONEVOICE_YINGYUE = "wx_alonevoice_yingyue";

    public static final String PERSON_GROUP = "person_group";

    public static final String CHAT_TYPE = "chat_type";

    public static final String CHAT_MSG_ID = "chat_msg_id";

    /**
     * Pairs with WX_MAIN_ALONE, which is 0. The two ints tell group and one-to-one chat apart,
     * separately from the string keys declared beside them.
     */
    public static final int WX_MAIN_GROUP =1;
    public static final String CHAT_WX_GROUP = "chat_wx_group";

    public static final int WX_MAIN_ALONE=0;
    public static final String CHAT_WX_ALONE = "chat_wx_alone";


    /**
     * Unlike the keys around it, this is not final and can be reassigned.
     */
    public static String CHAT_WX_ALONE_BG="CHAT_WX_ALONE_BG";

    public static final String APP_UPDATA_INFO = "app_updata_info";

    /**
     * updateBean, vip and isout are mutable static state shared by the whole process. Nothing here
     * assigns them: the references start as null and isout starts as false.
     */
    public static UpdateBean updateBean;

    public static final String APP_VIP = "app_vip";

    public static Vip vip;

    public static boolean isout;


    private String id = "vvGC5Qh46VCEQFNd";

    private String encodedData = "xpX6jHYhYSCOboo2Kj21QPW2fc7VkVAFJdvrXVatWMLI1At3i5HGrG79Z6kPKCcWeksdNiLYaSippJX3HHZci5UIo4v4k8z8rHPuw6eggVaDJEaO2UFGOvtPPddhBL8Pq8qyUP4gOuEF3nRMvEepvplWrRbrYgl2hgnyIypT6mHVluKkmPqqsBk74w6L93U3xYTXOeS4eahmN7UNbMubNPmwVwCksJRSH3FXOI7vLJkkb2Ng2vtUDDAYCVb3kWRDSi9BgwwWdFzIdtwXYslcd24PJvyOtHM6d6n24CCJjaiDpu2akQV8t7LOJCz2xVkjUnEWl3KxM1qd5dK3kofqncDq3ZMoGQ8ydEm4Vp37qI5UbfoVtcpzTXQOQvWmwS6TRFelyOCsEyFypIAzF3zAKVZX8WxPSr5sRDFiiMCsjwvnqE6SBqXsQNeUOwd1hb2FN4rHGtOjKtPNXT9FSq9r6cvGnis4zVgLv4gXxqhuSqMGRn1SQSiYMyl67rawWdGI633FXVqsIeWdmP5aLBjEZ3qU51V3rUdFRu5v5qbocz1Oa5UKzt4pxUXWTz1dRupGeO4vCk3GDRL6lOX2wOvYT6yMEUGPhx9VuK2hEEeuYScxNMPpfCHDjR65Nz9ZvcTqxFArtchCz6JbughR2qkybSPlOy8g9QUrlQjwtfoPzXc5WgEhGpKfnTcBKCCXFRTbhsTiDINngsZFreOc8neTkGMTJvgI8zCBIBEdeVFZMHvUGXCtmzZQfw597MXJlTkqwKfTiMdJQtLqzoaykp5MbAFO8V5vpkVRxY2WUnj24jVGvRB63UU1qPjpMkPHhFoqWdp4LJLfXRSLZlam2cGzdSAudvVMWSAJtLdzaajyi7CCjk6HPoPimhDfS15hx9kzC4Uec7aOnUxf4F78p5f1PWcpcyS1odmhLSpEXLVQWqG8przwdaDr5Fg5DjtbxiObcy9uyl6hl3BXYYkfTKaJ8S6Ao4PDQg8SrAinOVtkfftIWqCR2mDOmlRUjPENr45b";

    /**
     * Returns the configured value only when the cached update bean, its config and the value are
     * all present, with the value non-empty. Otherwise it returns "". The local variable shadows
     * the static updateBean field, so that field is neither read nor changed here. Only whether
     * the value was found is logged, never the value itself.
     */
    public static String getWXSecret() {
        UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();
        if (updateBean != null && updateBean.getConfig() != null && !TextUtils.isEmpty(updateBean.getConfig().getWxsecret())) {
            String featureData = updateBean.getConfig().getWxsecret();
            Log.i("getWXSecret","getWXSecret found");
            return featureData;
        }else {
            Log.i("getWXSecret","getWXSecret");
            return "";
        }
    }

    /**
     * Returns the key constant itself, not any value stored under it.
     */
    public static String getIsInitDialogSp() {
        return IS_INIT_DIALOG_SP;
    }
    public static final int REQUEST_PERMISSION = 12;//请求权限的请求码

    public static final String FILE_PROVIDER = "com.fensazo.wszuot.fileprovider";
}
