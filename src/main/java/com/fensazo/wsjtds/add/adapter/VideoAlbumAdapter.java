/*
 * Binds each folder's name, video count and first-video cover into item_video_album, and colours
 * the name of the row at mCurrentPosition with the primary colour and every other row's name with
 * the title colour.
 */
package com.fensazo.wsjtds.add.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.bean.VideoDir;

import java.util.List;

/**
 * List of video folders: cover, name and count; the folder now shown is highlighted.
 */
public class VideoAlbumAdapter extends BaseQuickAdapter<VideoDir, BaseViewHolder> {
    private int mCurrentPosition = 0;

    public VideoAlbumAdapter(List<VideoDir> data) {
        super(R.layout.item_video_album, data);
    }

    /**
     * Redraws every row, so the row that was highlighted before loses its colour as the new one
     * gains it.
     */
    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDir item) {
        helper.setText(R.id.tv_album_name, item.getName())
                .setText(R.id.tv_album_count, mContext.getString(R.string.video_album_count, item.getVideos().size()))
                .setTextColor(R.id.tv_album_name, ContextCompat.getColor(mContext,
                        helper.getLayoutPosition() == mCurrentPosition ? R.color.colorPrimary : R.color.main_title));
        // An empty folder has no first video, so no cover is loaded for it; get(0) on it would
        // throw.
        if (!item.getVideos().isEmpty()) {
            Glide.with(mContext).load(item.getVideos().get(0).getPath()).into((ImageView) helper.getView(R.id.iv_album_cover));
        }
    }
}
