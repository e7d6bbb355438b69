package com.fensazo.wsjtds.add.activity;

import com.lansosdk.videoeditor.VideoEditor;

/**
 * Video to GIF: saves the whole video as an animated GIF.
 */
public class MakeGifActivity extends BaseVideoActivity {

    @Override
    protected String getToolTitle() {
        return "视频转GIF";
    }

    @Override
    protected String runEdit(VideoEditor editor) {
        // From 0 s for the full vDuration, so the whole video becomes the GIF.
        return editor.executeConvertVideoToGif(mPath, 0f, mInfo.vDuration);
    }
}
