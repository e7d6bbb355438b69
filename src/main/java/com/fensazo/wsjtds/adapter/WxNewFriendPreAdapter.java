/*
 * Lists NewFriendBean entries in item_wx_new_friend_layout rows. Each role's avatar and name come
 * from ShopUserModel by the entry's uid, and the greeting and waiting state come from the bean
 * itself. getItemId exposes the entry's _id, so handlers get the stored id rather than the row
 * index.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.NewFriendBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the WeChat "new friends" preview: the role's avatar and name, the greeting, and
 * "等待验证" or "已添加". The row id is the entry's id.
 */
public class WxNewFriendPreAdapter extends BaseAdapter {
    private Context context;
    private List<NewFriendBean> aloneItems;
    private LayoutInflater inflater;

    public WxNewFriendPreAdapter(Context context, List<NewFriendBean> aloneItems) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing;
        // setAloneItems makes no such check.
        this.aloneItems = aloneItems != null ? aloneItems : new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setAloneItems(List<NewFriendBean> aloneItems) {
        this.aloneItems = aloneItems;
    }

    @Override
    public int getCount() {
        return aloneItems.size();
    }

    @Override
    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return aloneItems.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_wx_new_friend_layout, parent, false);
        NewFriendBean bean = aloneItems.get(position);
        ShopUserBean user = ShopUserModel.getInstance(context).getUserById(bean.getUid());
        // If no user has this uid, the head and name views keep whatever the recycled view last
        // showed.
        if (user != null) {
            UserDataUtils.setImgUrl(context, view.findViewById(R.id.iv_friend_head), user.getImage());
            ((TextView) view.findViewById(R.id.tv_friend_name)).setText(user.getName());
        }
        ((TextView) view.findViewById(R.id.tv_friend_tip)).setText(bean.getAdd_tip());
        ((TextView) view.findViewById(R.id.tv_friend_state)).setText(bean.getIs_wait() ? "等待验证" : "已添加");
        return view;
    }
}
