/*
 * Connects the nine @BindView fields of QQTransferPreviewActivity to their views and clears them
 * on unbind. Lookups use the decor view unless a root view is passed in, and any missing or
 * mistyped view throws IllegalStateException at bind time.
 */
package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class QQTransferPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the binding as finished.
   */
  private QQTransferPreviewActivity target;

  public QQTransferPreviewActivity_ViewBinding(QQTransferPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QQTransferPreviewActivity_ViewBinding(QQTransferPreviewActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with a matching class, otherwise binding
    // stops with an exception naming the field.
    target.llQqTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_qq_title_back, "field 'llQqTitleBack'", LinearLayout.class);
    target.tvQqredtitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_qqredtitle_title, "field 'tvQqredtitleTitle'", TextView.class);
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    target.tvTransfercharger = Utils.findRequiredViewAsType(source, R.id.tv_transfercharger, "field 'tvTransfercharger'", TextView.class);
    target.tvChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_tip, "field 'tvChargeTip'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.chakanyue = Utils.findRequiredViewAsType(source, R.id.chakanyue, "field 'chakanyue'", TextView.class);
    target.tv_charge1 = Utils.findRequiredViewAsType(source, R.id.tv_charge1, "field 'tv_charge1'", TextView.class);
    target.tv_charge2 = Utils.findRequiredViewAsType(source, R.id.tv_charge2, "field 'tv_charge2'", TextView.class);
  }

  @Override
  public void unbind() {
    QQTransferPreviewActivity target = this.target;
    // A second unbind throws here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be collected even while the activity object is still
    // referenced.
    target.llQqTitleBack = null;
    target.tvQqredtitleTitle = null;
    target.tvWxTitleRighttext = null;
    target.tvTransfercharger = null;
    target.tvChargeTip = null;
    target.imageView = null;
    target.chakanyue = null;
    target.tv_charge1 = null;
    target.tv_charge2 = null;
  }
}
