/*
 * Binds WxMomentBean posts to item_wx_moment_layout rows. The poster is looked up by uid in
 * ShopUserModel for the avatar and name. The text row is hidden when the text is empty, and delete
 * is shown only on posts whose uid equals myUid. The bean's image string is split on '&' into one
 * fixed-size ImageView per path in the row's GridLayout.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

/**
 * Posts of the WeChat Moments preview: the poster's avatar and name, the text, up to nine
 * pictures three to a row, the time, and "删除" on one's own posts (myUid).
 */
public class NewWxMomentPreviewAdapter extends RecyclerView.Adapter<NewWxMomentPreviewAdapter.ViewHolder> {
    private List<WxMomentBean> datas;
    /**
     * A boxed Long, used as the argument of the bean uid's equals, so a null myUid hides delete on
     * every post.
     */
    private Long myUid;

    public NewWxMomentPreviewAdapter(List<WxMomentBean> datas, Long myUid) {
        this.datas = datas;
        this.myUid = myUid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_moment_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WxMomentBean bean = datas.get(position);
        Context context = holder.itemView.getContext();
        ShopUserBean user = ShopUserModel.getInstance(context).getUserById(bean.getUid());
        // When no user matches the uid, head and name are not set on this bind.
        if (user != null) {
            UserDataUtils.setImgUrl(context, holder.head, user.getImage());
            holder.name.setText(user.getName());
        }
        holder.text.setText(bean.getText());
        holder.text.setVisibility(bean.getText() == null || bean.getText().isEmpty() ? View.GONE : View.VISIBLE);
        holder.time.setText(bean.getTime());
        holder.delete.setVisibility(bean.getUid() != null && bean.getUid().equals(myUid) ? View.VISIBLE : View.GONE);
        // Recycled rows keep the pictures they added before, so the grid is emptied first to stop
        // old pictures piling up under the new ones.
        holder.images.removeAllViews();
        if (bean.getImages() != null && !bean.getImages().isEmpty()) {
            // 80dp converted to pixels for the screen's density; each thumbnail is a square with
            // that side.
            int size = DensityUtils.Dp2Px(context, 80);
            // Paths come joined by '&' in one string; for example "a.jpg&b.jpg" gives two cells,
            // a.jpg and b.jpg.
            for (String path : bean.getImages().split("&")) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = size;
                params.height = size;
                // Right and bottom margins of 6 raw pixels, not dp, leave gaps between
                // neighbouring cells.
                params.setMargins(0, 0, 6, 6);
                holder.images.addView(image, params);
                UserDataUtils.setImgUrl(context, image, path);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name, text, time, delete;
        GridLayout images;

        ViewHolder(View view) {
            super(view);
            head = view.findViewById(R.id.iv_moment_head);
            name = view.findViewById(R.id.tv_moment_name);
            text = view.findViewById(R.id.tv_moment_text);
            time = view.findViewById(R.id.tv_moment_time);
            delete = view.findViewById(R.id.tv_moment_delete);
            images = view.findViewById(R.id.gl_moment_images);
        }
    }
}
