package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds the views of ZfbMakeCashPreviewActivity. Every lookup is required, so a missing id or a
 * view of the wrong type fails at construction and names the field.
 */
public class ZfbMakeCashPreviewActivity_ViewBinding implements Unbinder {
  private ZfbMakeCashPreviewActivity target;

  /**
   * Searches the window decor view, so the content view must be set before this runs.
   */
  public ZfbMakeCashPreviewActivity_ViewBinding(ZfbMakeCashPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZfbMakeCashPreviewActivity_ViewBinding(ZfbMakeCashPreviewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivBankicon = Utils.findRequiredViewAsType(source, R.id.iv_bankicon, "field 'ivBankicon'", ImageView.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvCashCharge = Utils.findRequiredViewAsType(source, R.id.tv_cash_charge, "field 'tvCashCharge'", TextView.class);
    target.clIsNeedReducecharge = Utils.findRequiredViewAsType(source, R.id.cl_is_need_reducecharge, "field 'clIsNeedReducecharge'", LinearLayout.class);
    target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendtime'", TextView.class);
    target.tvDealtime = Utils.findRequiredViewAsType(source, R.id.tv_dealtime, "field 'tvDealtime'", TextView.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
    target.tvBankcardinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcardinfo, "field 'tvBankcardinfo'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    target.tvCreattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tvCreattime'", TextView.class);
    target.tvDealnumber = Utils.findRequiredViewAsType(source, R.id.tv_dealnumber, "field 'tvDealnumber'", TextView.class);
    target.tvNeedReduceCharge = Utils.findRequiredViewAsType(source, R.id.tv_needreducecharge, "field 'tvNeedReduceCharge'", TextView.class);
    // Bound as a plain View even though the id starts with tv_. Only a click listener is attached,
    // so any view type works.
    target.mGoToVipText = Utils.findRequiredView(source, R.id.tv_goto_vip, "field 'mGoToVipText'");
    target.mOrderNoLayout = Utils.findRequiredViewAsType(source, R.id.cl_order_no, "field 'mOrderNoLayout'", LinearLayout.class);
    target.content_llv1 = Utils.findRequiredViewAsType(source, R.id.content_llv1, "field 'content_llv1'", LinearLayout.class);
    target.content_llv2 = Utils.findRequiredViewAsType(source, R.id.content_llv2, "field 'content_llv2'", LinearLayout.class);
    // Here ll_ must be a LinearLayout. The bill preview binds the same id as a RelativeLayout, so
    // the two layouts cannot share one type for it.
    target.ll_ = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll_'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZfbMakeCashPreviewActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the fields are nulled
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivBankicon = null;
    target.tvBankname = null;
    target.tvCashCharge = null;
    target.clIsNeedReducecharge = null;
    target.tvSendtime = null;
    target.tvDealtime = null;
    target.tvGettime = null;
    target.tvBankcardinfo = null;
    target.tvDealType = null;
    target.tvCreattime = null;
    target.tvDealnumber = null;
    target.tvNeedReduceCharge = null;
    target.mGoToVipText = null;
    target.mOrderNoLayout = null;
    target.content_llv1 = null;
    target.content_llv2 = null;
    target.ll_ = null;
  }
}
