/*
 * Base for the app's screens: onCreate inflates the subclass layout, binds views, then runs the
 * subclass hooks initView and initData in that order, and the rest is shared helpers for toasts,
 * title bars, dialogs, image picking, folder setup and VIP checks. Payments follow two paths.
 * Alipay orders are created on the server, paid with PayTask on a worker thread, and the result
 * map is posted to mHandler, which refreshes VIP data through updataVip and notifies the
 * registered PaysuccessListener. WeChat orders are filled into a PayReq and handed to the WeChat
 * SDK, and their result never reaches mHandler. The payment methods share mHandler, PayListener,
 * vipDialog and the lazily built ProgressDialog.
 */
package com.fensazo.wsjtds.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.ApliyBean;
import com.gtdev5.geetolsdk.mylibrary.beans.OdResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.model.AppDataModel;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonSetActivity;
import com.fensazo.wsjtds.ui.activity.person.ZfbPersonSetActivity;
import com.fensazo.wsjtds.ui.dialog.BottomDialog;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.ui.dialog.VipDialog;
import com.fensazo.wsjtds.ui.interfaces.OnDialogClickListener;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.util.PayResult;
import com.fensazo.wsjtds.util.SPUtil;
import com.fensazo.wsjtds.widget.CustomDatePicker;
import com.fensazo.wsjtds.widget.CustomProgressDialog;
import com.fensazo.wsjtds.widget.DisclaimerDialog;
import com.fensazo.wsjtds.widget.PermissionDialog;
import com.fensazo.wsjtds.widget.StoragePermissions;
import com.fensazo.wsjtds.zt.MemoryManager;
import com.fensazo.wsjtds.zt.VIPDataToFile;
import com.fensazo.wsjtds.zt.bean.DrpApliyBean;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Subclasses supply the layout id and the two init hooks. Helpers that use mContext or mActivity
 * only work after onCreate has set them.
 */
public abstract class BaseActivity extends BaseGTActivity {
    /**
     * Built on first use by showProgressDialog and then reused; only the WeChat payment methods
     * show and hide it.
     */
    ProgressDialog dialog;
    /**
     * Set to this in onCreate and null before it, so field initializers and anything running
     * before onCreate cannot use it.
     */
    public Context mContext;
    public Activity mActivity;
    /**
     * Holds one listener at a time; setPayListener replaces it, and while it is null the payment
     * handler still shows its toasts but notifies nobody.
     */
    private PaysuccessListener PayListener;
    public static String USER_NAME = "username";
    /**
     * Static, so one value is shared by every activity instance in the process.
     */
    public static int int_login;
    public static int vipInt;
    public DisclaimerDialog mDisclaimerDialog;
    /**
     * Static and shared by all screens; it starts false.
     */
    public static boolean showWebPageByIpAddress = false;
    /**
     * Holds the dialog last built by showVipDialog(boolean, ...), so a successful Alipay payment
     * can close it; earlier dialogs are no longer referenced here.
     */
    private VipDialog vipDialog;

    /**
     * Both bucket labels are read from string resources in onCreate and stay null until then.
     */
    public String BUCKET_ALL;
    public String BUCKET_LOCAL;
    MemoryManager mem = new MemoryManager();
     /**
      * Field initializers run before the constructor body, so the SD card path is resolved when
      * the activity object is created, before onCreate.
      */
     String mems = mem.getPhoneInSDCardPath();
     public String vipPath = mems + "/data/.vipPathWSJT03.txt";
     /**
      * Every instance builds its own VIPDataToFile over the same file path under the SD card root.
      */
     public VIPDataToFile vipDataToFile = new VIPDataToFile(vipPath);
    /**
     * The message "what" tag used by every Alipay worker thread in this class; handleMessage acts
     * only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the activity, the
     * main thread, so toasts, dialog dismissal and listener calls below run on the UI thread even
     * though the payment threads post to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            // updataVip only starts an asynchronous request, so the dialog
                            // dismissal and PaySuccess below run before the refreshed VIP data has
                            // arrived.
                            updataVip();
                            if (vipDialog != null)
                                vipDialog.dismiss();//使用在点击支付购买VIP的状态下，支付成功关闭支付界面。回调中刷新UI
                            if (PayListener != null) {
                                PayListener.PaySuccess();
                            }
                            break;
                        // Both codes share one toast and are still reported to the listener as
                        // PayFail with the raw status.
                        case "8000":
                        case "6004":
                            ToastUtils.showShortToast("正在处理中");
                            if (PayListener != null) {
                                PayListener.PayFail(payResult.getResultStatus());
                            }
                            break;
                        case "4000":
                            ToastUtils.showShortToast("订单支付失败");
                            if (PayListener != null) {
                                PayListener.PayFail(payResult.getResultStatus());
                            }
                            break;
                        case "5000":
                            ToastUtils.showShortToast("重复请求");
                            if (PayListener != null) {
                                PayListener.PayFail(payResult.getResultStatus());
                            }
                            break;
                        case "6001":
                            ToastUtils.showShortToast("已取消支付");
                            if (PayListener != null) {
                                PayListener.PayFail(payResult.getResultStatus());
                            }
                            break;
                        case "6002":
                            ToastUtils.showShortToast("网络连接出错");
                            if (PayListener != null) {
                                PayListener.PayFail(payResult.getResultStatus());
                            }
                            break;
                        // Any status not listed above gets the generic failure toast and is passed
                        // to PayFail unchanged.
                        default:
                            ToastUtils.showShortToast("支付失败");
                            if (PayListener != null) {
                                PayListener.PayFail(payResult.getResultStatus());
                            }
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Order matters: the content view must exist before ButterKnife binds fields to it, and
     * initView runs on bound views before initData fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        ButterKnife.bind(this);

        mContext = this;
        mActivity = this;
        BUCKET_ALL = getString(R.string.bucket_all);
        BUCKET_LOCAL = getString(R.string.bucket_local);
        // These static date formats are reset each time a screen is created, so a format set by
        // one screen does not carry over to the next.
        CustomDatePicker.mCurrent_Format = "";
        CustomDatePicker.mCurrent_Change_Format = "";
        initView();
        initData();
    }

    /**
     * Run by the preview screens. When the server marks the screen's function VIP-only (SPUtil
     * "fun_vip_name", written at start) and the user is not VIP, the VIP dialog is shown instead
     * of the preview: "开通VIP" opens VipActivity, and either button closes the preview.
     */
    protected void checkVipNeed() {
        // The id comes from the launching Intent's "fun_id" extra; an Intent with no extras counts
        // as having no id.
        Object funId = getIntent().getExtras() == null ? null : getIntent().getExtras().get("fun_id");
        // A leading "&" is added so every id can be matched as "&id&". For a stored value "3&17&"
        // the search text is "&3&17&": id 17 matches, while id 1 does not match inside "17".
        String vipFuns = "&" + SPUtil.get(mContext, "fun_vip_name", "");
        // Because && binds tighter than ||, the method returns when there is no id, when the id is
        // not listed, or when the user is VIP and the VIP period has not expired.
        if (funId == null || !vipFuns.contains("&" + funId + "&")
                || DataSaveUtils.getInstance().isVip() && !AppDataModel.getInstance().IsVipOutOffTime()) {
            return;
        }
        // The exit button is shown; whichever button is pressed, the screen finishes, and only the
        // open button first starts VipActivity.
        showVipDialog(true, (dialog, view) -> {
            if (view.getId() == R.id.tv_vip_open) {
                startActivity(new Intent(this, VipActivity.class));
            }
            finish();
        });
    }

    /**
     * Called once, from onCreate, and passed straight to setContentView.
     */
    protected abstract int getLayoutID();

    /**
     * Runs after the layout is set and fields are bound, and before initData.
     */
    protected abstract void initView();

    /**
     * Runs last in onCreate, after initView.
     */
    protected abstract void initData();

    /**
     * Null or empty text shows nothing. A message containing "错误代码(" loses everything up to and
     * including the first ")" in the whole string, so "错误代码(12)abc" is shown as "abc".
     */
    public void showToastShort(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (msg.contains("错误代码(")) {
            int end = msg.indexOf(")");
            msg = msg.substring(end + 1, msg.length());
        }
        // Uses the custom toast_layout view and sits 67dp above the bottom edge instead of the
        // system default place.
        Toast toast = new Toast(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_layout, null);
        TextView tv = view.findViewById(R.id.toast_text);
        tv.setText(msg);
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.Dp2Px(mContext, 67));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * The resource id is resolved to its string, so the same empty check and prefix stripping
     * apply.
     */
    public void showToastShort(int msg) {
        showToastShort(getString(msg));
    }

    /**
     * Strips the prefix the same way as showToastShort, but shows a plain system toast for the
     * long duration.
     */
    public void showToastLong(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (msg.contains("错误代码(")) {
            int end = msg.indexOf(")");
            msg = msg.substring(end + 1, msg.length());
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing once the stored flag is true, or while the dialog is already on screen. One
     * DisclaimerDialog is kept and reused across calls.
     */
    public void showDisclaimer() {
        if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
            return;
        }
        if (mDisclaimerDialog != null && mDisclaimerDialog.isShowing()) {
            return;
        }
        if (mDisclaimerDialog == null) {
            mDisclaimerDialog = new DisclaimerDialog(this);
        }
        // The listener is set again on each call. A refusal writes false, so the disclaimer comes
        // back on the next call, and only acceptance stops it.
        mDisclaimerDialog.setOnDialogClickListener(isOk -> {
            if (isOk) {
                SpUtils.getInstance().putBoolean("is_confirm_disclaimer", true);
            } else {
                SpUtils.getInstance().putBoolean("is_confirm_disclaimer", false);
            }

            // Checked so the dialog window is not touched while the activity is finishing.
            if (!isFinishing()) {
                mDisclaimerDialog.dismiss();
            }
        });
        if (!isFinishing()) {
            mDisclaimerDialog.show();
        }
    }

    /**
     * Logs at error level under one fixed tag for all screens.
     */
    public void showLog(String msg) {
        Log.e("zeoy92", msg);
    }

    /**
     * Each setTitle overload finds the included view with id title and only logs when it is
     * missing. Inside it, the children looked up here are used without null checks, so the include
     * must contain them. This overload sets both icons and makes the right icon visible.
     */
    public void setTitle(int left_res, String text, int right_res, View.OnClickListener left, View.OnClickListener right) {
        View view = findViewById(R.id.title);
        if (view != null) {
            ImageView iv_back = view.findViewById(R.id.iv_title_left);
            ImageView iv_right = view.findViewById(R.id.iv_title_right);
            TextView tv_title = view.findViewById(R.id.tv_title_tetxt);

            iv_back.setImageResource(left_res);
            iv_right.setImageResource(right_res);
            iv_right.setVisibility(View.VISIBLE);
            tv_title.setText(text);

            iv_back.setOnClickListener(left);
            iv_right.setOnClickListener(right);
        } else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    /**
     * Only the right icon and the title text change; the left button keeps whatever image and
     * click handling the layout gives it.
     */
    public void setTitle(String text, int right_res, View.OnClickListener right) {
        View view = findViewById(R.id.title);
        if (view != null) {
            ImageView iv_back = view.findViewById(R.id.iv_title_left);
            ImageView iv_right = view.findViewById(R.id.iv_title_right);
            TextView tv_title = view.findViewById(R.id.tv_title_tetxt);


            iv_right.setImageResource(right_res);
            tv_title.setText(text);

            iv_right.setOnClickListener(right);
        } else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    /**
     * Swaps the right icon for a visible text button, and the back icon finishes the screen.
     */
    public void setTitle(String text, String rightText, View.OnClickListener right) {
        View view = findViewById(R.id.title);
        if (view != null) {
            ImageView iv_back = view.findViewById(R.id.iv_title_left);
            ImageView iv_right = view.findViewById(R.id.iv_title_right);
            TextView tv_title = view.findViewById(R.id.tv_title_tetxt);
            TextView tv_right = view.findViewById(R.id.tv_title_right);

            // Only the right icon and the title are null-checked; tv_title_right and the back icon
            // must be present in the include.
            if (iv_right != null)
                iv_right.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(rightText);

            if (tv_title != null)
                tv_title.setText(text);

            tv_right.setOnClickListener(right);
            iv_back.setOnClickListener(v -> {
                finish();
            });
        } else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    /**
     * color_res goes straight to setBackgroundColor, so it must be an ARGB color value, not a
     * resource id, unlike initStatusBar, which resolves an id with getColor.
     */
    public void setTitle(int left_res, String text, int color_res, View.OnClickListener left) {
        View view = findViewById(R.id.title);
        if (view != null) {
            ImageView iv_back = view.findViewById(R.id.iv_title_left);
            TextView tv_title = view.findViewById(R.id.tv_title_tetxt);

            iv_back.setImageResource(left_res);
            tv_title.setText(text);

            iv_back.setOnClickListener(left);

            view.setBackgroundColor(color_res);
        } else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    /**
     * Sets only the text and makes the back icon finish the screen.
     */
    public void setTitle(String text) {
        View view = findViewById(R.id.title);
        if (view != null) {
            ImageView iv_back = view.findViewById(R.id.iv_title_left);
            TextView tv_title = view.findViewById(R.id.tv_title_tetxt);

            tv_title.setText(text);
            iv_back.setOnClickListener(v -> finish());

        } else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    /**
     * requestCode comes back to onActivityResult.
     */
    public void getMediaImage(int requestCode) {
        // Without the storage permission this asks for it first; the picker opens once it is
        // granted.
        if (!XXPermissions.isGranted(mContext, StoragePermissions.Permissions)) {
            // The explanation dialog is shown before the system request, so the user sees why
            // storage is needed while the request is open.
            PermissionDialog.showDialog(mContext, "权限使用说明：", "储存权限：获取文件");
            XXPermissions.with(mContext).permission(StoragePermissions.Permissions).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    PermissionDialog.getDialog(mContext).dismiss();
                    // Calls itself so the permission check runs again before the picker opens.
                    getMediaImage(requestCode);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // Runs the interface's default denial handling before the dialog below is
                    // closed.
                    OnPermissionCallback.super.onDenied(permissions, never);
                    // The explanation dialog opened above is closed on denial too.
                    PermissionDialog.getDialog(mContext).dismiss();
                    ToastUtils.showShortToast("您已拒绝储存权限，请手动前往设置页授权");
                }
            });
            // Returns here because the picker is opened by the callback above, not on this pass.
            return;
        }

        //准备好获取图片的意图
        Intent entryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //开启转场的activity，在onActivityResult接受返回结果
        startActivityForResult(
                entryIntent,
                requestCode);
    }


    /**
     * Tries the path as an integer drawable id first. Integer.valueOf throws on non-numeric text,
     * so a path such as "/sdcard/a.jpg" falls to the catch and is loaded as a string, while
     * "2131230890" is loaded as a resource. Both ways use 5dp rounded corners.
     */
    public void trySetImage(final ImageView v, final String path) {
        try {
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 5)));
            Glide.with(mContext).load(Integer.valueOf(path)).apply(options)
                    .into(v);
        } catch (Exception e) {
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 5)));
            Glide.with(mContext).load(path).apply(options)
                    .into(v);
        }
    }

    public String getImagePath(Intent data) {
        String path = "";
        if (data != null && data.getData() != null) {

            Uri selectUri = data.getData();
            if (!TextUtils.isEmpty(selectUri.getAuthority())) {
                Log.e("BaseActivity", "selecturi:" + selectUri);

                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(
                        selectUri, filePathColumn, null,
                        null, null);

                if (null != cursor) {
                    // Reads the first row only; if the query returns no cursor, the path stays "".
                    cursor.moveToFirst();
                    int column_index = cursor
                            .getColumnIndex(filePathColumn[0]);
                    path = cursor.getString(column_index);
                    cursor.close();
                    cursor = null;
                }
            } else {
                path = selectUri.getPath();
            }
        }

        return path;
    }

    /**
     * getCallingActivity is only set when this screen was started for a result; otherwise the
     * method returns null. The package name is removed from the class name, then ".activity.": for
     * package "com.example.app" and class "com.example.app.activity.MainActivity" the result is
     * "MainActivity".
     */
    public String getStartClassName() {
        ComponentName componentName = getCallingActivity();
        if (componentName == null) {
            return null;
        }

        String classNameString = componentName.getPackageName()
                .toString();
        classNameString = componentName
                .getClassName().replace(classNameString, "").replace(".activity.", "");

        return classNameString;
    }

    /**
     * On OK the listener's OnDialogOK runs before the dismiss; on cancel the dialog is dismissed
     * first and then OnDialogExit runs. The texts are set after show(), and they are still set
     * when the activity is finishing and the dialog was not shown.
     */
    public void ShowTipDialog(String tips, String text, String okText, OnDialogClickListener dialogClick) {
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        dialog.setOnCenterClickListener((clicked, view) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                dialogClick.OnDialogOK();
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
            if (view.getId() == R.id.dialog_bt_dis) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                dialogClick.OnDialogExit();
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setText(R.id.dialog_tv_title, tips);
        dialog.setText(R.id.dialog_tv_text, text);
        dialog.setText(R.id.dialog_bt_ok, okText);


    }

    //  activity之间跳转封装
    public void setActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The same dialog with the OK button text fixed to "确定".
     */
    public void ShowTipDialog(String tips, String text, OnDialogClickListener dialogClick) {
        ShowTipDialog(tips, text, "确定", dialogClick);
    }

    /**
     * With no user, the person list opens for a result; otherwise the user's id is passed on with
     * isZFB false.
     */
    protected void showUserEditDialog(ShopUserBean shopUserBean, int requestCode) {
        if (shopUserBean == null) {
            startActivityForResult(new Intent(mActivity, PersonListActivity.class), requestCode);

        } else {
            showUserEditDialog(shopUserBean.get_id(), requestCode, false);
        }

    }

    /**
     * A null id goes straight to the person list. Otherwise a bottom dialog offers change or edit.
     * Both paths use the same requestCode, so onActivityResult cannot tell them apart by the code
     * alone.
     */
    protected void showUserEditDialog(Long userId, int requestCode, boolean isZFB) {
        if (userId == null) {
            Intent intent = new Intent(mActivity, PersonListActivity.class);
            if (isZFB) {
                intent.putExtra("is_zfb_person_id", true);
            }
            startActivityForResult(intent, requestCode);
        } else {
            // The two ids are the clickable rows that are passed to the listener below.
            BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_change_user_layout, new int[]{R.id.ll_group_changeuser, R.id.ll_group_edituser});
            dialog.setOnBottomItemClickListener((clicked, view) -> {
                switch (view.getId()) {
                    case R.id.ll_group_changeuser:
                        Intent intent = new Intent(mActivity, PersonListActivity.class);
                        if (isZFB) {
                            intent.putExtra("is_zfb_person_id", true);
                        }
                        startActivityForResult(intent, requestCode);
                        break;
                    case R.id.ll_group_edituser:
                        //打开当前用户的编辑界面
                        Intent editIntent = new Intent(mActivity, PersonSetActivity.class);
                        if (isZFB) {
                            // editIntent starts out for PersonSetActivity, and setClass here
                            // replaces it with ZfbPersonSetActivity.
                            editIntent.setClass(mActivity, ZfbPersonSetActivity.class);
                            editIntent.putExtra("is_zfb_person_id", true);
                        } else {
                            // Sets the class the Intent already had, so the non-ZFB edit screen
                            // stays PersonSetActivity.
                            editIntent.setClass(mActivity, PersonSetActivity.class);
                        }
                        // The id is put as a Long extra, so the edit screen must read it as a
                        // long.
                        editIntent.putExtra("person_id", userId);
                        startActivityForResult(editIntent, requestCode);
                        break;
                }
            });

            if (!isFinishing()) {
                dialog.show();
            }
            // The heading text is set after show(), as in ShowTipDialog.
            dialog.setText(R.id.textView15, getString(R.string.userset));
        }

    }

    /**
     * A null class is ignored instead of building an Intent.
     */
    public void startActivityS(Class cls) {
        if (cls == null)
            return;
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    // 状态栏
    protected void initStatusBar() {
        // Only above API 19; on older devices the status bar is left unchanged. Uses the grey home
        // background with the last argument false.
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this,
                    this.getResources().getColor(R.color.home_back_grey), false);
        }
    }

    /**
     * backColor is a color resource id resolved with getColor; the last argument is fixed to
     * false.
     */
    protected void initStatusBar(int backColor) {
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this,
                    this.getResources().getColor(backColor), false);
        }
    }

    /**
     * Same as above, but the caller chooses the last StatusBarCompat argument.
     */
    protected void initStatusBar(int backColor, boolean darkMode) {
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this,
                    this.getResources().getColor(backColor), darkMode);
        }
    }

    /**
     * Replaces any earlier listener; it is called on the main thread from mHandler after an Alipay
     * payment.
     */
    public void setPayListener(PaysuccessListener listener) {
        this.PayListener = listener;
    }

    /**
     * An empty url returns before anything is started; otherwise the system picks an app to view
     * the Uri.
     */
    public void openActionView(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        if (content_url == null || Utils.isEmpty(url)) {
            return;
        }
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Alipay payment for a package type. The order is created through HttpUtils.postOrder with
     * fixed arguments around packageType. On success the server's package_str is the order string
     * that PayTask.payV2 pays on a new thread, and the result map travels to mHandler under
     * SDK_PAY_FLAG.
     */
    protected void pay(int packageType) {
        boolean networkAvailable = Utils.isNetworkAvailable(mContext);
        if (networkAvailable) {

            HttpUtils.getInstance().postOrder(1, packageType, 0, 2, new BaseCallback<ApliyBean>() {

                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    ToastUtils.showShortToast("链接超时");
                }

                @Override
                public void onSuccess(Response response, ApliyBean apliyBean) {
                    // Non-2xx responses and null beans end silently; a bean that reports failure
                    // shows the server's message.
                    if (response.isSuccessful()) {
                        if (apliyBean == null) {
                            return;
                        }
                        if (apliyBean.isIssucc()) {
                            String orderInfo = apliyBean.getPackage_str();   // 订单信息
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(mActivity);
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else {
                            ToastUtils.showShortToast(apliyBean.getMsg());
                        }
                    }
                }

                // Errors reported here give the user no message and reach no listener.
                @Override
                public void onError(Response response, int errorCode, Exception e) {
                }
            });

        } else {
            showToastShort("网络连接失败，请先开启网络");
        }
    }

    /**
     * Same flow as pay(int), but the order is created through HttpsUtils.postOrderDrp with channel
     * 2 and the caller's param; its body matches zfb_Pay line for line.
     */
    protected void pay(int packageType, String param) {
        boolean networkAvailable = Utils.isNetworkAvailable(mContext);

        if (networkAvailable) {
            HttpsUtils.postOrderDrp(packageType, 2, param, new BaseCallback<DrpApliyBean>() {

                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    ToastUtils.showShortToast("链接超时");
                }

                @Override
                public void onSuccess(Response response, DrpApliyBean apliyBean) {
                    if (response.isSuccessful()) {
                        if (apliyBean == null) {
                            return;
                        }
                        if (apliyBean.isIssucc()) {
                            String orderInfo = apliyBean.getPackage_str();   // 订单信息
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(mActivity);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else {
                            ToastUtils.showShortToast(apliyBean.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                }
            });
        } else {
            showToastShort("网络连接失败，请先开启网络");
        }
    }


    /**
     * WeChat payment through HttpUtils.PostOdOrder; it differs from pay(int) only in the fourth
     * argument, 1 here and 2 there. When the network is unavailable, nothing is shown.
     */
    protected void wxPay(int packageType) {
        boolean networkAvailable = Utils.isNetworkAvailable(mContext);

        if (networkAvailable) {
            HttpUtils.getInstance().PostOdOrder(1, packageType, 0, 1, new BaseCallback<OdResultBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onSuccess(Response response, OdResultBean odResultBean) {
                    // A failed order shows the server's message. A successful one registers the
                    // returned appid, copies the bean's fields into a PayReq and hands it to the
                    // WeChat SDK, so the payment result is not routed through mHandler.
                    if (odResultBean != null && !odResultBean.isIssucc()) {
                        ToastUtils.showShortToast(odResultBean.getMsg());
                    }
                    if (odResultBean != null && odResultBean.isIssucc()) {

                        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, odResultBean.getAppid(), false);
                        msgApi.registerApp(odResultBean.getAppid());
                        PayReq request = new PayReq();
                        request.appId = odResultBean.getAppid();
                        request.partnerId = odResultBean.getPartnerId();
                        request.prepayId = odResultBean.getPrepayid();
                        request.nonceStr = odResultBean.getNonce_str();
                        request.timeStamp = odResultBean.getTimestramp();
                        request.packageValue = odResultBean.getPackage_str();
                        request.sign = odResultBean.getSign();
                        msgApi.sendReq(request);

                    }

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                }
            });

        }
    }

    /**
     * Fetches the latest account data. On success it is written to DataSaveUtils, AppDataModel and
     * the static Constants fields, so code that reads any of these sees the new VIP state; null
     * beans, failures and errors change nothing.
     */
    protected void updataVip() {

        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                if (updateBean == null) {
                    return;
                }
                if (updateBean.getIssucc()) {

                    DataSaveUtils.getInstance().saveAppData(updateBean);
                    AppDataModel.getInstance().saveUpdate(updateBean);
                    Constants.vip = updateBean.getVip();
                    Constants.updateBean = updateBean;
                    // The expiry flag is copied into its own static field next to the whole vip
                    // object.
                    Constants.isout = updateBean.getVip().isIsout();
                    Log.i("updatavip_log", "updateBean.getIssucc");
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Each call builds a new VipDialog and overwrites vipDialog, so the payment handler can
     * dismiss only the latest one.
     */
    protected void showVipDialog(boolean showExit,VipDialog.OnCenterItemClickListener listener) {
        vipDialog = new VipDialog(mContext,showExit,listener);
        if (!isFinishing()) {
            vipDialog.show();
        }
    }

    /**
     * Uses the CenterDialog from the picedit package, not the ui.dialog one used by ShowTipDialog.
     * Empty tips fall back to a default question; "再看看" only closes the dialog, and "去开通" opens
     * VipActivity and then closes it.
     */
    public void showVipDialog(String tips) {
        int[] ids = {R.id.tv_title, R.id.tv_finish, R.id.tv_continue};
        com.fensazo.wsjtds.picedit.marker.widget.CenterDialog dialog = new com.fensazo.wsjtds.picedit.marker.widget.CenterDialog(mActivity, R.layout.dialog_exit, ids, false);
        dialog.setOnCenterClickListener((clicked, view) -> {

            if (view.getId() == R.id.tv_finish) {

                if (!isFinishing()) {
                    dialog.dismiss();
                }
            } else if (view.getId() == R.id.tv_continue) {
                startActivity(new Intent(this, VipActivity.class));
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });


        if (!isFinishing()) {
            dialog.show();
        }

        if (CommonUtils.isEmpty(tips)) {
            dialog.setText(R.id.tv_title, "VIP方可使用该功能，是否开通？");
        } else {
            dialog.setText(R.id.tv_title, tips);
        }
        dialog.setText(R.id.tv_finish, "再看看");
        dialog.setText(R.id.tv_continue, "去开通");
    }


    /**
     * With temp true the whole temp directory tree is deleted first and then recreated below.
     * mkdir creates only the last level, so each parent path must already exist.
     */
    public void createFile(boolean temp) {
        if (temp) {
            LanSongFileUtil.deleteDir(new File(Constants.TEMP_SAVE_PATH));
        }
        File photoDir = new File(Constants.SAVE_PATH);
        if (!photoDir.exists()) {
            photoDir.mkdir();
        }
        File videoDir = new File(Constants.SAVE_PATH_VIDEO);
        if (!videoDir.exists()) {
            videoDir.mkdir();
        }

        File tempDir = new File(Constants.TEMP_SAVE_PATH);
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        File musicDir = new File(Constants.MUSIC_STORAGE_DIR);
        if (!musicDir.exists()) {
            musicDir.mkdir();
        }
    }


    /**
     * With isShow true an instance is built only when none exists, so a new message is ignored
     * while one is kept. With false it is dismissed and dropped only if isDialogShow reports it
     * showing.
     */
    public void showProgress(boolean isShow, String message) {
        if (isShow) {
            if (mCustomProgressDialog == null) {
                mCustomProgressDialog = new CustomProgressDialog(this, message);
            }

        } else {
            if (mCustomProgressDialog != null && mCustomProgressDialog.isDialogShow()) {
                mCustomProgressDialog.dismiss();
                mCustomProgressDialog = null;
            }
        }
    }


    // 返回字符"@"第一次出现的位置，没有则返回-1
    public static int returnResultMultiple(String text) {
        // Scans the string one character at a time: "ab@c@" returns 2, and "" or text without '@'
        // returns -1.
        String ch="";
        if(text.equals("")){  // 判断字符串是否为空
            return -1;
        }else{
            for(int i=0;i<text.length();i++) {
                ch=text.charAt(i)+"";
                if(ch.equals("@")){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Owned by showProgress, which creates it and clears it after dismissal.
     */
    private CustomProgressDialog mCustomProgressDialog;

    /**
     * PaySuccess follows status "9000"; PayFail receives every other Alipay status string
     * unchanged. Only the Alipay path calls these.
     */
    public interface PaysuccessListener {
        void PaySuccess();

        void PayFail(String resultStatus);
    }

    /**
     * Works only on layouts with an rl_sy view, which is hidden for VIP users and shown otherwise.
     * This checks isVip alone, not expiry as checkVipNeed does, and tv_goto_vip must exist
     * whenever rl_sy does.
     */
    public void JumpVip() {
        View view = findViewById(R.id.rl_sy);
        if (view != null) {
            boolean isVip = DataSaveUtils.getInstance().isVip();
            view.setVisibility(isVip ? View.GONE : View.VISIBLE);
            findViewById(R.id.tv_goto_vip).setOnClickListener(v -> {
                startActivity(new Intent(this, VipActivity.class));
            });

        }
    }

    /**
     * Runs on every return to the screen, including right after onCreate; the returned expiry flag
     * is not kept here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppDataModel.getInstance().IsVipOutOffTime();
    }

    // 支付宝支付
    protected void zfb_Pay(int packageType, String param) {
        // Alipay through HttpsUtils.postOrderDrp with channel 2, the same flow as pay(int,
        // String): payV2 on a worker thread, with the result posted to mHandler.
        boolean networkAvailable = Utils.isNetworkAvailable(mContext);

        if (networkAvailable) {
            HttpsUtils.postOrderDrp(packageType, 2, param, new BaseCallback<DrpApliyBean>() {

                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    ToastUtils.showShortToast("链接超时");
                }

                @Override
                public void onSuccess(Response response, DrpApliyBean apliyBean) {
                    if (response.isSuccessful()) {
                        if (apliyBean == null) {
                            return;
                        }
                        if (apliyBean.isIssucc()) {
                            String orderInfo = apliyBean.getPackage_str();   // 订单信息
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(mActivity);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else {
                            ToastUtils.showShortToast(apliyBean.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                }
            });
        } else {
            showToastShort("网络连接失败，请先开启网络");
        }
    }

    /**
     * Stops early with a toast when WeChat is not installed. The order uses channel 1; the
     * progress dialog appears in onRequestBefore and is hidden in each of the other callbacks.
     */
    protected void wxPay(int packageType, String param) {
        if (!Utils.isWeixinAvilible(this)) {
            ToastUtils.showShortToast("未检测到微信，请先安装！");
            return;
        }
        boolean networkAvailable = Utils.isNetworkAvailable(mContext);
        if (networkAvailable) {
            HttpsUtils.postOrderDrp(packageType, 1, param, new BaseCallback<DrpApliyBean>() {
                @Override
                public void onRequestBefore() {
                    showProgressDialog();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    ToastUtils.showShortToast("链接超时");
                    hideProgressDialog();
                }

                @Override
                public void onSuccess(Response response, DrpApliyBean odResultBean) {
                    // Hidden before the result is read, so a missing or failed bean still clears
                    // the dialog.
                    hideProgressDialog();
                    if (odResultBean != null && !odResultBean.isIssucc()) {
                        ToastUtils.showShortToast(odResultBean.getMsg());
                    }
                    if (odResultBean != null && odResultBean.isIssucc()) {

                        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, odResultBean.getAppid(), false);
                        msgApi.registerApp(odResultBean.getAppid());
                        PayReq request = new PayReq();
                        request.appId = odResultBean.getAppid();
                        request.partnerId = odResultBean.getPartnerId();
                        request.prepayId = odResultBean.getPrepayid();
                        request.nonceStr = odResultBean.getNonce_str();
                        request.timeStamp = odResultBean.getTimestramp();
                        request.packageValue = odResultBean.getPackage_str();
                        request.sign = odResultBean.getSign();
                        msgApi.sendReq(request);

                    }

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    hideProgressDialog();
                }
            });

        } else {
            showToastShort("网络连接失败，请先开启网络");
        }
    }

    // 按钮支付
    protected void payAC(int packageType) {
        // Alipay with HttpsUtils.postOrder, taking only the package type and channel 2; the rest
        // follows pay(int).
        boolean networkAvailable = Utils.isNetworkAvailable(mContext);

        if (networkAvailable) {
            HttpsUtils.postOrder(packageType, 2, new BaseCallback<ApliyBean>() {

                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    ToastUtils.showShortToast("链接超时");
                }

                @Override
                public void onSuccess(Response response, ApliyBean apliyBean) {
                    if (response.isSuccessful()) {
                        if (apliyBean == null) {
                            return;
                        }
                        if (apliyBean.isIssucc()) {
                            String orderInfo = apliyBean.getPackage_str();   // 订单信息
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(mActivity);
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else {
                            ToastUtils.showShortToast(apliyBean.getMsg());
                        }
                    }

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        } else {
            showToastShort("网络连接失败，请先开启网络");
        }
    }

    // 按钮 微信支付
    protected void wxPayAC(int packageType) {
        // The WeChat version of payAC: it checks that WeChat is installed, posts with channel 1,
        // and wraps the request in the progress dialog as wxPay(int, String) does.
        if (!Utils.isWeixinAvilible(this)) {
            ToastUtils.showShortToast("未检测到微信，请先安装！");
            return;
        }
        boolean networkAvailable = Utils.isNetworkAvailable(mContext);

        if (networkAvailable) {
            HttpsUtils.postOrder(packageType, 1, new BaseCallback<OdResultBean>() {
                @Override
                public void onRequestBefore() {
                    showProgressDialog();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    ToastUtils.showShortToast("链接超时");
                    hideProgressDialog();
                }

                @Override
                public void onSuccess(Response response, OdResultBean odResultBean) {
                    hideProgressDialog();
                    if (odResultBean != null && !odResultBean.isIssucc()) {
                        ToastUtils.showShortToast(odResultBean.getMsg());
                    }
                    if (odResultBean != null && odResultBean.isIssucc()) {

                        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, odResultBean.getAppid(), false);
                        msgApi.registerApp(odResultBean.getAppid());
                        PayReq request = new PayReq();
                        request.appId = odResultBean.getAppid();
                        request.partnerId = odResultBean.getPartnerId();
                        request.prepayId = odResultBean.getPrepayid();
                        request.nonceStr = odResultBean.getNonce_str();
                        request.timeStamp = odResultBean.getTimestramp();
                        request.packageValue = odResultBean.getPackage_str();
                        request.sign = odResultBean.getSign();
                        msgApi.sendReq(request);

                    }

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    hideProgressDialog();
                }
            });
        } else {
            showToastShort("网络连接失败，请先开启网络");
        }
    }

    /**
     * One ProgressDialog per activity is built lazily with a fixed message and then reused; it is
     * not shown while the activity is finishing.
     */
    private void showProgressDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(BaseActivity.this);
            dialog.setMessage("请稍后...");
        }
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Dismisses whenever the dialog exists, whether or not it is showing, and keeps the instance
     * for the next showProgressDialog.
     */
    private void hideProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
