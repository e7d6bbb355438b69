/*
 * Supplies BaseVideoActivity's title and an edit that has the LanSo editor reverse the whole video
 * at mPath.
 */
package com.fensazo.wsjtds.add.activity;

import com.lansosdk.videoeditor.VideoEditor;

/**
 * Video rewind: saves the video played backwards.
 */
public class VideoBackRunActivity extends BaseVideoActivity {

    @Override
    protected String getToolTitle() {
        return "视频倒放";
    }

    @Override
    protected String runEdit(VideoEditor editor) {
        return editor.executeVideoReverse(mPath);
    }
}
