/*
 * Runs the app's home screen: initView wires the tool entries to onClick, and initData colors the
 * status bar, applies the switch entries from DataSaveUtils and starts the update check. Photo
 * tools open an EasyPhotos album with a request code, and onActivityResult uses that code to send
 * the picked photos to the watermark, puzzle or jigsaw screen. For request 102 it also passes the
 * page field that onClick set. Video tools go through VideoSelectActivity, and eventBus opens the
 * matching video screen for an event_jump event; this needs the registration in onCreate and the
 * unregistration in onDestroy.
 */
package com.fensazo.wsjtds.zt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.BuildConfig;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.MakeGifActivity;
import com.fensazo.wsjtds.add.activity.VideoBackRunActivity;
import com.fensazo.wsjtds.add.activity.VideoCutActivity;
import com.fensazo.wsjtds.add.activity.VideoSelectActivity;
import com.fensazo.wsjtds.add.activity.VideoSpeedActivity;
import com.fensazo.wsjtds.add.bean.EventStrings;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.EasyPhotos;
import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.photos.activity.JigsawActivity;
import com.fensazo.wsjtds.picedit.marker.WaterMarkActivity;
import com.fensazo.wsjtds.store.Key;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.ui.dialog.ServiceAgreementDialog;
import com.fensazo.wsjtds.widget.DisclaimerDialog;
import com.fensazo.wsjtds.widget.DownloadApkDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuaweiMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept as a field because initData shows or hides this share entry, so initView must run
     * before initData.
     */
    private LinearLayout ll_fenxiang;
    /**
     * Edit page number passed to WaterMarkActivity; onClick sets it to 21, 23 or 27 before opening
     * an album with request 102, and onActivityResult reads it when that album returns.
     */
    private int page;
    /**
     * Created in onRequestBefore of the update request and dismissed in each of its three result
     * callbacks.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_huawei_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy, so eventBus receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // Every tool entry below shares this activity's onClick, which dispatches on the view id.
        findViewById(R.id.ll_joint).setOnClickListener(this);
        findViewById(R.id.iv_yj_fankui).setOnClickListener(this);
        findViewById(R.id.iv_jisuanqi).setOnClickListener(this);
        findViewById(R.id.ll_qr_code).setOnClickListener(this);
        findViewById(R.id.iv_dx_zhuanhuan).setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
        findViewById(R.id.iv_tpcj).setOnClickListener(this);
        findViewById(R.id.ll_yszc).setOnClickListener(this);
        findViewById(R.id.ll_yhxy).setOnClickListener(this);
        findViewById(R.id.ll_mzsm).setOnClickListener(this);
        findViewById(R.id.iv_ctpj).setOnClickListener(this);
        findViewById(R.id.iv_spmh).setOnClickListener(this);
        findViewById(R.id.ll_filter).setOnClickListener(this);
        findViewById(R.id.ll_spjj).setOnClickListener(this);
        findViewById(R.id.ll_video_gif).setOnClickListener(this);
        findViewById(R.id.ll_video_speed).setOnClickListener(this);
        findViewById(R.id.ll_video_back_run).setOnClickListener(this);
        findViewById(R.id.ll_video_watermark).setOnClickListener(this);
        ll_fenxiang = findViewById(R.id.ll_fenxiang);
        ll_fenxiang.setOnClickListener(this);
        // Opens the same feedback list as iv_yj_fankui, through its own lambda instead of onClick.
        findViewById(R.id.lianxikefu).setOnClickListener(view -> startActivity(new Intent(HuaweiMainActivity.this, FeedbackListActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only the first, so whether the dialog appears again depends
        // on ServiceAgreementDialog.
        ServiceAgreementDialog.showServiceAgreementDialog(HuaweiMainActivity.this);
    }

    @Override
    protected void initData() {
        // The status bar color is set only from API 20 upward; older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.zhu_jie_mian), false);
        }
        setViewListener();
        checkUpdate();

        // When this list is null, the share entry is hidden and the first-launch block below is
        // skipped, so log_in_first stays true and is tried again on a later launch.
        List<Swt> swt = DataSaveUtils.getInstance().getSwt();
        if (swt != null && !swt.equals("")) {
            for (Swt s : swt) {
                if (s.getCode().equals("S0740587")) {
                    s.getVal1();
                }
                // The share entry shows only when this entry's val1 is 1, and any other value
                // hides it; if no entry has this code, the layout's own visibility is kept.
                if (s.getCode().equals("S0670001")) {
                    if (s.getVal1() == 1) {
                        ll_fenxiang.setVisibility(View.VISIBLE);
                    } else {
                        ll_fenxiang.setVisibility(View.GONE);
                    }
                }
            }

            //启动应用时间控制
            if (SpUtils.getInstance().getBoolean("log_in_first", true)) {
                // Runs only while "log_in_first" is still true. It stores val1 of "S0740588" only
                // when val2 is the version name ("1.8.8"), and otherwise nothing is written.
                for (Swt s : swt) {
                    if (s.getCode().equals("S0740588") && s.getVal2().equals(BuildConfig.VERSION_NAME)) {
                        SpUtils.getInstance().putInt("log_in_first_status", s.getVal1());
                    }
                }
                // Cleared after the loop whether or not an entry matched, so a list whose S0740588
                // entry carries another version writes no status, and this block never runs again.
                SpUtils.getInstance().putBoolean("log_in_first", false);
            }
        } else {
            ll_fenxiang.setVisibility(View.GONE);
        }
    }

    private void setViewListener() {

    }

    @Override
    public void onClick(View v) {
        // Each photo tool opens an album with a request code that onActivityResult uses to choose
        // the next screen: 105 for the jigsaw screen, 102 for watermark editing with page, and 103
        // for the puzzle.
        switch (v.getId()) {
            case R.id.iv_ctpj:
                // Count 5 with request 105; onActivityResult passes the picks to JigsawActivity.
                EasyPhotos.createAlbum(HuaweiMainActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)//参数说明：包名 + ".fileprovider"！
                        .setCount(5)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(105);
                break;
            case R.id.iv_dx_zhuanhuan:
                startActivity(new Intent(HuaweiMainActivity.this, UpperCaseTransfromActivity.class));
                break;
            case R.id.iv_help:
            case R.id.iv_xs_bangzhu://新手帮助
                // Both ids open the bundled help page from the app's assets in BrowserActivity,
                // passed as title and url extras.
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("title", "新手帮助");
                intent.putExtra("url", "file:///android_asset/help/02.html");
                startActivity(intent);
                break;
            case R.id.iv_jisuanqi:
                startActivity(new Intent(HuaweiMainActivity.this, CaculaterActivity.class));
                break;
            case R.id.iv_spmh:
                // Page must be set before start(102), because onActivityResult reads it only when
                // the album returns; it is 23 here, 27 for iv_tpcj and 21 for ll_filter.
                page = 23;
                EasyPhotos.createAlbum(HuaweiMainActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)//参数说明：包名 + ".fileprovider"！
                        .setCount(100)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(102);
                break;
            case R.id.iv_tpcj:
                page = 27;
                EasyPhotos.createAlbum(HuaweiMainActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)//参数说明：包名 + ".fileprovider"！
                        .setCount(100)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(102);
                break;
            case R.id.iv_yj_fankui:
                startActivity(new Intent(HuaweiMainActivity.this, FeedbackListActivity.class));
                break;
            case R.id.ll_fenxiang:
                // Shares the share_url of the stored update data through GTShareUtils.
                GTShareUtils.shareText(this, "", DataSaveUtils.getInstance().getUpdate().getShare_url());
                break;
            case R.id.ll_filter:
                page = 21;
                EasyPhotos.createAlbum(HuaweiMainActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)//参数说明：包名 + ".fileprovider"！
                        .setCount(100)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(102);

                break;
            case R.id.ll_joint:
                // Count 9 with request 103; onActivityResult sends the result to the puzzle
                // screen.
                EasyPhotos.createAlbum(HuaweiMainActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(Constants.FILE_PROVIDER)//参数说明：包名 + ".fileprovider"！
                        .setCount(9)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(103);
                break;
            case R.id.ll_mzsm:
                DisclaimerDialog disclaimerDialog = new DisclaimerDialog(HuaweiMainActivity.this);
                // The listener ignores isOk, so either button only dismisses the dialog.
                disclaimerDialog.setOnDialogClickListener(isOk -> disclaimerDialog.dismiss());
                disclaimerDialog.show();
                break;
            case R.id.ll_spjj:
                // The last argument is 6 here and 1, 3, 4 and 0 for the entries below; eventBus
                // opens a screen only for types 1, 3, 4 and 6.
                VideoSelectActivity.startJump(HuaweiMainActivity.this, 1, 2, 6);
                break;
            case R.id.ll_video_gif:
                VideoSelectActivity.startJump(HuaweiMainActivity.this, 1, 3, 1);
                break;
            case R.id.ll_video_speed:
                VideoSelectActivity.startJump(HuaweiMainActivity.this, 1, 3, 3);
                break;
            case R.id.ll_video_back_run:
                VideoSelectActivity.startJump(HuaweiMainActivity.this, 1, 3, 4);
                break;
            case R.id.ll_video_watermark:
                VideoSelectActivity.startJump(HuaweiMainActivity.this, 1, 4, 0);
                break;
            case R.id.ll_qr_code:
                startActivity(new Intent(HuaweiMainActivity.this, QCodeActivity.class));
                break;
            case R.id.ll_yhxy:
                // The user agreement and the privacy policy both open a remote page in
                // BrowserActivity, given as url and title extras.
                Intent agreementIntent = new Intent(HuaweiMainActivity.this, BrowserActivity.class);
                agreementIntent.putExtra("url", "http://docs.example/h5/help/detail-67-818.html");
                agreementIntent.putExtra("title", "用户协议");
                startActivity(agreementIntent);
                break;
            case R.id.ll_yszc:
                Intent privacyIntent = new Intent(HuaweiMainActivity.this, BrowserActivity.class);
                privacyIntent.putExtra("url", "http://docs.example/h5/help/detail-67-817.html");
                privacyIntent.putExtra("title", "隐私政策");
                startActivity(privacyIntent);
                break;
        }
    }


    private void checkUpdate() {
        // Without a network, only a toast is shown and no update request is sent.
        if (Utils.isNetworkAvailable(HuaweiMainActivity.this)) {
            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {

                @Override
                public void onRequestBefore() {
                    // A new dialog is made for each request, and each of the three callbacks below
                    // dismisses it.
                    progressDialog = new ProgressDialog(HuaweiMainActivity.this);
                    progressDialog.setMessage("努力加载中...");
                    progressDialog.show();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    progressDialog.dismiss();
                    ToastUtils.showShortToast("请求失败");
                }

                @Override
                public void onSuccess(Response response, GetNewBean getNewBean) {
                    progressDialog.dismiss();
                    // The update dialog opens only for a successful response whose bean reports a
                    // new version; otherwise nothing more shows after the progress dialog closes.
                    if (response.isSuccessful()) {
                        if (getNewBean.isHasnew()) {
                            new DownloadApkDialog(HuaweiMainActivity.this, getNewBean, Constants.FILE_PROVIDER).show();
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    progressDialog.dismiss();
                    ToastUtils.showShortToast("请求失败" + errorCode);
                }
            });
        } else {
            ToastUtils.showShortToast("网络连接失败！");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventStrings stringBean) {

        if (stringBean != null) {
            // Only events named event_jump are handled; their value is the video path, passed on
            // as the path extra.
            if (stringBean.getEvent() != null && stringBean.getEvent().equals("event_jump")) {
                String path = stringBean.getValue();
                Intent intent = null;
                int type = stringBean.getType();
                // The type chooses the screen: 1 opens MakeGifActivity, 3 VideoSpeedActivity, 4
                // VideoBackRunActivity and 6 VideoCutActivity; any other type leaves intent null,
                // and nothing starts.
                switch (type) {
                    case 1:
                        intent = new Intent(this, MakeGifActivity.class);
                        break;
                    case 3:
                        intent = new Intent(this, VideoSpeedActivity.class);
                        break;
                    case 4:
                        intent = new Intent(this, VideoBackRunActivity.class);
                        break;
                    case 6:
                        intent = new Intent(this, VideoCutActivity.class);
                        break;
                }
                if (intent != null) {
                    intent.putExtra("path", path);
                    startActivity(intent);
                }
            }
        }
    }


    @Override
    public void openActionView(String url) {
        Intent action = new Intent();
        action.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        // Returns without starting anything when Utils.isEmpty reports the url as empty; otherwise
        // the URI goes to whichever app handles the VIEW action.
        if (uri == null || Utils.isEmpty(url)) return;
        action.setData(uri);
        startActivity(action);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; the picked photos come back under the keyOfEasyPhotosResult
        // extra.
        if (Activity.RESULT_OK == resultCode) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (requestCode == 102) {
                //选择照片水印
                Intent intent = new Intent(this, WaterMarkActivity.class);
                intent.putParcelableArrayListExtra("batch_photos", resultPhotos);
                // The page comes from the last photo tool tapped in onClick.
                intent.putExtra("photos_edit_page", page);
                startActivity(intent);
            } else if (requestCode == 103) {
                // A single pick is duplicated so the puzzle gets two photos, for example [a]
                // becomes [a, a]; larger selections pass unchanged.
                if (resultPhotos.size() == 1) {//拼接图片
                    resultPhotos.add(resultPhotos.get(0));
                }
                EasyPhotos.startPuzzleWithPhotos(HuaweiMainActivity.this, resultPhotos, Key.SAVE_PATH, "puzzle", 104, false, GlideEngine.getInstance());
            } else if (requestCode == 105) {
                //拼接图片
                if (resultPhotos.size() == 1) {
                    resultPhotos.add(resultPhotos.get(0));
                }
                Log.e("TAGxx", "选择图片：" + resultPhotos.size());
                Intent intent = new Intent(HuaweiMainActivity.this, JigsawActivity.class);
                intent.putParcelableArrayListExtra("keyOfPuzzleFiles", resultPhotos);
                Setting.imageEngine = GlideEngine.getInstance();
                startActivity(intent);
            }
        }

    }

}
