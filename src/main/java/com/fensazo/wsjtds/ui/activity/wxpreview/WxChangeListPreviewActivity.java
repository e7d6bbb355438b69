package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxPayListPreviewAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.WxChangelistAdapterBean;
import com.fensazo.wsjtds.model.WxChangeListModel;

/**
 * The WeChat 零钱明细 page: the stored change records by month, newest first, each month with its
 * spending and income totals and each record with its balance.
 */
public class WxChangeListPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_list_preview;
    }

    @Override
    protected void initView() {
        initStatusBar(R.color.colorWhite, true);
        findViewById(R.id.iv_wx_titile_left).setOnClickListener(v -> finish());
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
        LinearLayout months = findViewById(R.id.ll_change_months);
        // Each stored month adds one block in the order the model returns them. An empty result
        // leaves the container empty.
        for (WxChangelistAdapterBean bean : WxChangeListModel.getInstance(mContext).getPreviewDatas()) {
            // The view is inflated without attaching so it takes the container's layout params;
            // addView below does the attaching.
            View month = LayoutInflater.from(mContext).inflate(R.layout.item_wx_paylist_month_layout, months, false);
            // The income, spending and record list all come from the bean unchanged.
            WxPayListPreviewAdapter.bindMonth(month, bean.get_time(), bean.get_add(), bean.get_rdu(), bean.get_datainfos(), true);
            months.addView(month);
        }
    }
}
