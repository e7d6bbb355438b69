package com.gtdev5.geetolsdk.mylibrary.widget.roundeimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the maker's SDK image view; the app rounds its images itself (Glide
 * RoundedCorners), so this is a plain ImageView.
 */
public class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
