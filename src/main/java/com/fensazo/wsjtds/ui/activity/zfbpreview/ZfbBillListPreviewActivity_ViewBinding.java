package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Fills the activity's three view fields. A missing id or a view of the wrong type makes the
 * constructor throw.
 */
public class ZfbBillListPreviewActivity_ViewBinding implements Unbinder {
  private ZfbBillListPreviewActivity target;

  public ZfbBillListPreviewActivity_ViewBinding(ZfbBillListPreviewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZfbBillListPreviewActivity_ViewBinding(ZfbBillListPreviewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.mGoToVipText = Utils.findRequiredView(source, R.id.tv_goto_vip, "field 'mGoToVipText'");
  }

  @Override
  public void unbind() {
    ZfbBillListPreviewActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.list = null;
    target.mGoToVipText = null;
  }
}
