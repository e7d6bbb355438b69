package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.ZfbBillListPreviewMainAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.ZfbBillModel;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;

/**
 * Screen that lists the bill preview rows from ZfbBillModel. Back closes it, and the VIP text
 * opens VipActivity.
 */
public class ZfbBillListPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.tv_goto_vip)
    View mGoToVipText;


    private ZfbBillListPreviewMainAdapter adapter;
    private ZfbBillModel billModel;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatusBar(R.color.zfb_zhangdan_statubar_gre,true);

        ivBack.setOnClickListener(view -> finish());
        mGoToVipText.setOnClickListener(view -> startActivity(new Intent(mActivity, VipActivity.class)));

    }

    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible child. It
     * returns 0 before any child is laid out, and adds one list height once the first visible
     * position is 1 or more. Example: position 2, row height 100, top -30 gives 30 + 200 + list
     * height.
     */
    private int getScrollY() {
        View firstChild = list.getChildAt(0);

        if (firstChild == null) {
            return 0;
        }

        int firstVisiblePosition = list.getFirstVisiblePosition();
        int top = firstChild.getTop();
        int offset = 0;

        if (firstVisiblePosition >= 1) {
            offset = list.getHeight();
        }

        return -top + firstVisiblePosition * firstChild.getHeight() + offset;
    }


    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();


    }


    @Override
    protected void initData() {
        billModel = ZfbBillModel.getInstance(mContext);
        // The adapter is given the ListView as well as the preview rows.
        adapter = new ZfbBillListPreviewMainAdapter(mContext, billModel.getPreviewDatas(),list);
        list.setAdapter(adapter);


    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_bill_list_preview;
    }


}
