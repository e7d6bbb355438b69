package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds the views of ZfbBillPreviewActivity into its fields by resource id and clears them again
 * in unbind(). Every lookup is required, so if the layout lacks an id or holds a view of another
 * type, construction fails at once. The error names the field through the given description
 * string.
 */
public class ZfbBillPreviewActivity_ViewBinding implements Unbinder {
  private ZfbBillPreviewActivity target;

  /**
   * This shortcut searches the whole window decor view, so the content view must already be set
   * when it runs.
   */
  public ZfbBillPreviewActivity_ViewBinding(ZfbBillPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZfbBillPreviewActivity_ViewBinding(ZfbBillPreviewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", ImageView.class);
    target.ivUserleverIcon = Utils.findRequiredViewAsType(source, R.id.iv_userlever_icon, "field 'ivUserleverIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // The field name and the id differ here. Renaming imageView52 in the layout means changing
    // only this lookup.
    target.userNameRightImg = Utils.findRequiredViewAsType(source, R.id.imageView52, "field 'userNameRightImg'", ImageView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBillState'", TextView.class);
    target.tvFukuanType = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_type, "field 'tvFukuanType'", TextView.class);
    target.tvPaydealType = Utils.findRequiredViewAsType(source, R.id.tv_paydeal_type, "field 'tvPaydealType'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvGetResson = Utils.findRequiredViewAsType(source, R.id.tv_get_resson, "field 'tvGetResson'", TextView.class);
    target.ll_zzsm = Utils.findRequiredViewAsType(source, R.id.ll_zzsm, "field 'll_zzsm'", LinearLayout.class);
    target.tv_zzsm = Utils.findRequiredViewAsType(source, R.id.tv_zzsm, "field 'tv_zzsm'", TextView.class);
    target.tvOthercount = Utils.findRequiredViewAsType(source, R.id.tv_othercount, "field 'tvOthercount'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_make_time, "field 'tvMakeTime'", TextView.class);
    target.tvDealnumber = Utils.findRequiredViewAsType(source, R.id.tv_dealnumber, "field 'tvDealnumber'", TextView.class);
    target.tvDfzh = Utils.findRequiredViewAsType(source, R.id.tv_dfzh, "field 'tvDfzh'", TextView.class);
    target.mCljdLayout = Utils.findRequiredViewAsType(source, R.id.cl_cljd, "field 'mCljdLayout'", ConstraintLayout.class);
    target.mjdsmLayout = Utils.findRequiredViewAsType(source, R.id.cl_jdsm, "field 'mjdsmLayout'", LinearLayout.class);
    target.mClBeizhu = Utils.findRequiredViewAsType(source, R.id.cl_beizhu, "field 'mClBeizhu'", LinearLayout.class);
    target.mClFukuanType = Utils.findRequiredViewAsType(source, R.id.cl_fukuan_type, "field 'mClFukuanType'", LinearLayout.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_dealtime, "field 'tvDealTime'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGetTime'", TextView.class);
    target.mNeedReduceLayout = Utils.findRequiredViewAsType(source, R.id.cl_is_need_reducecharge, "field 'mNeedReduceLayout'", LinearLayout.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_needreducecharge, "field 'tvReduce'", TextView.class);
    target.tv_fuwc_ = Utils.findRequiredViewAsType(source, R.id.tv_fuwc_, "field 'tv_fuwc_'", TextView.class);
    target.imageView46 = Utils.findRequiredViewAsType(source, R.id.imageView46, "field 'imageView46'", ImageView.class);
    target.mOrderNoLayout = Utils.findRequiredViewAsType(source, R.id.cl_order_no, "field 'mOrderNoLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under cl_zfbjf is accepted.
    target.mZFBJFLLv = Utils.findRequiredView(source, R.id.cl_zfbjf, "field 'mZFBJFLLv'");
    target.mZFBJFTv = Utils.findRequiredViewAsType(source, R.id.zfbjf_tv, "field 'mZFBJFTv'", TextView.class);
    target.content_llv1 = Utils.findRequiredViewAsType(source, R.id.content_llv1, "field 'content_llv1'", LinearLayout.class);
    target.content_llv2 = Utils.findRequiredViewAsType(source, R.id.content_llv2, "field 'content_llv2'", LinearLayout.class);
    target.ll_zhuanzhang = Utils.findRequiredViewAsType(source, R.id.ll_zhuanzhang, "field 'll_zhuanzhang'", LinearLayout.class);
    target.cl_dfzh = Utils.findRequiredViewAsType(source, R.id.cl_dfzh, "field 'cl_dfzh'", LinearLayout.class);
    // This binds ll_ as a RelativeLayout. The cash preview binds the same id as a LinearLayout, so
    // each layout file fixes its own type.
    target.ll_ = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll_'", RelativeLayout.class);
    target.cl_jrsz = Utils.findRequiredViewAsType(source, R.id.cl_jrsz, "field 'cl_jrsz'", ConstraintLayout.class);
    target.mFunctionRv = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'mFunctionRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before nulling the fields, so a second call throws instead of
    // running again. After this the activity must not touch any bound field.
    ZfbBillPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivUserhead = null;
    target.ivUserleverIcon = null;
    target.tvUsername = null;
    target.userNameRightImg = null;
    target.tvCharge = null;
    target.tvBillState = null;
    target.tvFukuanType = null;
    target.tvPaydealType = null;
    target.tvBeizhu = null;
    target.tvGetResson = null;
    target.ll_zzsm = null;
    target.tv_zzsm = null;
    target.tvOthercount = null;
    target.tvDealType = null;
    target.tvMakeTime = null;
    target.tvDealnumber = null;
    target.tvDfzh = null;
    target.mCljdLayout = null;
    target.mjdsmLayout = null;
    target.mClBeizhu = null;
    target.mClFukuanType = null;
    target.tvSendTime = null;
    target.tvDealTime = null;
    target.tvGetTime = null;
    target.mNeedReduceLayout = null;
    target.tvReduce = null;
    target.tv_fuwc_ = null;
    target.imageView46 = null;
    target.mOrderNoLayout = null;
    target.mZFBJFLLv = null;
    target.mZFBJFTv = null;
    target.content_llv1 = null;
    target.content_llv2 = null;
    target.ll_zhuanzhang = null;
    target.cl_dfzh = null;
    target.ll_ = null;
    target.cl_jrsz = null;
    target.mFunctionRv = null;
  }
}
