/*
 * Binds WxPayPreviewActivity's three view fields by id and clears them again on unbind.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxPayPreviewActivity_ViewBinding implements Unbinder {
  private WxPayPreviewActivity target;

  public WxPayPreviewActivity_ViewBinding(WxPayPreviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WxPayPreviewActivity_ViewBinding(WxPayPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has the wrong type, and the
    // message names the field.
    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.tv_yulan_name = Utils.findRequiredViewAsType(source, R.id.tv_yulan_name, "field 'tv_yulan_name'", TextView.class);
  }

  @Override
  public void unbind() {
    WxPayPreviewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDis = null;
    target.list = null;
    target.tv_yulan_name = null;
  }
}
