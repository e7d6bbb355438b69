package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class QQMakeCashDealWithPreviewActivity_ViewBinding implements Unbinder {
  private QQMakeCashDealWithPreviewActivity target;

  @UiThread
  public QQMakeCashDealWithPreviewActivity_ViewBinding(QQMakeCashDealWithPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QQMakeCashDealWithPreviewActivity_ViewBinding(QQMakeCashDealWithPreviewActivity target,
      View source) {
    this.target = target;

    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_charge1, "field 'tvCharge1'", TextView.class);
    target.tvCharge2 = Utils.findRequiredViewAsType(source, R.id.tv_charge2, "field 'tvCharge2'", TextView.class);
    target.tvCharge3 = Utils.findRequiredViewAsType(source, R.id.tv_charge3, "field 'tvCharge3'", TextView.class);
    target.tvBankcardinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcardinfo, "field 'tvBankcardinfo'", TextView.class);
    target.tvFinsh = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinsh'", TextView.class);
  }

  @Override
  public void unbind() {
    QQMakeCashDealWithPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime1 = null;
    target.tvCharge1 = null;
    target.tvCharge2 = null;
    target.tvCharge3 = null;
    target.tvBankcardinfo = null;
    target.tvFinsh = null;
  }
}
