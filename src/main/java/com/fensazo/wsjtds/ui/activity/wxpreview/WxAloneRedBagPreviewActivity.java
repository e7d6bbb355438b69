/*
 * Shows a single red packet preview in one of two layouts chosen by the REDBAG_ISSEND extra: the
 * sent layout or the received layout, with the other set to GONE. initView binds the views and
 * sets the status bar color. initData looks up the sender and receiver in ShopUserModel by id, and
 * takes the wish, amount, time and reply state straight from intent extras. Both branches fill a
 * header with the sender's avatar and name, and a lower row with the receiver's avatar, name,
 * formatted time and amount. JumpVip runs from initView and on every resume, and checkVipNeed runs
 * at the start of initData.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.DensityUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 自定义微信个人红包
 */
public class WxAloneRedBagPreviewActivity extends BaseActivity {
    @BindView(R.id.rl_send_redbag)
    RelativeLayout mSendLayout; // 你发的红包

    @BindView(R.id.rl_receive_redbag)
    RelativeLayout mReceiveLayout; // 收到的红包
    /**
     * Views from ivImagehead to tvGetcharge are filled by the sent branch; the views ending in 1,
     * tvCharge, textView49, the shb-prefixed views and ll_reply are filled by the received branch.
     */
    @BindView(R.id.iv_imagehead)
    ImageView ivImagehead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wishtext)
    TextView tvWishtext;
    @BindView(R.id.tv_allcharge)
    TextView tvAllcharge;
    @BindView(R.id.iv_getheadimage)
    ImageView ivGetheadimage;
    @BindView(R.id.tv_getname)
    TextView tvGetname;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_getcharge)
    TextView tvGetcharge;
    @BindView(R.id.iv_imagehead1)
    ImageView ivImagehead1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_wishtext1)
    TextView tvWishtext1;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rs_top)
    ImageView rsTop;
    @BindView(R.id.vvv)
    View vvv;
    @BindView(R.id.rl_s_top)
    ImageView rlSTop;
    @BindView(R.id.textView49)
    TextView textView49;
    @BindView(R.id.shb_iv_getheadimage)
    RoundedImageView shbIvGetheadimage;
    @BindView(R.id.shb_tv_getname)
    TextView shbTvGetname;
    @BindView(R.id.shb_tv_gettime)
    TextView shbTvGettime;
    @BindView(R.id.shb_tv_getcharge)
    TextView shbTvGetcharge;
    @BindView(R.id.shb_vvv)
    View shbVvv;

    @BindView(R.id.ll_reply)
    LinearLayout ll_reply;

    @Override
    protected void initView() {
        // Binding fills every @BindView field; until it runs they are all null, so it must come
        // before any code that touches a view.
        ButterKnife.bind(this);
        //设置状态栏颜色
        initStatusBar(R.color.wx_hongbao_color1);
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

        // Missing id extras read as -1, which is passed straight to getUserById.
        Intent intent = getIntent();
        //  从数据库中取发红包的用户
        ShopUserBean sender = ShopUserModel.getInstance(mContext).getUserById(intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID,-1));
        // A missing REDBAG_ISSEND extra reads as false, so the received layout is the default.
        if (intent.getBooleanExtra(FunctionCons.REDBAG_ISSEND,false)){
            mSendLayout.setVisibility(View.VISIBLE);
            mReceiveLayout.setVisibility(View.GONE);
            //  设置头像
            try {
                // A numeric image string is loaded as a resource id. Anything that makes
                // Integer.valueOf throw, such as a path like /sdcard/a.jpg, lands in the catch,
                // which loads the same string as a Glide model instead. The 4dp corner radius is
                // converted to pixels first.
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 4)));
                Glide.with(mContext).load(Integer.valueOf(sender.getImage())).apply(options).into(ivImagehead);
            }catch (Exception e) {
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 4)));
                Glide.with(mContext).load(sender.getImage()).apply(options).into(ivImagehead);
            }
            //  设置名字
            String  wx_alonered_name=sender.getName()+"的红包";
            tvName.setText(wx_alonered_name);
            //  设置祝福
            if(TextUtils.isEmpty(intent.getStringExtra(FunctionCons.REDBAG_WISH))){
                tvWishtext.setVisibility(View.GONE);
            }else {
                tvWishtext.setVisibility(View.VISIBLE);
            }
            tvWishtext.setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));
            //  设置金额
            String allCharge="1个红包共"+intent.getStringExtra(FunctionCons.REDBAG_CHARGE)+"元";
            tvAllcharge.setText(allCharge);

            //更改下面页面的
            //  设置头像
            ShopUserBean receiver = ShopUserModel.getInstance(mContext).getUserById(intent.getLongExtra(FunctionCons.REDBAG_GETER_ID,-1));
            try {
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 3)));
                Glide.with(mContext).load(Integer.valueOf(receiver.getImage())).apply(options).into(ivGetheadimage);
            }catch (Exception e){
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 3)));
                Glide.with(mContext).load(receiver.getImage()).apply(options).into(ivGetheadimage);
            }
            //    设置名字
            String getername=receiver.getName();
            tvGetname.setText(getername);
            //获取时间
            String shb_time=intent.getStringExtra(FunctionCons.REDBAG_TIME);

            //  设置时间
            SimpleDateFormat dayFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
            SimpleDateFormat dayTimeFormat = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            // The text has no year; it is read in the leap year 2000 so that 2月29日 stays itself.
            SimpleDateFormat leapYear = new SimpleDateFormat("yyyy M月d日 HH:mm", Locale.CHINA);
            // today is built with the same "M月d日" pattern as day, so the two strings can be
            // compared directly for equality.
            String today = dayFormat.format(new Date());
            // The time text is expected as "M月d日 HH:mm". The month-day compared with today's
            // comes from the same parse as the time, so the comparison never depends on a year.
            // Example: "3月5日 14:20" shows "14:20" on March 5 and stays "3月5日 14:20" on any
            // other day. If the parse fails, the raw text is shown unchanged.
            if (Utils.isNotEmpty(shb_time)){
                try {
                    Date parsed= leapYear.parse("2000 " + shb_time);
                    String day = dayFormat.format(parsed);

                    if (day.equals(today)){ //今天
                        shb_time = timeFormat.format(parsed);
                    }else { //其他日期
                        shb_time = dayTimeFormat.format(parsed);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else {
                // Empty time text is replaced by a fixed "10:00", which is shown as is without
                // further formatting.
                if (Utils.isEmpty(shb_time)){
                    shb_time="10:00";
                }
            }

            tvGettime.setText(shb_time);
            //  设置领取的金额
            String wx_alonered_getcharge=intent.getStringExtra(FunctionCons.REDBAG_CHARGE)+"元";
            // Typeface.createFromAsset throws if WeChatNum.ttf is absent from the assets folder.
            // The font is loaded again on every pass through this method.
            Typeface face = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");

            tvGetcharge.setTypeface(face);
            tvGetcharge.setText(wx_alonered_getcharge);

        }else {
            // Received branch: the same sender header, plus a free-text line from REDBAG_MS and an
            // optional reply row.
            mSendLayout.setVisibility(View.GONE);
            mReceiveLayout.setVisibility(View.VISIBLE);
            //  设置头像
            try {
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 4)));
                Glide.with(mContext).load(Integer.valueOf(sender.getImage())).apply(options).into(ivImagehead1);
            }catch (Exception e) {
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 4)));
                Glide.with(mContext).load(sender.getImage()).apply(options).into(ivImagehead1);
            }
            //  设置名字
            String  wx_alonered_name=sender.getName()+"的红包";
            tvName1.setText(wx_alonered_name);
            //  设置祝福
            tvWishtext1.setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));

            //  设置金额
            tvCharge.setText(intent.getStringExtra(FunctionCons.REDBAG_CHARGE));
            Typeface fontType = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
            tvCharge.setTypeface(fontType);
            textView49.setText(intent.getStringExtra(FunctionCons.REDBAG_MS));
            //更改下面页面的
            //  设置头像
            ShopUserBean receiver = ShopUserModel.getInstance(mContext).getUserById(intent.getLongExtra(FunctionCons.REDBAG_GETER_ID,-1));
            try {
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 3)));
                Glide.with(mContext).load(Integer.valueOf(receiver.getImage())).apply(options).into(shbIvGetheadimage);
            }catch (Exception e){
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 3)));
                Glide.with(mContext).load(receiver.getImage()).apply(options).into(shbIvGetheadimage);
            }
            //    设置名字
            String getername=receiver.getName();
            shbTvGetname.setText(getername);
            //获取时间
            String shb_time=intent.getStringExtra(FunctionCons.REDBAG_TIME);

            //  设置时间
            SimpleDateFormat dayFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
            SimpleDateFormat dayTimeFormat = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            // The text has no year; it is read in the leap year 2000 so that 2月29日 stays itself.
            SimpleDateFormat leapYear = new SimpleDateFormat("yyyy M月d日 HH:mm", Locale.CHINA);
            // Same year-free time handling as the sent branch, written into shbTvGettime instead.
            String today = dayFormat.format(new Date());
            if (Utils.isNotEmpty(shb_time)){
                try {
                    Date parsed= leapYear.parse("2000 " + shb_time);
                    String day = dayFormat.format(parsed);

                    if (day.equals(today)){ //今天
                        shb_time = timeFormat.format(parsed);
                    }else { //其他日期
                        shb_time = dayTimeFormat.format(parsed);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else {
                if (Utils.isEmpty(shb_time)){
                    shb_time="10:00";
                }
            }
            shbTvGettime.setText(shb_time);
            //  设置领取的金额
            String wx_alonered_getcharge=intent.getStringExtra(FunctionCons.REDBAG_CHARGE)+"元";
            Typeface fontTypeget = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
            shbTvGetcharge.setTypeface(fontTypeget);
            shbTvGetcharge.setText(wx_alonered_getcharge);
            // The REDBAG_LQT_STATE extra defaults to true, so the reply row shows unless the
            // caller passes false.
            boolean wx_aloneredis_lqt=getIntent().getBooleanExtra(FunctionCons.REDBAG_LQT_STATE,true);
            ll_reply.setVisibility(wx_aloneredis_lqt?View.VISIBLE:View.GONE);
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_red_bag_preview;
    }

    /**
     * Only the back icon is wired here, and it closes the preview.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view){
        finish();
    }
}
