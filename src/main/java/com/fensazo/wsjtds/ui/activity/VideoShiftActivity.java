/*
 * Lets the user pick local videos album by album, then passes the choice on according to an
 * operation type read from the launching Intent. initView reads the extras and wires three lists:
 * albums, a grid of the current album's videos, and a horizontal strip of picked videos. These
 * lists sit in fields that the click listeners share. getData fills the albums only once storage
 * permissions are held, either at once or later through the permission and settings callbacks. On
 * start, type 1 checks the count, the default type returns paths as a result, and types 2, 3, 4
 * and 100 take the first pick, re-encode it in EncodeTask unless its codec is h264, then open the
 * next screen or post an event.
 */
package com.fensazo.wsjtds.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.VideoCutActivity;
import com.fensazo.wsjtds.add.activity.VideoEditActivity;
import com.fensazo.wsjtds.add.activity.VideoSelectActivity;
import com.fensazo.wsjtds.add.adapter.BottomVideoAdapter;
import com.fensazo.wsjtds.add.adapter.VideoAlbumAdapter;
import com.fensazo.wsjtds.add.adapter.VideoSelectAdapter;
import com.fensazo.wsjtds.add.bean.EventStrings;
import com.fensazo.wsjtds.add.bean.Video;
import com.fensazo.wsjtds.add.bean.VideoDir;
import com.fensazo.wsjtds.add.dialog.HorizontalProgressDialog;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.add.utils.MediaScannerConnectionUtils;
import com.fensazo.wsjtds.add.utils.PermissionUtil;
import com.fensazo.wsjtds.add.utils.StatusBarUtil;
import com.fensazo.wsjtds.add.utils.media.MediaStoreHelper;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc :--视频选择-通用
 */
public class VideoShiftActivity extends BaseActivity {

    /**
     * Bound by VideoShiftActivity_ViewBinding; they are null until binding and again after unbind.
     */
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.recyclerView)
    RecyclerView mVideosRecyclerView;
    @BindView(R.id.tv_video_count)
    TextView mVideoCountText;
    @BindView(R.id.recyclerView_show)
    RecyclerView mSelectRecyclerView;
    @BindView(R.id.rl_all_video)
    RelativeLayout mAlbumLayout;
    @BindView(R.id.recyclerView_all_video)
    RecyclerView mAlbumRecyclerView;
    @BindView(R.id.rl_permissions_view)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.tv_permission)
    TextView mPermissionText;

    /**
     * Intent extra keys shared by the static launchers and initView; each launcher sets only some
     * of them, so any extra it leaves out reads as 0 in initView.
     */
    private static final String MAX_COUNT = "max_count";
    private static final String JUMP_TYPE = "jump_type";
    private static final String THEME_ID = "theme_id";
    private static final String OPERATION_TYPE = "operation_type";
    private static final String WATER_MARKER_PAGE = "water_marker_page";
    /**
     * With the default 0, every grid tap shows the limit toast, since the check 0 < 0 in the grid
     * listener is false.
     */
    private int mMaxCount = 0; // 可选视频数量上限

    /**
     * Chooses the branch in onClick and in EncodeTask.onPostExecute: 1, 2, 3, 4, 100, or any other
     * value for the default result path.
     */
    private int mType = 0; // 跳转到界面
    private int mThemeId = 0;
    /**
     * Only forwarded inside the "event_jump" EventStrings posted for type 3.
     */
    private int mJumpType = 0;
    /**
     * Only forwarded as the "page" extra to VideoEditActivity for type 4.
     */
    private int mPage = 0;//水印

    /**
     * mVideoDirs and mVideos are replaced wholesale by getData and by album clicks, while
     * mSelectVideos stays one list instance that is handed to BottomVideoAdapter and appended to
     * in place.
     */
    private List<VideoDir> mVideoDirs = new ArrayList<>();
    private List<Video> mVideos = new ArrayList<>();
    private List<Video> mSelectVideos = new ArrayList<>();

    private VideoSelectAdapter mAdapter;
    private VideoAlbumAdapter mAlbumAdapter;
    /**
     * Exists only while an EncodeTask runs and is null otherwise, so the progress listener and
     * onDestroy null-check it before use.
     */
    private HorizontalProgressDialog mProgress;


    /**
     * For type 3 flows, jumpType comes back inside the posted event instead of choosing a screen
     * here.
     */
    public static void startJump(Activity activity, int maxCount, int type, int jumpType) {
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(OPERATION_TYPE, type);
        intent.putExtra(JUMP_TYPE, jumpType);
        activity.startActivity(intent);
    }
    /**
     * Same as the four-argument launcher but also passes the page that type 4 forwards to
     * VideoEditActivity.
     */
    public static void startJump(Activity activity, int maxCount, int type, int jumpType , int page) {
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(OPERATION_TYPE, type);
        intent.putExtra(JUMP_TYPE, jumpType);
        intent.putExtra(WATER_MARKER_PAGE, page);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int maxCount, int type, int themeId) {
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(OPERATION_TYPE, type);
        intent.putExtra(THEME_ID, themeId);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_select;
    }

    @Override
    protected void initView() {
        // Loads albums right away only if both storage permissions are already held; otherwise
        // loading waits for onRequestPermissionsResult.
        if (PermissionUtil.checkAndRequestPermissionsInActivity(this, getPermissions())) {
            getData();
        }

        mMaxCount = getIntent().getIntExtra(MAX_COUNT, 0);
        mPage=getIntent().getIntExtra(WATER_MARKER_PAGE, 0);
        mType = getIntent().getIntExtra(OPERATION_TYPE, 0);
        mJumpType = getIntent().getIntExtra(JUMP_TYPE, 0);
        mThemeId = getIntent().getIntExtra(THEME_ID, 0);
        // Shows the picked count against the limit, e.g. 0 and 3 on a fresh screen launched with
        // maxCount 3.
        mVideoCountText.setText(getString(R.string.video_need_hint, mSelectVideos.size(), mMaxCount));
        mAlbumAdapter = new VideoAlbumAdapter(mVideoDirs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mAlbumRecyclerView.setLayoutManager(linearLayoutManager);
        mAlbumRecyclerView.setAdapter(mAlbumAdapter);

        mAdapter = new VideoSelectAdapter(mVideos);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mVideosRecyclerView.setLayoutManager(gridLayoutManager);
        mVideosRecyclerView.setAdapter(mAdapter);

        BottomVideoAdapter bottomVideoAdapter = new BottomVideoAdapter(mSelectVideos);
        LinearLayoutManager bottomLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mSelectRecyclerView.setLayoutManager(bottomLinearLayoutManager);
        mSelectRecyclerView.setAdapter(bottomVideoAdapter);
        // Picking an album swaps the grid to that album's videos, hides the album panel, and shows
        // its name with the expand icon.
        mAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAlbumAdapter.setCurrentPosition(position);
            mVideos = mVideoDirs.get(position).getVideos();
            mAdapter.replaceData(mVideos);
            mAlbumLayout.setVisibility(View.GONE);
            expandTitle(true);
            mTitleText.setText(mVideoDirs.get(position).getName());
        });

        // A tap adds the video only while below the limit and only if MediaInfo can parse the
        // file; for type 1, a file with no pixel format is refused. Nothing stops the same video
        // being added twice, so with a limit of 2, tapping one video twice fills both slots with
        // the same path.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mSelectVideos.size() < mMaxCount) {
                Log.e("检测3", mVideos.get(position).getPath());
                MediaInfo mediaInfo = new MediaInfo(mVideos.get(position).getPath());
                if (mediaInfo.prepare()) {
                    if (mType == 1 && mediaInfo.vPixelFmt == null) {
                        ToastUtils.showShortToast("抱歉，该视频格式有误不支持拼视频");
                        return;
                    }
                    mSelectVideos.add(mVideos.get(position));
                    bottomVideoAdapter.replaceData(mSelectVideos);
                    mVideoCountText.setText(getString(R.string.video_need_hint, mSelectVideos.size(), mMaxCount));
                }
            } else {
                ToastUtils.showShortToast("最多添加" + mMaxCount + "个视频");
            }
        });
        // The close icon on a picked item removes it; the size check avoids removing from an empty
        // selection.
        bottomVideoAdapter.setOnItemChildClickListener((ad, view, position) -> {
            if (view.getId() == R.id.iv_close) {
                if (mSelectVideos.size() > 0) {
                    bottomVideoAdapter.remove(position);
                }
                mVideoCountText.setText(getString(R.string.video_need_hint, mSelectVideos.size(), mMaxCount));
            }
        });
        // Progress from executeVideoCompress reaches the dialog only while mProgress is set.
        mVideoEditor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (mProgress != null) {
                    mProgress.setProgress(percent);
                }
            }
        });
    }

    /**
     * Field initializers run at construction, so the editor exists before initView registers its
     * progress listener.
     */
    private VideoEditor mVideoEditor = new VideoEditor();

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarColor(this, R.color.main_title);
    }

    /**
     * The callback may arrive off the main thread, so every view change is posted through
     * runOnUiThread. The first album is shown by default. A null or empty result shows the no-data
     * panel and leaves the current lists untouched.
     */
    private void getData() {
        createFile(false);
        MediaStoreHelper.getVideoDirs(this, new MediaStoreHelper.VideoResultCallback() {
            @Override
            public void onResultCallback(List<VideoDir> videoDirs) {

                if (videoDirs == null || videoDirs.size() <= 0) {
                    runOnUiThread(() -> {
                        mNoDataLayout.setVisibility(View.VISIBLE);
                        mPermissionText.setText("没有找到视频喔！");
                    });
                    return;
                }
                mVideoDirs = videoDirs;
                mVideos = mVideoDirs.get(0).getVideos();
                Log.e("检测1", mVideos.toString());
                runOnUiThread(() -> {
                    mAlbumAdapter.replaceData(mVideoDirs);
                    mAdapter.replaceData(mVideos);
                    mNoDataLayout.setVisibility(View.GONE);
                });
            }
        });
    }

    /**
     * true puts ic_black_expand beside the title (album panel closed), and false puts
     * ic_black_shrink (panel open). mutate gives a drawable whose state is not shared with other
     * uses of the same resource. The padding is 8dp converted to pixels.
     */
    private void expandTitle(boolean showUpGlyph) {
        if (showUpGlyph) {
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_black_expand).mutate();
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            mTitleText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 8));
        } else {
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_black_shrink).mutate();
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            mTitleText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 8));
        }
    }

    /**
     * A tap on the album panel's own background closes it, while the title toggles it and swaps
     * the icon to match.
     */
    @OnClick({R.id.iv_back, R.id.tv_start, R.id.tv_title, R.id.rl_all_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all_video:
                mAlbumLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_title:
                if (mAlbumLayout.isShown()) {
                    mAlbumLayout.setVisibility(View.GONE);
                    expandTitle(true);
                } else {
                    mAlbumLayout.setVisibility(View.VISIBLE);
                    expandTitle(false);
                }
                break;
            case R.id.tv_start:

                // An empty selection stops here for every type.
                if (mSelectVideos.size() <= 0) {
                    ToastUtils.showShortToast("还没选择视频喔");
                    return;
                }
                ArrayList<String> paths;
                // Placing default before case 2 does not change matching: 2, 3, 4 and 100 reach
                // their own case, and every value other than 1 falls to default.
                switch (mType) {
                    // Requires exactly mMaxCount picks; with a limit of 3 and 2 picked, only the
                    // toast appears.
                    case 1: // 只校验数量并收集路径
                        if (mSelectVideos.size() != mMaxCount) {
                            ToastUtils.showShortToast("请选择" + mMaxCount + "个视频");
                            return;
                        }
                        paths = new ArrayList<>();
                        for (int i = 0; i < mSelectVideos.size(); i++) {
                            paths.add(mSelectVideos.get(i).getPath());
                        }
                        break;
                    // Hands the picked paths back to the caller under "paths" with RESULT_OK, then
                    // closes.
                    default: // 返回所选视频路径
                        paths = new ArrayList<>();
                        for (int i = 0; i < mSelectVideos.size(); i++) {
                            paths.add(mSelectVideos.get(i).getPath());
                        }
                        Intent intentShift = new Intent();
                        intentShift.putStringArrayListExtra("paths", paths);
                        setResult(Activity.RESULT_OK, intentShift);
                        finish();
                        break;
                    // Only the first picked video is used. If MediaInfo cannot prepare it, the tap
                    // does nothing. A non-h264 file goes to EncodeTask, which repeats this
                    // per-type dispatch with the re-encoded file.
                    case 2: // 格式转换逻辑单选，视频裁剪
                    case 3:
                    case 4:
                    case 100: // 非h264编码先转码
                        String pathSingle = mSelectVideos.get(0).getPath();
                        MediaInfo mediaInfo = new MediaInfo(pathSingle);
                        if (mediaInfo.prepare()) {
                            if (!mediaInfo.vCodecName.equals("h264")) {
                                new VideoShiftActivity.EncodeTask(pathSingle).execute();
                            } else {
                                if (mType == 2) {
                                    Intent intent = new Intent(this, VideoCutActivity.class);
                                    intent.putExtra("path", pathSingle);
                                    startActivity(intent);
                                    finish();
                                } else if (mType == 3) {
                                    // Type 3 posts the path to EventBus subscribers instead of
                                    // starting a screen here.
                                    EventStrings eventStrings = new EventStrings("event_jump", mJumpType, pathSingle);
                                    EventBus.getDefault().post(eventStrings);
                                    finish();
                                } else if (mType == 4) {
                                    Intent intent = new Intent(VideoShiftActivity.this, VideoEditActivity.class);
                                    intent.putExtra("VideoFilePath", pathSingle);
                                    intent.putExtra("page", mPage);

                                    startActivity(intent);
                                    finish();
                                }
                                else if (mType == 100) {
                                    Intent intent = new Intent(this, VideoCutActivity.class);
                                    intent.putExtra("type", 100);
                                    intent.putExtra("path", pathSingle);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }


    /**
     * success loads albums, onShouldShow makes the no-data panel ask again on tap, and onFailed
     * makes it open this app's system settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionUtil.onPermissionResult(this, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                getData();
            }

            @Override
            public void onShouldShow() {
                mPermissionText.setText("请允许相关权限以便更好的使用本APP");
                mNoDataLayout.setOnClickListener(v -> {
                    if (PermissionUtil.checkAndRequestPermissionsInActivity(mActivity, getPermissions())) {
                        getData();
                    }
                });

            }

            @Override
            public void onFailed() {
                mPermissionText.setText("请在设置中允许相关权限以便更好的使用本APP");
                mNoDataLayout.setOnClickListener(v -> startMyApplicationDetailsForResult(mActivity, getPackageName()));
            }


        });
    }

    /**
     * Started for a result so onActivityResult can recheck permissions once the user returns from
     * settings.
     */
    public static void startMyApplicationDetailsForResult(Activity activity, String packageName) {
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivityForResult(intent, Constants.REQUEST_SETTING_APP_DETAILS);
    }

    /**
     * Both storage permissions are requested together; getData runs only when all of them are
     * granted.
     */
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE

        };
    }

    /**
     * Only the return from the settings page is handled; if permissions are now granted, the
     * albums load.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_SETTING_APP_DETAILS) {
            if (PermissionUtil.checkAndRequestPermissionsInActivity(mActivity, getPermissions())) {
                getData();
            }
        }
    }

    /**
     * Delivered on the main thread; closes this screen when any sender posts
     * "finish_select_video".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventStrings eventStrings) {
        if (eventStrings.getEvent().equals("finish_select_video")) {
            finish();
        }
    }


    /**
     * Re-encodes one file with mVideoEditor on a background thread, then runs the same per-type
     * dispatch as onClick's h264 branch, using the new file.
     */
    class EncodeTask extends AsyncTask<Object, Object, Boolean> { //  转码
        private String path;
        private String dstPath;

        public EncodeTask(String path) {
            this.path = path;
        }

        @Override
        protected void onPreExecute() {
            // Sets LanSongFileUtil.TMP_DIR to the app's video save path before the compress call
            // runs in doInBackground.
            mProgress = new HorizontalProgressDialog(mActivity, "(视频编码不支持)转码中...");
            LanSongFileUtil.TMP_DIR = Constants.SAVE_PATH_VIDEO;
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            // 转码
            dstPath = mVideoEditor.executeVideoCompress(path, 0);
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The dialog is dismissed and cleared first, so later progress callbacks find
            // mProgress null.
            if (mProgress != null && mProgress.isDialogShow()) {
                mProgress.dismiss();
                mProgress = null;
            }
            // Continues only if a file exists at dstPath. The media scan refresh makes the new
            // file visible to media queries before the next screen opens.
            if (LanSongFileUtil.fileExist(dstPath)) {
                MediaScannerConnectionUtils.refresh(mActivity, dstPath);
                if (mType == 2) { //裁剪
                    Intent intent = new Intent(mActivity, VideoCutActivity.class);
                    intent.putExtra("path", dstPath);
                    startActivity(intent);
                    finish();
                } else if (mType == 3) {
                    EventStrings eventStrings = new EventStrings("event_jump", mJumpType, dstPath);
                    EventBus.getDefault().post(eventStrings);
                    finish();
                } else if (mType == 4) {
                    Intent intent = new Intent(VideoShiftActivity.this, VideoEditActivity.class);
                    intent.putExtra("VideoFilePath", dstPath);
                    intent.putExtra("page", mPage);
                    startActivity(intent);
                    finish();
                }
                else if (mType == 100) {
                    Intent intent = new Intent(mActivity, VideoCutActivity.class);
                    intent.putExtra("type", 100);
                    intent.putExtra("path", dstPath);
                    startActivity(intent);
                    finish();
                }
            }
            super.onPostExecute(result);
        }

    }


    /**
     * Dismissing a still-showing dialog before the window is destroyed prevents Android from
     * reporting a leaked window.
     */
    @Override
    protected void onDestroy() {
        if (mProgress != null && mProgress.isDialogShow()) {
            mProgress.dismiss();
            mProgress = null;
        }
        super.onDestroy();
    }
}
