/*
 * Feeds a list of Photo items to a RecyclerView as one item_scan_img row each, and has Glide load
 * each photo's file path into that row's image view.
 */
package com.fensazo.wsjtds.photos.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Pages of the photo viewer: one photo, fitted to the page, per item.
 */
public class ScanAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    public ScanAdapter(Context context, ArrayList<Photo> photos) {
        super(R.layout.item_scan_img, photos);
        // convert passes this context to Glide.with, so it is set right after the super call.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        Glide.with(mContext).load(item.path).into((ImageView) helper.getView(R.id.iv_photo));
    }
}
