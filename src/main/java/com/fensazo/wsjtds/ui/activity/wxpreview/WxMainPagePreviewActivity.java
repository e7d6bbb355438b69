package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.model.MsgWxMainModel;

/**
 * The WeChat home page: the stored chat entries with avatar, name, last message, time and unread
 * badge, and the unread total in the title.
 */
public class WxMainPagePreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_main_page_preview;
    }

    @Override
    protected void initView() {
        initStatusBar(R.color.color_wx_7_0_0, true);
        JumpVip();
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        LinearLayout list = findViewById(R.id.ll_wx_main_list);
        int unread = 0;
        for (MsgWxMainBean bean : MsgWxMainModel.getInstance(mContext).getDatas()) {
            // The view is inflated unattached and added explicitly, once per stored entry, in
            // model order.
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_wx_main_page_layout, list, false);
            trySetImage(item.findViewById(R.id.iv_main_head), bean.getMsg_icon());
            ((TextView) item.findViewById(R.id.tv_main_name)).setText(bean.getMsg_name());
            ((TextView) item.findViewById(R.id.tv_main_text)).setText(bean.getMsg_text());
            ((TextView) item.findViewById(R.id.tv_main_time)).setText(bean.getMsg_sendtime());
            TextView num = item.findViewById(R.id.tv_main_num);
            num.setText(String.valueOf(bean.getMsg_num()));
            // The badge shows only for counts above zero.
            num.setVisibility(bean.getMsg_num() > 0 ? View.VISIBLE : View.GONE);
            // Every entry's count goes into the total; for example 3, 0 and 5 give the title
            // 微信(8).
            unread += bean.getMsg_num();
            list.addView(item);
        }
        ((TextView) findViewById(R.id.tv_main_title)).setText(unread > 0 ? "微信(" + unread + ")" : "微信");
    }
}
