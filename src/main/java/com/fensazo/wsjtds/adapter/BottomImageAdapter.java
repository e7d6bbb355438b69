/*
 * Binds a list of drawable resource ids to item_bottom_image views, one ImageView per id, and
 * passes each tap to the caller's OnItemClickListener as the item's adapter position at the moment
 * of the tap. The list and the listener are kept as given, so the list's size is the item count.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;

import java.util.List;

/**
 * Row of thumbnail pictures (drawable ids); a tap reports the thumbnail's position.
 */
public class BottomImageAdapter extends RecyclerView.Adapter<BottomImageAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Drawable resource ids, not paths or URLs; each one goes straight to setImageResource.
     */
    private final List<Integer> mImages;
    private final OnItemClickListener mListener;

    public BottomImageAdapter(Context context, List<Integer> images, OnItemClickListener listener) {
        mContext = context;
        mImages = images;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bottom_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.image.setImageResource(mImages.get(position));
        // getAdapterPosition() is read when the tap happens, not when the row is bound, so the
        // reported index follows the item if rows have moved since binding.
        holder.itemView.setOnClickListener(v -> mListener.OnItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_bottom_image);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
