package com.fensazo.wsjtds.add.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.bean.Video;

import java.util.List;

/**
 * Strip of the chosen videos; each has a close button (iv_close) that the screen handles as a
 * child click. The list passed in stays the adapter's list, so removing here removes from it.
 */
public class BottomVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public BottomVideoAdapter(List<Video> data) {
        super(R.layout.item_video_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // This is registered on every bind, so recycled rows keep it. Clicks reach the adapter's
        // child-click listener, not the item click.
        helper.addOnClickListener(R.id.iv_close);
        // Glide gets the file path and shows a frame of the video as the thumbnail.
        Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_video));
    }
}
