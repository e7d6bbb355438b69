/*
 * Connects the pay list preview activity to its layout by filling its two fields, ivWxTitileLeft
 * and list, by default from the window's decor view. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds the views of WxPayListPreviewActivity by id; any id missing from the layout throws at bind
 * time.
 */
public class WxPayListPreviewActivity_ViewBinding implements Unbinder {
  private WxPayListPreviewActivity target;

  public WxPayListPreviewActivity_ViewBinding(WxPayListPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxPayListPreviewActivity_ViewBinding(WxPayListPreviewActivity target, View source) {
    this.target = target;

    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    // In this binder the id list is cast to a ListView, while the moment preview binder casts the
    // same id to a RecyclerView; each binder checks against its own activity's field type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    WxPayListPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.list = null;
  }
}
