/*
 * Connects the fields of ZfbBillListPreviewMainAdapter.ViewHolder to the views of one outer group
 * row, and releases them again. Both row layouts go through this one binding, so each of them must
 * contain every id here except tv_alltime.
 */
package com.fensazo.wsjtds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.MaxListView;

public class ZfbBillListPreviewMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZfbBillListPreviewMainAdapter.ViewHolder target;

  public ZfbBillListPreviewMainAdapter$ViewHolder_ViewBinding(ZfbBillListPreviewMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tv_alltime is optional: if the layout lacks it, the field is left null instead of throwing.
    // The six other lookups throw IllegalStateException when an id is missing or the view has
    // another class.
    target.tvAlltime = Utils.findOptionalViewAsType(source, R.id.tv_alltime, "field 'tvAlltime'", TextView.class);
    target.tvAllinfo = Utils.findRequiredViewAsType(source, R.id.tv_allinfo, "field 'tvAllinfo'", TextView.class);
    target.tvAllinfo2 = Utils.findRequiredViewAsType(source, R.id.tv_allinfo2, "field 'tvAllinfo2'", TextView.class);
    target.clAllzfbtopview = Utils.findRequiredViewAsType(source, R.id.cl_allzfbtopview, "field 'clAllzfbtopview'", LinearLayout.class);
    target.lvMaxlist = Utils.findRequiredViewAsType(source, R.id.lv_maxlist, "field 'lvMaxlist'", MaxListView.class);
    target.iv_shouzhifx = Utils.findRequiredViewAsType(source, R.id.iv_shouzhifx, "field 'iv_shouzhifx'", ImageView.class);
    target.tv_shaxuan = Utils.findRequiredViewAsType(source, R.id.tv_shaxuan, "field 'tv_shaxuan'", TextView.class);
  }

  @Override
  public void unbind() {
    ZfbBillListPreviewMainAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlltime = null;
    target.tvAllinfo = null;
    target.tvAllinfo2 = null;
    target.clAllzfbtopview = null;
    target.lvMaxlist = null;
    target.iv_shouzhifx = null;
    target.tv_shaxuan = null;
  }
}
