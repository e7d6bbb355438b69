/*
 * Fills the ten view fields of QQMakeCashHasgetPreviewActivity by looking each id up in a source
 * view with Butter Knife's findRequiredViewAsType. A missing view or one of the wrong class makes
 * the lookup fail, and the quoted field name identifies which one. The one-argument constructor
 * searches the whole window. unbind clears the fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class QQMakeCashHasgetPreviewActivity_ViewBinding implements Unbinder {
  private QQMakeCashHasgetPreviewActivity target;

  @UiThread
  public QQMakeCashHasgetPreviewActivity_ViewBinding(QQMakeCashHasgetPreviewActivity target) {
    // The window's decor view is the root of the activity's whole view tree, so every id is
    // searched from the top.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QQMakeCashHasgetPreviewActivity_ViewBinding(QQMakeCashHasgetPreviewActivity target,
      View source) {
    this.target = target;

    target.tvQqredtitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_qqredtitle_title, "field 'tvQqredtitleTitle'", TextView.class);
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    target.tvDealnum = Utils.findRequiredViewAsType(source, R.id.tv_dealnum, "field 'tvDealnum'", TextView.class);
    target.tvCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_charge1, "field 'tvCharge1'", TextView.class);
    target.tvBankcardinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcardinfo, "field 'tvBankcardinfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.incluedQqTitle = Utils.findRequiredViewAsType(source, R.id.inclued_qq_title, "field 'incluedQqTitle'", ConstraintLayout.class);
    target.tvCharge2 = Utils.findRequiredViewAsType(source, R.id.tv_charge2, "field 'tvCharge2'", TextView.class);
    target.llTitlemargin = Utils.findRequiredViewAsType(source, R.id.ll_titlemargin, "field 'llTitlemargin'", LinearLayout.class);
    target.llQqTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_qq_title_back, "field 'llQqTitleBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QQMakeCashHasgetPreviewActivity target = this.target;
    // A null target means unbind has already run; the target is then cleared before the fields so
    // any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to these views once it no longer needs
    // them.
    target.tvQqredtitleTitle = null;
    target.tvWxTitleRighttext = null;
    target.tvDealnum = null;
    target.tvCharge1 = null;
    target.tvBankcardinfo = null;
    target.tvTime = null;
    target.incluedQqTitle = null;
    target.tvCharge2 = null;
    target.llTitlemargin = null;
    target.llQqTitleBack = null;
  }
}
