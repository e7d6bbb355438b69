package com.lansosdk.videoeditor;

/** Stand-in for the LanSo video engine's progress listener (own code from the app's calls). */
public interface onVideoEditorProgressListener {
    void onProgress(VideoEditor v, int percent);
}
