/*
 * Connects each @BindView field of QQRedBagPreviewActivity to its view and clears them again. The
 * one-argument constructor looks views up in the activity's decor view, and the two-argument one
 * accepts any root view. unbind may run only once: it drops the target first, so a second call
 * throws IllegalStateException, and then it nulls every bound field.
 */
package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class QQRedBagPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private QQRedBagPreviewActivity target;

  public QQRedBagPreviewActivity_ViewBinding(QQRedBagPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QQRedBagPreviewActivity_ViewBinding(QQRedBagPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class, and the quoted field name is placed in that message.
    target.llQqTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_qq_title_back, "field 'llQqTitleBack'", LinearLayout.class);
    target.tvQqredbagPreWishtext = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_pre_wishtext, "field 'tvQqredbagPreWishtext'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.ivQqredbagSendericon = Utils.findRequiredViewAsType(source, R.id.iv_qqredbag_sendericon, "field 'ivQqredbagSendericon'", ImageView.class);
    target.tvQqredbagBagtip = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_bagtip, "field 'tvQqredbagBagtip'", TextView.class);
    target.tvQqredbagWhoredbag = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_whoredbag, "field 'tvQqredbagWhoredbag'", TextView.class);
    target.ivIncQqredbagUsericon = Utils.findRequiredViewAsType(source, R.id.iv_inc_qqredbag_usericon, "field 'ivIncQqredbagUsericon'", ImageView.class);
    target.tvIncQqredUsername = Utils.findRequiredViewAsType(source, R.id.tv_inc_qqred_username, "field 'tvIncQqredUsername'", TextView.class);
    target.tvIncQqredTime = Utils.findRequiredViewAsType(source, R.id.tv_inc_qqred_time, "field 'tvIncQqredTime'", TextView.class);
    target.tvQqredbagUercharge = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_uercharge, "field 'tvQqredbagUercharge'", TextView.class);
    target.llQqredbagBottomtip = Utils.findRequiredViewAsType(source, R.id.ll_qqredbag_bottomtip, "field 'llQqredbagBottomtip'", LinearLayout.class);
    target.clGetuser = Utils.findRequiredViewAsType(source, R.id.cl_getuser, "field 'clGetuser'", ConstraintLayout.class);
    target.tvQqredbagCharge = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_charge, "field 'tvQqredbagCharge'", TextView.class);
    // The v_fenggexian fields are declared as plain View, so only the view's presence is checked,
    // not its type.
    target.v_fenggexian1 = Utils.findRequiredView(source, R.id.v_fenggexian1, "field 'v_fenggexian1'");
    target.v_fenggexian2 = Utils.findRequiredView(source, R.id.v_fenggexian2, "field 'v_fenggexian2'");
  }

  @Override
  public void unbind() {
    QQRedBagPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above fails on any later call.
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object lives on.
    target.llQqTitleBack = null;
    target.tvQqredbagPreWishtext = null;
    target.linearLayout = null;
    target.ivQqredbagSendericon = null;
    target.tvQqredbagBagtip = null;
    target.tvQqredbagWhoredbag = null;
    target.ivIncQqredbagUsericon = null;
    target.tvIncQqredUsername = null;
    target.tvIncQqredTime = null;
    target.tvQqredbagUercharge = null;
    target.llQqredbagBottomtip = null;
    target.clGetuser = null;
    target.tvQqredbagCharge = null;
    target.v_fenggexian1 = null;
    target.v_fenggexian2 = null;
  }
}
