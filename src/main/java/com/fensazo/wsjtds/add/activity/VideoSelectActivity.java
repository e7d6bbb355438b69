/*
 * Lets the user pick videos from device storage, grouped by folder, and passes them on according
 * to an operation type read from the launching intent. Once storage permission is held, getData
 * loads folders through MediaStoreHelper and fills the album list and a three-column grid with the
 * first folder's videos. Taps on the grid append to mSelectVideos up to mMaxCount, and the picks
 * show in a horizontal strip where they can be removed. The start button either returns every
 * chosen path as a result, or takes the first pick, re-encodes it through EncodeTask when its
 * codec is not h264, and then opens the next screen or posts an event.
 */
package com.fensazo.wsjtds.add.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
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
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.adapter.BottomVideoAdapter;
import com.fensazo.wsjtds.add.adapter.VideoAlbumAdapter;
import com.fensazo.wsjtds.add.adapter.VideoSelectAdapter;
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
import com.fensazo.wsjtds.add.bean.EventStrings;
import com.fensazo.wsjtds.widget.PermissionDialog;
import com.fensazo.wsjtds.widget.StoragePermissions;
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
 * 视频选择
 */
public class VideoSelectActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_video_count)
    TextView mVideoCountText;
    @BindView(R.id.rl_all_video)
    RelativeLayout mAlbumLayout;
    @BindView(R.id.recyclerView_all_video)
    RecyclerView mAlbumRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView mVideosRecyclerView;
    @BindView(R.id.recyclerView_show)
    RecyclerView mSelectRecyclerView;
    @BindView(R.id.tv_start)
    PressedTextView tvStart;
    @BindView(R.id.rl_permissions_view)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.tv_permission)
    TextView mPermissionText;

    /**
     * Intent extra keys shared by the static launchers and initView; a key missing from the intent
     * reads back as 0.
     */
    private static final String MAX_COUNT = "max_count";
    private static final String OPERATION_TYPE = "operation_type";
    private static final String WATER_MARKER_PAGE = "water_marker_page";
    private static final String THEME_ID = "theme_id";
    private static final String JUMP_TYPE = "jump_type";
    /**
     * Upper bound on selections; with the default 0, every grid tap hits the limit toast because
     * size < 0 is never true.
     */
    private int mMaxCount = 0;
    private int mType = 0; //1多个拼接，2裁剪，3合成点击，4添加进编辑，100裁剪界面
    private int mThemeId = 0;
    /**
     * Carried in the EventStrings posted for type 3.
     */
    private int mJumpType = 0;
    /**
     * Read from WATER_MARKER_PAGE and forwarded as the "page" extra to VideoEditActivity for type
     * 4.
     */
    private int mPage = 0;

    private List<VideoDir> mVideoDirs = new ArrayList<>();
    /**
     * Points at the folder currently shown in the grid, so grid positions index into it; it is
     * reassigned when the folder changes.
     */
    private List<Video> mVideos = new ArrayList<>();
    private List<Video> mSelectVideos = new ArrayList<>();
    private VideoAlbumAdapter mAlbumAdapter;
    private VideoSelectAdapter mAdapter;

    public static void startJump(Activity activity, int maxCount, int operationType, int jumpType) {
        // Opens the screen only if storage permission is already held. Otherwise it shows an
        // explanation dialog and requests the permission. A grant from that request closes the
        // dialog but does not open the screen, so the caller has to call again.
        if (XXPermissions.isGranted(activity, StoragePermissions.Permissions)) {
            Intent intent = new Intent(activity, VideoSelectActivity.class);
            intent.putExtra(MAX_COUNT, maxCount);
            intent.putExtra(OPERATION_TYPE, operationType);
            intent.putExtra(JUMP_TYPE, jumpType);
            activity.startActivity(intent);
        } else {
            PermissionDialog.showDialog(activity, "权限使用说明：", "储存权限：获取文件");
            XXPermissions.with(activity)
                    .permission(StoragePermissions.Permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            PermissionDialog.getDialog(activity).dismiss();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                            PermissionDialog.getDialog(activity).dismiss();
                            ToastUtils.showShortToast("您已拒绝储存权限，请手动前往设置页授权");
                        }
                    });
        }
    }

    /**
     * Unlike the four-argument overload, this launches without checking storage permission, and it
     * adds the page that is forwarded to the edit screen.
     */
    public static void startJump(Activity activity, int maxCount, int operationType, int jumpType, int waterMarkerPage) {
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(OPERATION_TYPE, operationType);
        intent.putExtra(JUMP_TYPE, jumpType);
        intent.putExtra(WATER_MARKER_PAGE, waterMarkerPage);
        activity.startActivity(intent);
    }

    /**
     * Launches with a theme id and no jump type, so mJumpType stays 0.
     */
    public static void start(Activity activity, int maxCount, int operationType, int themeId) {
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(OPERATION_TYPE, operationType);
        intent.putExtra(THEME_ID, themeId);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_select;
    }

    @Override
    protected void initView() {
        // Data loads here only if the permission check passes; otherwise
        // onRequestPermissionsResult calls getData on success. getData is called before the
        // adapters below are built, and its callback reaches them only through runOnUiThread.
        if (PermissionUtil.checkAndRequestPermissionsInActivity(this, getPermissions())) {
            getData();
        }
        mMaxCount = getIntent().getIntExtra(MAX_COUNT, 0);
        mPage = getIntent().getIntExtra(WATER_MARKER_PAGE, 0);
        mType = getIntent().getIntExtra(OPERATION_TYPE, 0);
        mJumpType = getIntent().getIntExtra(JUMP_TYPE, 0);
        mThemeId = getIntent().getIntExtra(THEME_ID, 0);
        // Shows the selected count against mMaxCount; the same text is refreshed after each add
        // and each removal.
        mVideoCountText.setText(getString(R.string.video_need_hint, mSelectVideos.size(), mMaxCount));
        mAlbumAdapter = new VideoAlbumAdapter(mVideoDirs);
        LinearLayoutManager albumLayoutManager = new LinearLayoutManager(this);
        mAlbumRecyclerView.setLayoutManager(albumLayoutManager);
        mAlbumRecyclerView.setAdapter(mAlbumAdapter);

        mAdapter = new VideoSelectAdapter(mVideos);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mVideosRecyclerView.setLayoutManager(gridLayoutManager);
        mVideosRecyclerView.setAdapter(mAdapter);

        BottomVideoAdapter selectAdapter = new BottomVideoAdapter(mSelectVideos);
        LinearLayoutManager layoutManagerSelect = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mSelectRecyclerView.setLayoutManager(layoutManagerSelect);
        mSelectRecyclerView.setAdapter(selectAdapter);

        // Picking a folder swaps mVideos so later grid taps index into the new folder, then closes
        // the album panel and switches the title arrow back to the expand icon.
        mAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAlbumAdapter.setCurrentPosition(position);
            mVideos = mVideoDirs.get(position).getVideos();
            mAdapter.replaceData(mVideos);
            mAlbumLayout.setVisibility(View.GONE);
            expandTitle(true);
            mTitleText.setText(mVideoDirs.get(position).getName());
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //处理选择
            if (mSelectVideos.size() < mMaxCount) {
                Log.e("检测3", mVideos.get(position).getPath());
                MediaInfo mediaInfo = new MediaInfo(mVideos.get(position).getPath());
                if (mediaInfo.prepare()) {
                    if ((mType == 1) && (mediaInfo.vPixelFmt == null)) {
                        ToastUtils.showShortToast("抱歉，该视频格式有误不支持拼视频");
                        return;
                    }

                    mSelectVideos.add(mVideos.get(position));
                    selectAdapter.replaceData(mSelectVideos);

                    mVideoCountText.setText(getString(R.string.video_need_hint, mSelectVideos.size(), mMaxCount));
                }
            } else {
                ToastUtils.showShortToast("最多添加" + mMaxCount + "个视频");
            }

        });

        selectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_close:
                    // Removal is skipped when the list is empty; the count text is refreshed
                    // either way.
                    if (mSelectVideos.size() > 0) {
                        selectAdapter.remove(position);
                    }
                    mVideoCountText.setText(getString(R.string.video_need_hint, mSelectVideos.size(), mMaxCount));
                    break;
                default:
                    break;
            }
        });

        // Progress from the shared editor reaches the dialog only after EncodeTask has created
        // one; before the first encode mProgress is null and updates are dropped.
        mVideoEditor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (mProgress != null)
                    mProgress.setProgress(percent);
            }
        });
    }

    /**
     * Loads the video folders through MediaStoreHelper. It shows the first folder's videos, or,
     * when nothing comes back, the empty-state layout with a message. Every view change goes
     * through runOnUiThread.
     */
    private void getData() {
        createFile(false);
        MediaStoreHelper.getVideoDirs(this, videoDirs -> {
            if (videoDirs == null || videoDirs.size() <= 0) {
                runOnUiThread(() -> {
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    mPermissionText.setText("没有找到视频喔！");
                });
            } else {
                mVideoDirs = videoDirs;

                // Reading index 0 relies on the non-empty check above; folder 0 becomes the
                // initial grid content.
                mVideos = videoDirs.get(0).getVideos();
                Log.e("检测1", mVideos.toString());
                runOnUiThread(() -> {
                    mAlbumAdapter.replaceData(mVideoDirs);
                    mAdapter.replaceData(mVideos);
                    mNoDataLayout.setVisibility(View.GONE);
                });
            }
        });
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarColor(this, R.color.main_title);
    }

    /**
     * @param expand true 展开   false 收缩
     */
    private void expandTitle(boolean expand) {
        if (expand) {
            //可展开
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_black_expand).mutate();
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mTitleText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 8));
        } else {
            //可收缩
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_black_shrink).mutate();
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mTitleText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 8));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtil picks one of three outcomes: success loads the data, and the other two
        // rewrite the empty-state text and make a tap on it either run the check again or open
        // this app's system settings page.
        PermissionUtil.onPermissionResult(this, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                getData();
            }

            @Override
            public void onShouldShow() {
                mPermissionText.setText("请允许相关权限以便更好的使用本APP");
                mNoDataLayout.setOnClickListener(view -> {
                    if (PermissionUtil.checkAndRequestPermissionsInActivity(mActivity, getPermissions())) {
                        getData();
                    }
                });
            }

            @Override
            public void onFailed() {
                mPermissionText.setText("请在设置中允许相关权限以便更好的使用本APP");
                mNoDataLayout.setOnClickListener(view -> {
                    // Returning from settings is handled in onActivityResult, which runs the
                    // permission check again.
                    startMyApplicationDetailsForResult(mActivity, getPackageName());
                });
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.rl_all_video, R.id.tv_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                // Toggles the album panel; while the panel is open the title shows the shrink
                // icon, and while it is closed it shows the expand icon.
                if (mAlbumLayout.isShown()) {
                    mAlbumLayout.setVisibility(View.GONE);
                    expandTitle(true);
                } else {
                    mAlbumLayout.setVisibility(View.VISIBLE);
                    expandTitle(false);
                }
                break;
            case R.id.rl_all_video:
                // Tapping the panel layout hides it but leaves the title icon as it was.
                mAlbumLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_start:
                if (mSelectVideos.size() <= 0) {
                    ToastUtils.showShortToast("还没选择视频喔");
                    return;
                }
                // Type 1 requires exactly mMaxCount videos. For example, with a maximum of 2 and
                // one video picked, this shows the toast.
                if (mType == 1) {//视频拼接
                    if (mSelectVideos.size() != mMaxCount) {
                        ToastUtils.showShortToast("请选择" + mMaxCount + "个视频");
                        return;
                    }
                    //已选list
                    ArrayList<String> selectVideoList = new ArrayList<>();
                    for (int i = 0; i < mSelectVideos.size(); i++) {
                        selectVideoList.add(mSelectVideos.get(i).getPath());
                    }
                    return;
                } else if (mType == 2 || mType == 3 || mType == 4 || mType == 100) {
                    String path = mSelectVideos.get(0).getPath();
                    MediaInfo info = new MediaInfo(path);
                    if (info.prepare()) {
                        if (!info.vCodecName.equals("h264")) {
                            //跳转压缩转码
                            new EncodeTask(path).execute();
                        } else {//按操作类型跳转
                            if (mType == 2) {
                                Intent intent = new Intent(this, VideoCutActivity.class);
                                intent.putExtra("path",path);
                                startActivity(intent);
                                finish();
                                Log.d("测试一下", "VideoSelectActivity.326: ");
                            } else if (mType == 3) {

                                // The sticky post keeps the event with EventBus, so a subscriber
                                // registering after this screen finishes still receives the path
                                // and jump type.
                                EventStrings event = new EventStrings("event_jump", mJumpType, path);
                                EventBus.getDefault().postSticky(event);
                                finish();
                                Log.d("测试一下", "VideoSelectActivity.331: ");

                            } else if (mType == 4) {

                                Intent intent = new Intent(this, VideoEditActivity.class);

                                intent.putExtra("VideoFilePath", path);
                                intent.putExtra("page", mPage);
                                startActivity(intent);
                                Log.d("测试一下", "VideoSelectActivity.337: ");
                                finish();
                            } else if (mType == 100) {
                                Intent intent = new Intent(this, VideoCutActivity.class);
                                intent.putExtra("type", 100);
                                intent.putExtra("path", path);
                                startActivity(intent);
                                Log.d("测试一下", "VideoSelectActivity.344: ");
                                finish();
                            }

                        }
                    }
                    return;
                }

                //已选list
                ArrayList<String> selectVideoList = new ArrayList<>();
                for (int i = 0; i < mSelectVideos.size(); i++) {
                    selectVideoList.add(mSelectVideos.get(i).getPath());
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("paths", selectVideoList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Permission set checked in initView, by the retry tap on the empty-state layout and after
     * returning from settings.
     */
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
    }

    /**
     * 启动应用的设置
     */
    public static void startMyApplicationDetailsForResult(Activity activity, String packageName) {
        // The "package:" URI points the settings screen at this app's details page.
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        // The request code is matched in onActivityResult.
        activity.startActivityForResult(intent, Constants.REQUEST_SETTING_APP_DETAILS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_SETTING_APP_DETAILS) {
            // After returning from settings, the check runs again and data loads only if it
            // passes.
            if (PermissionUtil.checkAndRequestPermissionsInActivity(mActivity, getPermissions())) {
                getData();
            }
        }
    }

    /**
     * Closes this screen when a "finish_select_video" event is delivered, on the main thread as
     * the annotation requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onEventMainThread(EventStrings event) {
        if (event.getEvent().equals("finish_select_video")){
            finish();
        }

    }

    /**
     * Shared by EncodeTask, the progress listener set in initView and onDestroy.
     */
    private HorizontalProgressDialog mProgress;
    /**
     * One editor instance serves every EncodeTask; its progress listener is attached once, in
     * initView.
     */
    private VideoEditor mVideoEditor = new VideoEditor();

    /**
     * As an inner class it reads mType, mJumpType and mPage when it finishes, not when it starts,
     * and it uses the activity to start screens and finish.
     */
    class EncodeTask extends AsyncTask<Object, Object, Boolean> {

        private String path;
        private String dstPath;

        public EncodeTask(String path) {
            this.path = path;

        }

        @Override
        protected void onPreExecute() {
            mProgress = new HorizontalProgressDialog(mActivity, "(视频编码不支持)转码中...");
            // Points the library's static temporary directory at the app's video folder before
            // compression starts; being static, the setting stays in place for later library use.
            LanSongFileUtil.TMP_DIR = Constants.SAVE_PATH_VIDEO;
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            // Runs on a background thread; dstPath carries the output path to onPostExecute, which
            // routes on that path rather than on the returned value.
            dstPath = mVideoEditor.executeVideoCompress(path, 0.0F);
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            //完成转码后的操作
            if (mProgress != null && mProgress.isDialogShow()) {
                mProgress.dismiss();
                mProgress = null;
            }

            // Continues only if the output file exists; if it doesn't, the dialog has already
            // closed and the screen stays open with no message.
            if (LanSongFileUtil.fileExist(dstPath)) {
                MediaScannerConnectionUtils.refresh(mActivity, dstPath);

                if (mType == 2) {
                    Intent intent = new Intent(mActivity, VideoCutActivity.class);
                    intent.putExtra("path",dstPath);
                    startActivity(intent);
                    finish();
                } else if (mType == 3) {

                    // Unlike the direct h264 path, this post is not sticky, so only subscribers
                    // registered at this moment receive it.
                    EventStrings event = new EventStrings("event_jump", mJumpType, dstPath);
                    EventBus.getDefault().post(event);
                    finish();
                } else if (mType == 4) {
                    Intent intent = new Intent(VideoSelectActivity.this, VideoEditActivity.class);
                    intent.putExtra("VideoFilePath", dstPath);
                    intent.putExtra("page", mPage);
                    startActivity(intent);
                    finish();
                } else if (mType == 100) {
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


    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing before the activity goes away, so it is not left
        // attached to a destroyed window.
        if (mProgress != null && mProgress.isDialogShow()) {
            mProgress.dismiss();
            mProgress = null;
        }
        super.onDestroy();
    }
}
