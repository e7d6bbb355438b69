/*
 * Connects the fields of ZfbBillListPreviewInfoAdapter.ViewHolder to the views inside one inflated
 * bill row, and later releases them. The constructor resolves every field from the row by id, and
 * unbind returns the holder to a cleared state. The two calls must run in that order, and unbind
 * works only once per binding.
 */
package com.fensazo.wsjtds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ZfbBillListPreviewInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZfbBillListPreviewInfoAdapter.ViewHolder target;

  /**
   * Every lookup is required: a missing id, or a view of another class for the typed lookups,
   * makes ButterKnife throw IllegalStateException naming the quoted field. The row layout must
   * therefore contain all nine ids, and each one except viewTopline must match its declared class.
   */
  public ZfbBillListPreviewInfoAdapter$ViewHolder_ViewBinding(ZfbBillListPreviewInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", ImageView.class);
    target.ivUserlevericon = Utils.findRequiredViewAsType(source, R.id.iv_userlevericon, "field 'ivUserlevericon'", ImageView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvBilltitle = Utils.findRequiredViewAsType(source, R.id.tv_billtitle, "field 'tvBilltitle'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvBilltime = Utils.findRequiredViewAsType(source, R.id.tv_billtime, "field 'tvBilltime'", TextView.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_billcharge, "field 'tv_charge'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBillState'", TextView.class);
    target.linearLayout18 = Utils.findRequiredViewAsType(source, R.id.linearLayout18, "field 'linearLayout18'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ZfbBillListPreviewInfoAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to this row's views.
    target.ivUserhead = null;
    target.ivUserlevericon = null;
    target.viewTopline = null;
    target.tvBilltitle = null;
    target.tvBillType = null;
    target.tvBilltime = null;
    target.tv_charge = null;
    target.tvBillState = null;
    target.linearLayout18 = null;
  }
}
