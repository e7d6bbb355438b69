/*
 * Shows a red-packet detail page filled from Intent extras. initView sets up the system bars,
 * binds views with ButterKnife and runs the VIP gate, and onResume repeats that gate each time the
 * screen comes back. initData resolves the sender and receiver ids through ShopUserModel and fills
 * avatar and name only for users that were found. It then writes the time, amount and wish text,
 * and the REDBAG_ISSEND flag decides whether the receiver block, bottom tip and both v_fenggexian
 * views are shown.
 */
package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.ImageLoader;

public class QQRedBagPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_qqredbag_sendericon)
    ImageView ivQqredbagSendericon;
    @BindView(R.id.tv_qqredbag_bagtip)
    TextView tvQqredbagBagtip;
    @BindView(R.id.tv_qqredbag_whoredbag)
    TextView tvQqredbagWhoredbag;
    @BindView(R.id.iv_inc_qqredbag_usericon)
    ImageView ivIncQqredbagUsericon;
    @BindView(R.id.tv_inc_qqred_username)
    TextView tvIncQqredUsername;
    @BindView(R.id.tv_inc_qqred_time)
    TextView tvIncQqredTime;
    @BindView(R.id.tv_qqredbag_uercharge)
    TextView tvQqredbagUercharge;
    @BindView(R.id.ll_qqredbag_bottomtip)
    LinearLayout llQqredbagBottomtip;
    @BindView(R.id.cl_getuser)
    ConstraintLayout clGetuser;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.ll_qq_title_back)
    LinearLayout llQqTitleBack;
    @BindView(R.id.tv_qqredbag_charge)
    TextView tvQqredbagCharge;
    @BindView(R.id.tv_qqredbag_pre_wishtext)
    TextView tvQqredbagPreWishtext;
    @BindView(R.id.v_fenggexian1)
    View v_fenggexian1;
    @BindView(R.id.v_fenggexian2)
    View v_fenggexian2;

    /**
     * User store fetched in initData; both id lookups go through it.
     */
    private ShopUserModel shopUserModel;
    /**
     * Sender resolved from REDBAG_SENDER_ID; when no user matches it stays null and the sender
     * avatar and title keep their layout defaults.
     */
    private ShopUserBean user_send;
    /**
     * Receiver resolved from REDBAG_GETER_ID, handled the same way as the sender when not found.
     */
    private ShopUserBean user_get;

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentNavigationBar().navigationBarColor(R.color.white).init();
        ButterKnife.bind(this);
        // Placeholder time that stays only until initData writes the REDBAG_TIME extra into the
        // same view.
        tvIncQqredTime.setText("2018年2月7日15:36:59");
        JumpVip();

    }

    @Override
    protected void onResume() {
        // The VIP gate runs before the base onResume, so every return to this screen is checked
        // again, not only the first creation.
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        shopUserModel = ShopUserModel.getInstance(mContext);
        Intent intent = getIntent();
        // -1 is the fallback when the extra is absent; whatever getUserById returns for it decides
        // the null branch below.
        long sender_id = intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID, -1);
        user_send = shopUserModel.getUserById(sender_id);

        if (user_send != null) {
            ImageLoader.getInstance().loadCircleImage(mContext, ivQqredbagSendericon, user_send.getImage());
            tvQqredbagWhoredbag.setText(user_send.getName() + "发送的红包");
        }

        long geter_id = intent.getLongExtra(FunctionCons.REDBAG_GETER_ID, -1);
        user_get = shopUserModel.getUserById(geter_id);
        if (user_get != null) {
            ImageLoader.getInstance().loadCircleImage(mContext, ivIncQqredbagUsericon, user_get.getImage());
            tvIncQqredUsername.setText(user_get.getName());
        }
        String time = intent.getStringExtra(FunctionCons.REDBAG_TIME);
        tvIncQqredTime.setText(time);
        String charge = intent.getStringExtra(FunctionCons.REDBAG_CHARGE);
        tvQqredbagCharge.setText(charge);

        String redbag_wish = intent.getStringExtra(FunctionCons.REDBAG_WISH);
        tvQqredbagPreWishtext.setText(redbag_wish);

        // The same REDBAG_CHARGE string feeds three views: for "8.88" this shows "8.88元" and the
        // tip below shows "1个红包，已领完，共8.88元".
        tvQqredbagUercharge.setText(intent.getStringExtra(FunctionCons.REDBAG_CHARGE) + "元");
        tvQqredbagBagtip.setText("1个红包，已领完，共" + intent.getStringExtra(FunctionCons.REDBAG_CHARGE) + "元");


        // A missing REDBAG_ISSEND counts as true, so by default the receiver block, bottom tip and
        // both v_fenggexian views are GONE and take no space.
        if (intent.getBooleanExtra(FunctionCons.REDBAG_ISSEND, true)) {
            llQqredbagBottomtip.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);

            v_fenggexian1.setVisibility(View.GONE);
            v_fenggexian2.setVisibility(View.GONE);
        } else {
            llQqredbagBottomtip.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);

            v_fenggexian1.setVisibility(View.VISIBLE);
            v_fenggexian2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqred_bag_preview;
    }

}
