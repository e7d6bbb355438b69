/*
 * Binds each video's frame, loaded by Glide from its path, and its length as minutes and
 * zero-padded seconds into item_video_select.
 */
package com.fensazo.wsjtds.add.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.bean.Video;

import java.util.List;
import java.util.Locale;

/**
 * Grid of the videos of one folder: a frame of each video with its length (m:ss).
 */
public class VideoSelectAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public VideoSelectAdapter(List<Video> data) {
        super(R.layout.item_video_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // Duration is in ms and is truncated to whole seconds: 125400 ms gives 125 s, shown as
        // 2:05.
        long seconds = item.getDuration() / 1000;
        helper.setText(R.id.tv_duration, String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60));
        Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_video));
    }
}
