/*
 * Lists group members for a ListView, each with an avatar, a name and a "(我自己)" marker on the row
 * whose id matches the MySelf bean. getView inflates a new row on every call and does not reuse
 * convertView. An avatar is loaded with Glide as a resource id when the image string parses as an
 * integer, and as a path or URL otherwise.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;

import java.util.List;

public class MinShopuserAdapter extends BaseAdapter {
    /**
     * 数据
     */
    private List<ShopUserBean> datas;
    /**
     * 样式填充器
     */
    private LayoutInflater inflater;

    /**
     * May be null, in which case no row gets the "(我自己)" marker.
     */
    private ShopUserBean MySelf;

    /**
     * 上下文
     */
    private Context context;

    public MinShopuserAdapter(Context context, List<ShopUserBean> datas, ShopUserBean MySelf) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        this.MySelf = MySelf;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //实体类
        ShopUserBean alone = datas.get(position);
        // Inflates a new row each time, so the holder set below is never read back.
        View view = inflater.inflate(R.layout.item_group_user_layout, null);
        ViewHolder holder = new ViewHolder();
        holder.image = view.findViewById(R.id.iv_lv_item_head);
        holder.tv_name = view.findViewById(R.id.tv_lv_item_name);
        holder.tv_tip = view.findViewById(R.id.tv_myself_tip);

        view.setTag(holder);

        // For example, " 123 " trims and parses to 123 and is loaded as an int resource, while a
        // URL fails to parse and leaves head null.
        Integer head = null;
        try {
            head = Integer.parseInt(alone.getImage().trim());
        } catch (Exception e) {

        }

        if (head != null) {
            Glide.with(context).load(head).into(holder.image);
        } else {
            Glide.with(context).load(alone.getImage()).into( holder.image);
        }


        holder.tv_name.setText(alone.getName());

        // Ids are compared with equals, so the boxed values match by value and not by reference.
        if (MySelf != null && alone.get_id().equals(MySelf.get_id())) {
            holder.tv_tip.setVisibility(View.VISIBLE);
            holder.tv_tip.setText("(我自己)");
        } else {

            holder.tv_tip.setVisibility(View.GONE);
        }

        return view;
    }

    public static class ViewHolder {
        private TextView tv_name;
        private ImageView image;
        private TextView tv_tip;
    }
}
