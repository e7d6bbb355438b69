/*
 * Shows a voice call waiting screen for one user. initData looks the user up in ShopUserModel by
 * the person_id extra and fills the avatar and name. It then shows the wx_alonevoice_yingyue text
 * row only when that text is non-empty. initView binds the views, colors both system bars and
 * makes ivFinish close the screen. JumpVip runs there and on every resume, and checkVipNeed runs
 * in initData.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.DensityUtils;

public class WxAloneVoiceWaitingPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_usericon)
    ImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.textView41)
    TextView tv_yingyue;
    @BindView(R.id.ll_yingyue)
    LinearLayout ll_yingyue;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        //设置状态栏颜色
        initStatusBar(R.color.wx_shipingstatubair);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            // 导航栏颜色与状态栏保持一致
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.wx_shipingstatubair));
        }
        ivFinish.setOnClickListener(view -> finish());
        JumpVip();
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        checkVipNeed();//判断Vip
        //获取传来的值
        Intent intent=getIntent();
        // A missing id reads as -1. When no user is found, the avatar and name keep whatever the
        // layout shows by default.
        long person_id=intent.getLongExtra("person_id",-1);
        String wx_alonevoice_yingyue=intent.getStringExtra("wx_alonevoice_yingyue");
        //获取数据库中的值
        ShopUserBean userBean=ShopUserModel.getInstance(mContext).getUserById(person_id);
        if(userBean!=null){
            //设置头像
            try {
                // A numeric image string loads as a resource id; any other string makes
                // Integer.valueOf throw and is loaded as a Glide model instead. Corners are
                // rounded by 10dp converted to pixels.
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 10)));
                Glide.with(mContext).load(Integer.valueOf(userBean.getImage())).apply(options).into(ivUsericon);
            }catch (Exception e) {
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 10)));
                Glide.with(mContext).load(userBean.getImage()).apply(options).into(ivUsericon);
            }
            //设置用户名
             tvUsername.setText(userBean.getName());
        }
        //设置应声
        if(!TextUtils.isEmpty(wx_alonevoice_yingyue)){
            ll_yingyue.setVisibility(View.VISIBLE);
            tv_yingyue.setText(wx_alonevoice_yingyue);
        }else{
            ll_yingyue.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_voice_waiting_preview;
    }
}
