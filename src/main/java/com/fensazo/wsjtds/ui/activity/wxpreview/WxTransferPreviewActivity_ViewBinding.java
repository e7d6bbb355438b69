/*
 * Fills and later clears twelve view fields of the transfer preview activity: title bar parts, two
 * time texts, the amount and its tip, a receiver text, and the lqt text with its row. Binding runs
 * once from the decor view, or from a given root, in the order shown, so a failed lookup leaves
 * only the earlier fields set. unbind nulls the same twelve fields and may run only once.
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

/**
 * Binds the views of WxTransferPreviewActivity by id; any id missing from the layout throws at bind
 * time.
 */
public class WxTransferPreviewActivity_ViewBinding implements Unbinder {
  private WxTransferPreviewActivity target;

  public WxTransferPreviewActivity_ViewBinding(WxTransferPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxTransferPreviewActivity_ViewBinding(WxTransferPreviewActivity target, View source) {
    this.target = target;

    // Bound with findRequiredView and no cast, so any view type in the layout satisfies this
    // field.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    target.tvWxTitileTitletext = Utils.findRequiredViewAsType(source, R.id.tv_wx_titile_titletext, "field 'tvWxTitileTitletext'", TextView.class);
    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    // The field name and the id differ here: constraintLayoutTitle is looked up as linearLayout10,
    // and that view must be a ConstraintLayout even though its id suggests otherwise.
    target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'constraintLayoutTitle'", ConstraintLayout.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
    target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendtime'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_tip, "field 'tvChargeTip'", TextView.class);
    target.tvWhohasget = Utils.findRequiredViewAsType(source, R.id.tv_whohasget, "field 'tvWhohasget'", TextView.class);
    target.lqt = Utils.findRequiredViewAsType(source, R.id.lqt, "field 'lqt'", TextView.class);
    // mLQTLayout comes from ll_lqt, and the lqt field above is a separate TextView with its own
    // id; both must exist in the layout.
    target.mLQTLayout = Utils.findRequiredViewAsType(source, R.id.ll_lqt, "field 'mLQTLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WxTransferPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call to unbind hits the check above and
    // throws.
    this.target = null;

    target.view2 = null;
    target.tvWxTitleRighttext = null;
    target.tvWxTitileTitletext = null;
    target.ivWxTitileLeft = null;
    target.constraintLayoutTitle = null;
    target.tvGettime = null;
    target.tvSendtime = null;
    target.tvCharge = null;
    target.tvChargeTip = null;
    target.tvWhohasget = null;
    target.lqt = null;
    target.mLQTLayout = null;
  }
}
