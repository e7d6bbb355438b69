/*
 * Connects WxPaySuccessPreviewActivity's view fields to the views in its layout, and later
 * releases them. ButterKnife.bind in the activity creates this binder. The constructor finds each
 * id under a root view and assigns it to the matching field, failing when a view is absent or of
 * the wrong type. unbind nulls the same fields so the activity stops holding its views.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxPaySuccessPreviewActivity_ViewBinding implements Unbinder {
  private WxPaySuccessPreviewActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before binding.
   */
  public WxPaySuccessPreviewActivity_ViewBinding(WxPaySuccessPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxPaySuccessPreviewActivity_ViewBinding(WxPaySuccessPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the message includes the quoted field name.
    // Typed lookups also check the view's class; for example, tv_charge must be a TextView.
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvWaitwho = Utils.findRequiredViewAsType(source, R.id.tv_waitwho, "field 'tvWaitwho'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.ivGetinfoIcon = Utils.findRequiredViewAsType(source, R.id.iv_getinfo_icon, "field 'ivGetinfoIcon'", ImageView.class);
    target.tvGetinfoName = Utils.findRequiredViewAsType(source, R.id.tv_getinfo_name, "field 'tvGetinfoName'", TextView.class);
    target.llGetpayinfo = Utils.findRequiredViewAsType(source, R.id.ll_getpayinfo, "field 'llGetpayinfo'", LinearLayout.class);
    target.tvBotomGonghzonghaoname = Utils.findRequiredViewAsType(source, R.id.tv_botom_gonghzonghaoname, "field 'tvBotomGonghzonghaoname'", TextView.class);
    target.llBotomGongzhonghao = Utils.findRequiredViewAsType(source, R.id.ll_botom_gongzhonghao, "field 'llBotomGongzhonghao'", LinearLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.ll_grzz_title = Utils.findRequiredViewAsType(source, R.id.ll_grzz_title, "field 'll_grzz_title'", LinearLayout.class);
    target.iv_pay_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon2, "field 'iv_pay_icon2'", ImageView.class);
    target.ll_title_top = Utils.findRequiredViewAsType(source, R.id.ll_title_top, "field 'll_title_top'", LinearLayout.class);
    target.cc_bom = Utils.findRequiredViewAsType(source, R.id.cc_bom, "field 'cc_bom'", ConstraintLayout.class);
    target.ll_info_0 = Utils.findRequiredViewAsType(source, R.id.ll_info_0, "field 'll_info_0'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // These two fields are declared as plain View, so no class check is made for them.
    target.v_zanandsugest_line = Utils.findRequiredView(source, R.id.v_zanandsugest_line, "field 'v_zanandsugest_line'");
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.tv_info_text_0 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_0, "field 'tv_info_text_0'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields means a second unbind call hits the null check and
    // throws, instead of repeating.
    WxPaySuccessPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 18 fields assigned in the constructor is nulled here, in the same order.
    target.ivPayIcon = null;
    target.tvWaitwho = null;
    target.tvCharge = null;
    target.ivGetinfoIcon = null;
    target.tvGetinfoName = null;
    target.llGetpayinfo = null;
    target.tvBotomGonghzonghaoname = null;
    target.llBotomGongzhonghao = null;
    target.tv_button = null;
    target.ll_grzz_title = null;
    target.iv_pay_icon2 = null;
    target.ll_title_top = null;
    target.cc_bom = null;
    target.ll_info_0 = null;
    target.ll_info = null;
    target.v_zanandsugest_line = null;
    target.iv_back = null;
    target.tv_info_text_0 = null;
  }
}
