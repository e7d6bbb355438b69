/*
 * Previews a payment chat screen. initView binds the views, wires the close button and applies a
 * bold font from assets to the name label. initData fills the ListView from WxPayModel and loads
 * an optional background image saved under the wx_pay_bg preference.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxPayPreviewAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.WxPayModel;
import com.fensazo.wsjtds.util.SPUtil;

public class WxPayPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_yulan_name)
    TextView tv_yulan_name;
    private WxPayPreviewAdapter adapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatusBar(R.color.color_wx_7_0_0, true);
        ivDis.setOnClickListener(v -> finish());
        // The font file is read from the app's assets folder each time initView runs.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "WeChatSansStd-Bold.ttf");
        tv_yulan_name.setTypeface(typeface);
        JumpVip();
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_preview;
    }

    @Override
    protected void initData() {
        checkVipNeed();
        adapter = new WxPayPreviewAdapter(mContext, WxPayModel.getInstance(mContext).getDatas());
        // With up to two entries the rows start at the top. With three or more entries the list is
        // anchored to the bottom, so the last entries show first.
        if (WxPayModel.getInstance(mContext).getDatas().size() <= 2) {
            list.setStackFromBottom(false); //设为true，数据多时，直接显示底部 false反之
        } else {
            list.setStackFromBottom(true); //设为true，数据多时，直接显示底部 false反之
        }

        list.setAdapter(adapter);

        // The empty default means no background has been saved; Glide loads the stored string only
        // when it is non-empty.
        String wx_pay_bg = (String) SPUtil.get(mContext, "wx_pay_bg", "");

        if (Utils.isNotEmpty(wx_pay_bg)) {
            ImageView ivBg = findViewById(R.id.iv_bg);
            Glide.with(this)
                    .load(wx_pay_bg).into(ivBg);
        }

    }
}
