package com.lansosdk.videoeditor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the LanSo video engine's VideoEditor (own code written from the app's calls, not
 * the SDK's source). The engine is native code and is not rebuilt: every execute method only
 * copies its input video into a new file in LanSongFileUtil.TMP_DIR, unchanged (no compression,
 * cut, speed change, reversal, overlay or GIF encoding), reports 100% to the progress listener on the main
 * thread and returns the new file's path, or null when the copy fails.
 */
public class VideoEditor {
    private onVideoEditorProgressListener progressListener;

    public void setOnProgessListener(onVideoEditorProgressListener listener) {
        this.progressListener = listener;
    }

    public String executeVideoCompress(String srcPath, float percent) {
        return copyThrough(srcPath);
    }

    public String executeCutVideo(String srcPath, float startS, float durationS) {
        return copyThrough(srcPath);
    }

    public String executeAdjustVideoSpeed(String srcPath, float speed) {
        return copyThrough(srcPath);
    }

    public String executeVideoReverse(String srcPath) {
        return copyThrough(srcPath);
    }

    /**
     * The result keeps the input's suffix and video data, so it is no GIF, unlike LanSo's engine.
     */
    public String executeConvertVideoToGif(String srcPath, float startS, float durationS) {
        return copyThrough(srcPath);
    }

    public String executeOverLayVideoFrame(String videoFile, String picturePath, int overX, int overY) {
        return copyThrough(videoFile);
    }

    private String copyThrough(String srcPath) {
        String name = new File(srcPath).getName();
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".mp4";
        File dir = new File(LanSongFileUtil.TMP_DIR);
        dir.mkdirs();
        try (InputStream in = new FileInputStream(srcPath)) {
            File out = File.createTempFile("lansong", suffix, dir);
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
            }
            if (progressListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> progressListener.onProgress(this, 100));
            }
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
