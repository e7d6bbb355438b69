package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds the six views of ZfbChargePreviewActivity. All lookups are required, so each id must exist
 * in the layout with the matching type.
 */
public class ZfbChargePreviewActivity_ViewBinding implements Unbinder {
  private ZfbChargePreviewActivity target;

  public ZfbChargePreviewActivity_ViewBinding(ZfbChargePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZfbChargePreviewActivity_ViewBinding(ZfbChargePreviewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // titleLine is bound as a plain View, so the layout may use any view type for it.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvZfbCharge = Utils.findRequiredViewAsType(source, R.id.tv_zfb_charge, "field 'tvZfbCharge'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ListView.class);
  }

  @Override
  public void unbind() {
    ZfbChargePreviewActivity target = this.target;
    // Only the first unbind nulls the fields. Any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleLine = null;
    target.ivTitle = null;
    target.ivRight = null;
    target.tvZfbCharge = null;
    target.rv = null;
  }
}
