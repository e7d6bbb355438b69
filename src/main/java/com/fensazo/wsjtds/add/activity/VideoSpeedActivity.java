/*
 * A speed tool screen on BaseVideoActivity: it gives the title and options layout, checkInput
 * reads the chosen speed into mSpeed, and runEdit passes mSpeed with mPath to the editor, so
 * runEdit needs checkInput to have run first.
 */
package com.fensazo.wsjtds.add.activity;

import android.widget.RadioGroup;

import com.fensazo.wsjtds.R;
import com.lansosdk.videoeditor.VideoEditor;

/**
 * Video speed: saves the video played at the chosen speed (0.5, 1.5 or 2 times).
 */
public class VideoSpeedActivity extends BaseVideoActivity {
    private float mSpeed;

    @Override
    protected String getToolTitle() {
        return "视频变速";
    }

    @Override
    protected int getOptionsLayout() {
        return R.layout.layout_video_speed_options;
    }

    @Override
    protected boolean checkInput() {
        int checked = ((RadioGroup) findViewById(R.id.rg_speed)).getCheckedRadioButtonId();
        // Any id other than the slow and fast buttons falls to 2x, including -1 when nothing is
        // checked; for example rb_speed_slow gives 0.5.
        mSpeed = checked == R.id.rb_speed_slow ? 0.5f : checked == R.id.rb_speed_fast ? 1.5f : 2f;
        return true;
    }

    @Override
    protected String runEdit(VideoEditor editor) {
        return editor.executeAdjustVideoSpeed(mPath, mSpeed);
    }
}
