/*
 * Adds start and end fields and fills the end with the video's length. checkInput parses both
 * fields into mStart and mEnd, and runEdit turns them into a start and a duration for the cut.
 */
package com.fensazo.wsjtds.add.activity;

import android.widget.EditText;

import com.fensazo.wsjtds.R;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.lansosdk.videoeditor.VideoEditor;

import java.util.Locale;

/**
 * Video clip: the user sets the start and end (seconds) and the part between is saved as a new
 * video.
 */
public class VideoCutActivity extends BaseVideoActivity {
    private EditText mStartEdit;
    private EditText mEndEdit;
    private float mStart;
    private float mEnd;

    @Override
    protected String getToolTitle() {
        return "视频裁剪";
    }

    @Override
    protected int getOptionsLayout() {
        return R.layout.layout_video_cut_options;
    }

    @Override
    protected void initData() {
        super.initData();
        mStartEdit = findViewById(R.id.et_start);
        mEndEdit = findViewById(R.id.et_end);
        if (mInfo != null) {
            // Locale.US keeps '.' as the decimal point, so Float.parseFloat can read the prefilled
            // value back.
            mEndEdit.setText(String.format(Locale.US, "%.1f", mInfo.vDuration));
        }
    }

    @Override
    protected boolean checkInput() {
        try {
            mStart = Float.parseFloat(mStartEdit.getText().toString());
            mEnd = Float.parseFloat(mEndEdit.getText().toString());
        } catch (NumberFormatException e) {
            mStart = mEnd = -1;
        }
        // A parse failure sets both values to -1, which fails mStart < 0. The 0.05 s slack lets
        // the rounded prefill pass: a 12.36 s video shows 12.4, which is within 12.41.
        if (mStart < 0 || mEnd <= mStart || mEnd > mInfo.vDuration + 0.05f) {
            ToastUtils.showShortToast("请填写正确的开始和结束时间（结束要晚于开始，且不超过视频时长）");
            return false;
        }
        return true;
    }

    @Override
    protected String runEdit(VideoEditor editor) {
        return editor.executeCutVideo(mPath, mStart, mEnd - mStart);
    }
}
