/*
 * Shows a list of tiles in a RecyclerView, each with an icon and a title. The caller builds
 * FunctionItem values and passes the list in once. Each row inflates item_zfb_function, and
 * binding copies the item at the row's position into the holder's image and text. The list is held
 * by reference, so changes made to it later show only after the caller notifies the adapter.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;

import java.util.List;

/**
 * The function tiles (icon and title) at the foot of the Alipay bill detail.
 */
public class ZFBFunctionAdapter extends RecyclerView.Adapter<ZFBFunctionAdapter.ViewHolder> {
    /**
     * Not copied and not checked: a null list makes getItemCount throw on the first layout pass.
     */
    private List<FunctionItem> items;

    public ZFBFunctionAdapter(List<FunctionItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zfb_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FunctionItem item = items.get(position);
        // iconRes must be a drawable resource id, and title is set as given.
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        ViewHolder(View view) {
            super(view);
            // Both views are found once per holder and reused as the holder is recycled for other
            // positions.
            icon = view.findViewById(R.id.iv_function_icon);
            title = view.findViewById(R.id.tv_function_title);
        }
    }

    public static class FunctionItem {
        int iconRes;
        String title;

        public FunctionItem(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }
}
