/*
 * Looks up each view a list row needs by its resource id and stores it in the matching field of a
 * WxPayPreviewAdapter.ViewHolder, then clears those fields again on request. The constructor does
 * every lookup at once and keeps the holder. unbind may follow at most once, because it drops the
 * holder and a second call throws. Fields typed as a widget class are fetched with a checked cast,
 * while the plain View fields are fetched without one.
 */
package com.fensazo.wsjtds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxPayPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private WxPayPreviewAdapter.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException if the row has no view with that id, and the typed
   * lookups also throw if the view is of another class. The quoted field name only goes into that
   * error message. A layout missing any of these ids therefore fails here, before the adapter ever
   * touches the row.
   */
  public WxPayPreviewAdapter$ViewHolder_ViewBinding(WxPayPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTimeTop = Utils.findRequiredViewAsType(source, R.id.tv_time_top, "field 'tvTimeTop'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_info_time, "field 'tvInfoTime'", TextView.class);
    target.tvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'tvChargeType'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvInfoTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_info_title_0, "field 'tvInfoTitle0'", TextView.class);
    target.tvInfoText0 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_0, "field 'tvInfoText0'", TextView.class);
    target.llInfo0 = Utils.findRequiredViewAsType(source, R.id.ll_info_0, "field 'llInfo0'", LinearLayout.class);
    target.tvInfoTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_info_title_1, "field 'tvInfoTitle1'", TextView.class);
    target.tvInfoText1 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_1, "field 'tvInfoText1'", TextView.class);
    target.llInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_info_1, "field 'llInfo1'", LinearLayout.class);
    target.tvInfoTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_info_title_2, "field 'tvInfoTitle2'", TextView.class);
    target.tvInfoText2 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_2, "field 'tvInfoText2'", TextView.class);
    target.llInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_info_2, "field 'llInfo2'", LinearLayout.class);
    target.tvInfoTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_info_title_3, "field 'tvInfoTitle3'", TextView.class);
    target.tvInfoText3 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_3, "field 'tvInfoText3'", TextView.class);
    target.llInfo3 = Utils.findRequiredViewAsType(source, R.id.ll_info_3, "field 'llInfo3'", LinearLayout.class);
    target.llInflist = Utils.findRequiredViewAsType(source, R.id.ll_inflist, "field 'llInflist'", LinearLayout.class);
    target.clBotomSimple = Utils.findRequiredViewAsType(source, R.id.cl_botom_simple, "field 'clBotomSimple'", ConstraintLayout.class);
    target.clBotom2icon = Utils.findRequiredViewAsType(source, R.id.cl_botom_2icon, "field 'clBotom2icon'", ConstraintLayout.class);
    target.clBotom2bt = Utils.findRequiredViewAsType(source, R.id.cl_botom_2bt, "field 'clBotom2bt'", ConstraintLayout.class);
    // This field and the other View-typed fields (title_line, iv_line, cl_allinfo) need no cast,
    // so only their presence is checked.
    target.viewLvItemLine = Utils.findRequiredView(source, R.id.view_lv_item_line, "field 'viewLvItemLine'");
    target.title_icon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'title_icon'", ImageView.class);
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.iv_line = Utils.findRequiredView(source, R.id.iv_line, "field 'iv_line'");
    target.tv_zhangdan = Utils.findRequiredViewAsType(source, R.id.tv_zhangdan, "field 'tv_zhangdan'", TextView.class);
    target.cl_allinfo = Utils.findRequiredView(source, R.id.cl_allinfo, "field 'cl_allinfo'");
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the field is nulled before clearing, so any second
    // unbind reaches the throw instead of clearing twice.
    WxPayPreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the holder release the row's views. This list must match
    // the fields set in the constructor, one for one.
    target.tvTimeTop = null;
    target.tvTitle = null;
    target.tvInfoTime = null;
    target.tvChargeType = null;
    target.tvCharge = null;
    target.tvInfoTitle0 = null;
    target.tvInfoText0 = null;
    target.llInfo0 = null;
    target.tvInfoTitle1 = null;
    target.tvInfoText1 = null;
    target.llInfo1 = null;
    target.tvInfoTitle2 = null;
    target.tvInfoText2 = null;
    target.llInfo2 = null;
    target.tvInfoTitle3 = null;
    target.tvInfoText3 = null;
    target.llInfo3 = null;
    target.llInflist = null;
    target.clBotomSimple = null;
    target.clBotom2icon = null;
    target.clBotom2bt = null;
    target.viewLvItemLine = null;
    target.title_icon = null;
    target.title_line = null;
    target.iv_line = null;
    target.tv_zhangdan = null;
    target.cl_allinfo = null;
    target.tv_rmb = null;
  }
}
