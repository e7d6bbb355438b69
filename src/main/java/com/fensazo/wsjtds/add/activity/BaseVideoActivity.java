package com.fensazo.wsjtds.add.activity;

import android.os.AsyncTask;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.HorizontalProgressDialog;
import com.fensazo.wsjtds.add.utils.MediaScannerConnectionUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;

import java.io.File;
import java.util.Locale;

/**
 * Base of the video tool screens: plays the chosen video (extra "path"), shows its length, holds
 * the screen's own settings, and "开始处理" runs the screen's LanSo edit off the main thread with a
 * progress dialog. The output is saved in Constants.SAVE_PATH_VIDEO and shown to the media store.
 */
public abstract class BaseVideoActivity extends BaseActivity {
    protected String mPath;
    /** The video's facts, or null when the file cannot be read. */
    protected MediaInfo mInfo;
    protected TextView mInfoText;
    /**
     * One editor serves every run on this screen. Its progress listener is attached once, in
     * initView, rather than per task.
     */
    private final VideoEditor mEditor = new VideoEditor();
    /**
     * Non-null only from onPreExecute until onPostExecute or onDestroy. The progress listener
     * drops updates while it is null.
     */
    private HorizontalProgressDialog mProgress;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_tool;
    }

    @Override
    protected void initView() {
        setTitle(getToolTitle());
        initStatusBar();
        // A missing extra leaves mPath null. Playback is then skipped, and initData reports the
        // video as unreadable.
        mPath = getIntent().getStringExtra(getPathKey());
        mInfoText = findViewById(R.id.tv_video_info);
        if (getOptionsLayout() != 0) {
            FrameLayout options = findViewById(R.id.fl_options);
            getLayoutInflater().inflate(getOptionsLayout(), options);
        }
        Button start = findViewById(R.id.bt_start);
        start.setOnClickListener(v -> startEdit());
        if (mPath != null) {
            VideoView videoView = findViewById(R.id.vv_video);
            // Looping is turned on once the player is prepared, so the preview repeats until the
            // screen closes.
            videoView.setOnPreparedListener(mp -> mp.setLooping(true));
            videoView.setVideoPath(mPath);
            videoView.start();
        }
        mEditor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (mProgress != null) {
                    mProgress.setProgress(percent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mInfo = new MediaInfo(mPath);
        // From here on, mInfo is either a prepared MediaInfo or null. Subclasses read its fields
        // without their own null checks.
        if (mPath != null && mInfo.prepare()) {
            // One decimal, e.g. a vDuration of 12.34 shows as "12.3".
            mInfoText.setText(String.format(Locale.getDefault(), "视频时长：%.1f 秒", mInfo.vDuration));
        } else {
            mInfo = null;
            mInfoText.setText("无法读取该视频");
        }
    }

    private void startEdit() {
        // This guard must come before checkInput, because subclass checks and runEdit read mInfo
        // directly.
        if (mInfo == null) {
            ToastUtils.showShortToast("无法读取该视频");
            return;
        }
        // checkInput runs on the main thread, so it can read views. It stores the settings in
        // fields that runEdit reads later, off the main thread.
        if (checkInput()) {
            new EditTask().execute();
        }
    }

    protected abstract String getToolTitle();

    /** Name of the intent extra with the video's path. */
    protected String getPathKey() {
        return "path";
    }

    /** Layout of the screen's settings, put above the start button; 0 for none. */
    protected int getOptionsLayout() {
        return 0;
    }

    /** Checks the settings on the main thread; shows a message and returns false if wrong. */
    protected boolean checkInput() {
        return true;
    }

    /** Runs the edit off the main thread and returns the output file's path, or null. */
    protected abstract String runEdit(VideoEditor editor);

    class EditTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            // The dialog shows as soon as it is built, unless the activity is finishing.
            mProgress = new HorizontalProgressDialog(mActivity, "处理中...");
            // The save folder is created before the edit starts. TMP_DIR is set here, before
            // doInBackground, so the editor's files are written under it.
            new File(Constants.SAVE_PATH_VIDEO).mkdirs();
            LanSongFileUtil.TMP_DIR = Constants.SAVE_PATH_VIDEO;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return runEdit(mEditor);
        }

        @Override
        protected void onPostExecute(String dstPath) {
            // The dialog may already be gone through onDestroy, or may never have shown.
            if (mProgress != null && mProgress.isDialogShow()) {
                mProgress.dismiss();
            }
            mProgress = null;
            // Success is judged only by the returned path pointing at an existing file.
            if (LanSongFileUtil.fileExist(dstPath)) {
                MediaScannerConnectionUtils.refresh(mActivity, dstPath);
                mInfoText.setText("已保存：" + dstPath);
                ToastUtils.showShortToast("已保存到 " + dstPath);
            } else {
                ToastUtils.showShortToast("处理失败，请换个视频试试");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (mProgress != null && mProgress.isDialogShow()) {
            mProgress.dismiss();
            mProgress = null;
        }
        super.onDestroy();
    }
}
