/*
 * Shows a preview of stored transaction records. initView binds the views and makes the back arrow
 * close the screen, and initData loads getPreviewDatas from WxTransactionRecordModel into a
 * WxPayListPreviewAdapter on the ListView.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxPayListPreviewAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.WxPaylistAdapterBean;
import com.fensazo.wsjtds.model.WxTransactionRecordModel;

import java.util.List;

public class WxPayListPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.list)
    ListView list;

    private WxTransactionRecordModel recordModel;
    private List<WxPaylistAdapterBean> datas;
    private WxPayListPreviewAdapter adapter;

    @Override
    protected void initView() {
        // Binding has to come before the listener line, which uses the bound back arrow.
        ButterKnife.bind(this);
        initStatusBar(R.color.color_weixin_titile_bg2, true);
        ivWxTitileLeft.setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_list_preview;
    }

    @Override
    protected void initData() {
        checkVipNeed();
        recordModel = WxTransactionRecordModel.getInstance(mContext);
        // The records are read once here; onResume does not reload them.
        datas = recordModel.getPreviewDatas();
        adapter = new WxPayListPreviewAdapter(datas, mContext);
        list.setAdapter(adapter);
    }
}
