/*
 * Fills the two view fields of WxWellatActivity, ivWxTitileLeft and tvCharge, by default from the
 * window's decor view, and clears them in unbind. A second call to unbind throws instead of
 * passing silently.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds the views of WxWellatActivity by id; any id missing from the layout throws at bind
 * time.
 */
public class WxWellatActivity_ViewBinding implements Unbinder {
  private WxWellatActivity target;

  public WxWellatActivity_ViewBinding(WxWellatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxWellatActivity_ViewBinding(WxWellatActivity target, View source) {
    this.target = target;

    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    // The transfer preview binder uses the same id tv_charge; each binder searches only its own
    // activity's window, so the two lookups do not collide.
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
  }

  @Override
  public void unbind() {
    WxWellatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.tvCharge = null;
  }
}
