package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.StatusBarUtil;
import com.fensazo.wsjtds.add.utils.TimeUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.MyUtils;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one entry, driven entirely by intent extras. "fun_id" 30 or 41 picks which
 * sections and function items appear, and the other extras fill in the text.
 */
public class ZfbBillPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.imageView52)
    ImageView userNameRightImg;

    @BindView(R.id.iv_userhead)
    ImageView ivUserhead;
    @BindView(R.id.iv_userlever_icon)
    ImageView ivUserleverIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_othercount)
    TextView tvOthercount;

    @BindView(R.id.imageView46)
    ImageView imageView46;


    @BindView(R.id.tv_make_time)
    TextView tvMakeTime;
    @BindView(R.id.tv_dealnumber)
    TextView tvDealnumber;
    @BindView(R.id.tv_gettime)
    TextView tvGetTime;
    @BindView(R.id.tv_sendtime)
    TextView tvSendTime;
    @BindView(R.id.tv_dealtime)
    TextView tvDealTime;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_paydeal_type)
    TextView tvPaydealType;
    @BindView(R.id.tv_fukuan_type)
    TextView tvFukuanType;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_dfzh)
    TextView tvDfzh;
    @BindView(R.id.tv_get_resson)
    TextView tvGetResson;
    @BindView(R.id.rv_functions)
    RecyclerView mFunctionRv;

    @BindView(R.id.cl_cljd)
    ConstraintLayout mCljdLayout;

    @BindView(R.id.cl_is_need_reducecharge)
    LinearLayout mNeedReduceLayout;
    @BindView(R.id.tv_needreducecharge)
    TextView tvReduce;


    @BindView(R.id.cl_jdsm)
    LinearLayout mjdsmLayout;


    @BindView(R.id.cl_beizhu)
    LinearLayout mClBeizhu;
    @BindView(R.id.cl_fukuan_type)
    LinearLayout mClFukuanType;
    @BindView(R.id.cl_order_no)
    LinearLayout mOrderNoLayout;

    @BindView(R.id.ll_zzsm)
    LinearLayout ll_zzsm;
    @BindView(R.id.tv_zzsm)
    TextView tv_zzsm;
    @BindView(R.id.ll_zhuanzhang)
    LinearLayout ll_zhuanzhang;
    @BindView(R.id.tv_bill_state)
    TextView tvBillState;
    @BindView(R.id.tv_fuwc_)
    TextView tv_fuwc_;

    @BindView(R.id.ll_)
    RelativeLayout ll_;
    @BindView(R.id.cl_jrsz)
    ConstraintLayout cl_jrsz;

    @BindView(R.id.content_llv1)
    LinearLayout content_llv1;
    @BindView(R.id.content_llv2)
    LinearLayout content_llv2;

    @BindView(R.id.cl_dfzh)
    LinearLayout cl_dfzh;
    @BindView(R.id.cl_zfbjf)
    View mZFBJFLLv;
    @BindView(R.id.zfbjf_tv)
    TextView mZFBJFTv;

    private ZFBFunctionAdapter mAdapter;


    List<ZFBFunctionAdapter.FunctionItem> functionItems = new ArrayList<>();


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        initStatusBar(R.color.zfb_zhangdan_statubar_gre);
        StatusBarUtil.StatusBarLightMode(this);
        // Looks up the status bar height from the system dimen and pads the header down by it.
        // When the dimen is not found, the padding is -1.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;

        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }else {
            statusBarHeight = -1;
        }
        ll_.setPadding(0,statusBarHeight,0,0);

        // 沉浸式
        StatusBarCompat.setTranslucent(getWindow(), true);

        ivBack.setOnClickListener(view -> finish());

        // Same id that ButterKnife has already bound, so this just looks the view up again.
        mFunctionRv = findViewById(R.id.rv_functions);
        mFunctionRv.setLayoutManager(new GridLayoutManager(this, 2));

    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. Example: 10 dp at density 2.75
     * gives 27.5 + 0.5, which is 28 px.
     */
    public int dpToPx( int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();

        // The id is -1 when the extra is absent. TrySetUserView does nothing when the lookup
        // returns null.
        long id = intent.getLongExtra(FunctionCons.ZFBZZ_PERSONID, -1);

        ZfbShopUserModel model = ZfbShopUserModel.getInstance(mContext);

        ZfbShopUserBean userBean = model.GetDataByID(id);
        TrySetUserView(userBean);



        long cardId = getIntent().getLongExtra(FunctionCons.ZFBTX_CARDID, -1);
        // Runs after TrySetUserView, so when a card is found its icon and text replace the head
        // image and names set there. The text is the prefixed bank name, the last four digits in
        // parentheses, then the true name.
        if (cardId != -1) {
            RequestOptions cropOptions = RequestOptions.circleCropTransform();


            BankCardBean cardBean = BankCardModel.getInstance(mContext).getCardById(cardId);
            if (cardBean != null) {
                Glide.with(mContext).load(MyUtils.getBankImgRes(cardBean.getName())).
                        apply(cropOptions).into(ivUserhead);
                tvUsername.setText(userBean.getTrue_name());
                String cardInfo = UserDataUtils.getBankWidthChinaPrefix(2,cardBean.getName()) + " ( " + cardBean.getLast4() + " ) " + userBean.getTrue_name();

                tvOthercount.setText(cardInfo);
            }


        }

        // These five sections start hidden, and the branches below switch on only what they need.
        // mClFukuanType and mClBeizhu are not reset here, so they keep their layout defaults
        // unless a branch changes them.
        mNeedReduceLayout.setVisibility(View.GONE);
        mCljdLayout.setVisibility(View.GONE);
        mjdsmLayout.setVisibility(View.GONE);
        ll_zzsm.setVisibility(View.GONE);
        ll_zhuanzhang.setVisibility(View.GONE);

        // Only 30 and 41 are handled. Any other value leaves the sections above hidden and the
        // function list empty, while the shared fields below are still filled.
        int fun_id=intent.getIntExtra("fun_id",-1);

        switch (fun_id) {
            case 30:
                // Function items must be added before the adapter is built at the end of this
                // method, because the list is handed over then.
                addShoukuanFunctions();
                mClFukuanType.setVisibility(View.GONE);
                tvFukuanType.setText("收款方式");
                mClBeizhu.setVisibility(View.VISIBLE);
                tvBeizhu.setText("转账备注");
                tvCharge.setText("+" + MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.ZFBZZ_CHARGE)));
                // A missing deal state counts as 1, which means success.
                if (getIntent().getIntExtra(FunctionCons.ZFBZZ_DEALSTATE, 1) == 1) {
                    tvBillState.setText("交易成功");
                } else {

                    tvBillState.setTextColor(getResources().getColor(R.color.zfb_zhuanz_wait_text));
                    tvBillState.setText("等待对方付款");
                    cl_jrsz.setVisibility(View.GONE);

                }

                // The default is true. This label replaces the "转账备注" set a few lines above.
                if (getIntent().getBooleanExtra(FunctionCons.ZFBZZ_ISGETBYCODE, true)) {
                    {
                        tvBeizhu.setText("商品说明");
                    }
                } else {
                    tvBeizhu.setText("收款理由");
                }
                break;
            case 41:
                // ISGET true is the incoming case, shown with a "+" amount. Otherwise ISYHK picks
                // the bank-card layout or the plain transfer layout, and both show a "-" amount.
                if (getIntent().getBooleanExtra(FunctionCons.ZFBZZ_ISGET, false)) {
                    ll_zhuanzhang.setVisibility(View.VISIBLE);
                    tvFukuanType.setText("收款方式");
                    tvBeizhu.setText("转账备注");
                    tvCharge.setText("+" + MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.ZFBZZ_CHARGE)));

                } else {

                    if (getIntent().getBooleanExtra(FunctionCons.ZFBZZ_ISYHK, false)) {
                        addBankTransferFunctions();
                        mClFukuanType.setVisibility(View.VISIBLE);
                        mCljdLayout.setVisibility(View.VISIBLE);
                        mjdsmLayout.setVisibility(View.VISIBLE);
                        userNameRightImg.setVisibility(View.GONE);
                        mClBeizhu.setVisibility(View.GONE);
                        ll_zzsm.setVisibility(View.VISIBLE);
                        tvBeizhu.setText("转账说明");
                        tvDfzh.setText("转账到");
                        try {
                            String transferTime=intent.getStringExtra(FunctionCons.ZFBZZ_TIME);
                            // Offsets 0 and 2 give the send/deal time and the receive time, and
                            // substring(5) drops the first five characters of each. Any exception
                            // leaves the three time fields as they were.
                            String dealTime = MyUtils.getAfterTime(transferTime, 0);
                            tvSendTime.setText(dealTime.substring(5));

                            tvDealTime.setText(dealTime.substring(5));

                            String receiveTime = MyUtils.getAfterTime(transferTime, 2);
                            tvGetTime.setText(receiveTime.substring(5));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The reduce-charge row is shown unless the extra is explicitly false.
                        boolean is_show_reduce_charge_line = getIntent().getBooleanExtra(FunctionCons.ZFBZZ_ISSHOWRECORD, true);

                        mNeedReduceLayout.setVisibility(is_show_reduce_charge_line ? View.VISIBLE : View.GONE);

                        tvReduce.setText(getReduceCharge(intent));

                        if (getIntent().getIntExtra(FunctionCons.ZFBZZ_DEALSTATE, 1) == 1) {
                            imageView46.setImageResource(R.mipmap.lct);
                        } else {
                            mjdsmLayout.setVisibility(View.GONE);
                            String sendTime = intent.getStringExtra(FunctionCons.ZFBZZ_TIME);
                            String time = TimeUtils.addDateMinute(sendTime, 2);
                            tvBillState.setTextColor(getResources().getColor(R.color.zfb_add_money_text));

                            imageView46.setImageResource(R.mipmap.lct1);
                            tv_fuwc_.setTextColor(getResources().getColor(R.color.color_8));
                            tvGetTime.setText("预计" + time.substring(5) + "前");


                        }

                    } else {
                        addTransferFunctions();
                        mClFukuanType.setVisibility(View.VISIBLE);
                        ll_zhuanzhang.setVisibility(View.VISIBLE);
                        mCljdLayout.setVisibility(View.GONE);
                        tvBeizhu.setText("转账备注");
                        tvDfzh.setText("对方账户");
                    }

                    tvFukuanType.setText("付款方式");
                    tvCharge.setText("-" + MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.ZFBZZ_CHARGE)));

                }

                // The 41 status runs after all sub-branches. In pending state its color replaces
                // the one set in the bank-card branch.
                if (getIntent().getIntExtra(FunctionCons.ZFBZZ_DEALSTATE, 1) == 1) {
                    tvBillState.setText("交易成功");
                } else {
                    tvBillState.setTextColor(getResources().getColor(R.color.zfb_zhuanz_wait_text));
                    tvBillState.setText("处理中");
                    cl_jrsz.setVisibility(View.GONE);

                }


                break;
        }

        // These fields are filled for every fun_id.
        String paytype = intent.getStringExtra(FunctionCons.ZFBZZ_PAYTYPE);
        tvPaydealType.setText(paytype);
        tvGetResson.setText(intent.getStringExtra(FunctionCons.ZFBZZ_REASON));
        tv_zzsm.setText(intent.getStringExtra(FunctionCons.ZFBZZ_REASON));

        tvDealType.setText(intent.getStringExtra(FunctionCons.ZFBZZ_BILLTYPE));


        String makeTime = intent.getStringExtra(FunctionCons.ZFBZZ_TIME);
        String orderNumber = intent.getStringExtra(FunctionCons.ZFBZZ_ORDER_NUMBER);

        tvMakeTime.setText(makeTime);


        // When the order-number extra is missing or empty, a number is derived from the time
        // string instead.
        if (TextUtils.isEmpty(orderNumber)) {
            tvDealnumber.setText(MoneyUtil.getZfBDealNumber(makeTime));
        } else {
            tvDealnumber.setText(orderNumber);

        }

        // Runs after the fun_id branches, so with the default true it shows userNameRightImg again
        // even where the bank-card branch hid it.
        if (getIntent().getBooleanExtra(FunctionCons.ZFBZZ_ISFRIEND, true)) {
            userNameRightImg.setVisibility(View.VISIBLE);
            cl_dfzh.setVisibility(View.VISIBLE);
        } else {
            userNameRightImg.setVisibility(View.GONE);
            cl_dfzh.setVisibility(View.GONE);
        }

        String jfCount =  getIntent().getStringExtra(FunctionCons.ZFBJF_COUNT);
        // The points row appears only for a non-empty count.
        if(TextUtils.isEmpty(jfCount)){
            mZFBJFLLv.setVisibility(View.GONE);
        }else {
            mZFBJFLLv.setVisibility(View.VISIBLE);
            mZFBJFTv.setText("立即领取" + jfCount + "积分");
        }

        mAdapter = new ZFBFunctionAdapter(functionItems);
        mFunctionRv.setAdapter(mAdapter);

    }

    private void addShoukuanFunctions() {
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_1, "查看往来记录"));
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_2, "往来流水证明"));
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_4, "对此订单有疑问"));
    }

    private void addTransferFunctions() {
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_1, "查看往来记录"));
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_2, "往来流水证明"));
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_3, "申请电子回单"));
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_4, "对此订单有疑问"));
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_5, "转账凭证"));
    }

    private void addBankTransferFunctions() {
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_1, "查看往来记录"));
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_6, "给TA发转账信息"));
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_3, "申请电子回单"));
        functionItems.add(new ZFBFunctionAdapter.FunctionItem(R.mipmap.iv_zfb_zhangdangguanli_4, "对此订单有疑问"));

    }

    private String getReduceCharge(Intent intent) {
        String chargeText = intent.getStringExtra(FunctionCons.ZFBZZ_CHARGE);

        // The fee is 0.1% of the amount, with a floor of 0.1. Example: "500" gives 0.5, and "50"
        // gives 0.05, which is raised to 0.1.
        float charge = (float) ((Float.parseFloat(chargeText) * 0.1) / 100);
        if (charge < 0.1) {
            charge = 0.1f;
        }

        return MoneyUtil.fmtMicrometer(String.valueOf(charge));
    }


    /**
     * Fills the avatar, level icon and name lines from the user record. A null record leaves them
     * untouched.
     */
    protected void TrySetUserView(ZfbShopUserBean data) {
        if (data != null) {
            UserDataUtils.setRoundedImgUrl(mContext, ivUserhead, data.getImage());
            int level = data.getLevel();
            // Levels 0 to 3 each have an icon; any other level uses the level-0 icon.
            switch (level) {
                case 0:
                    ivUserleverIcon.setImageResource(R.mipmap.dazhong);
                    break;
                case 1:
                    ivUserleverIcon.setImageResource(R.mipmap.hongjin);
                    break;
                case 2:
                    ivUserleverIcon.setImageResource(R.mipmap.bojin);
                    break;
                case 3:
                    ivUserleverIcon.setImageResource(R.mipmap.zuans);
                    break;
                default:
                    ivUserleverIcon.setImageResource(R.mipmap.dazhong);
                    break;
            }
            int fun_id=getIntent().getIntExtra("fun_id",-1);

            switch (fun_id) {
                case 30:
                    tvUsername.setText(data.getName());

                    StringBuilder account = new StringBuilder();
                    account.append(data.getName()).append(" ");
                    String phone_number = data.getPhone_num();
                    // 先判断是否是手机号还是邮箱
                    String[] split = phone_number.split("@");
                    if (split.length > 1) {
                        // 是邮箱
                        String localPart = split[0];
                        if (localPart.length() >  3) {
                            account.append(localPart.substring(0,3)).append("***@").append(split[1]);
                        }else {
                            account.append(phone_number);
                        }
                    } else {
                        // An 11-character number keeps the first 3 and last 2 characters, e.g.
                        // "13812345678" becomes "138******78". Other lengths are shown as is.
                        if (data.getPhone_num().length() == 11) {
                            account.append(data.getPhone_num().substring(0, 3)).append("******").append(data.getPhone_num().substring(9));
                        } else {
                            account.append(phone_number);
                        }

                    }
                    tvOthercount.setText(account.toString());
                    break;
                case 41:

                    StringBuilder nameAndAccount = new StringBuilder();
                    nameAndAccount.append(data.getName());
                    nameAndAccount.append("(");

                    // When the full name is not shown, the first character is replaced with "*",
                    // e.g. "ABC" becomes "*BC".
                    if(data.getIs_show_allname()){
                     //  全名
                        nameAndAccount.append(data.getTrue_name());
                    }else {
                        nameAndAccount.append("*");
                        nameAndAccount.append(data.getTrue_name().substring(1));
                    }


                    nameAndAccount.append(")");


                    tvUsername.setText(nameAndAccount.toString());


                    // The username view has already been set, so only tvOthercount gets the space
                    // and the masked contact that follow.
                    nameAndAccount.append(" ");



                    if(data.getPhone_num().length()==11){
                        nameAndAccount.append(data.getPhone_num().substring(0,3)).append("******").append(data.getPhone_num().substring(9));
                    }else {

                        String regex="(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)";

                        nameAndAccount.append(data.getPhone_num().replaceAll(regex,"$1****$3$4"));

                    }


                    tvOthercount.setText(nameAndAccount.toString());



                    break;
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_bill_preview;
    }


}
