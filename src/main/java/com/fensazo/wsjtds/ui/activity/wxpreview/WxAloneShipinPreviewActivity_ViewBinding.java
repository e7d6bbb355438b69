/*
 * Assigns the four annotated view fields of WxAloneShipinPreviewActivity from a root view and
 * nulls them on unbind. No listeners are bound here, because the activity sets its own in
 * initView.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxAloneShipinPreviewActivity_ViewBinding implements Unbinder {
  private WxAloneShipinPreviewActivity target;

  public WxAloneShipinPreviewActivity_ViewBinding(WxAloneShipinPreviewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WxAloneShipinPreviewActivity_ViewBinding(WxAloneShipinPreviewActivity target, View source) {
    this.target = target;

    target.backImage = Utils.findRequiredViewAsType(source, R.id.imageView37, "field 'backImage'", ImageView.class);
    target.ivOtherScreen = Utils.findRequiredViewAsType(source, R.id.iv_other_screen, "field 'ivOtherScreen'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivMyScreen = Utils.findRequiredViewAsType(source, R.id.iv_my_screen, "field 'ivMyScreen'", ImageView.class);
  }

  @Override
  public void unbind() {
    WxAloneShipinPreviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.ivOtherScreen = null;
    target.tvTime = null;
    target.ivMyScreen = null;
  }
}
