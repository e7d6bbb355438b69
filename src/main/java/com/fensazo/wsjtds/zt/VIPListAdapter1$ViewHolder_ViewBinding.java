/*
 * Fills the view fields of one VIPListAdapter1.ViewHolder from its row view and clears them again
 * on unbind; ButterKnife.bind in the holder's constructor creates it, and it attaches no
 * listeners.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class VIPListAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private VIPListAdapter1.ViewHolder target;

  @UiThread
  public VIPListAdapter1$ViewHolder_ViewBinding(VIPListAdapter1.ViewHolder target, View source) {
    this.target = target;

    // Kept as a plain View because the field is declared as View. Every lookup here throws
    // IllegalStateException if the id is missing from the row layout, and typed lookups also throw
    // if the view has another class.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvGdName = Utils.findRequiredViewAsType(source, R.id.tv_gd_name, "field 'tvGdName'", TextView.class);
    target.tvPricess = Utils.findRequiredViewAsType(source, R.id.tv_pricess, "field 'tvPricess'", TextView.class);
    target.clAllview = Utils.findRequiredViewAsType(source, R.id.cl_allview, "field 'clAllview'", LinearLayout.class);
    target.zfbZhifu = Utils.findRequiredViewAsType(source, R.id.zfb_zhifu, "field 'zfbZhifu'", LinearLayout.class);
    target.wxPricess = Utils.findRequiredViewAsType(source, R.id.wx_pricess, "field 'wxPricess'", TextView.class);
    target.wxKaitong = Utils.findRequiredViewAsType(source, R.id.wx_bt_kaitong, "field 'wxKaitong'", TextView.class);
    target.wxZhifu = Utils.findRequiredViewAsType(source, R.id.wx_zhifu, "field 'wxZhifu'", LinearLayout.class);
    target.mVipHotTjIv = Utils.findRequiredViewAsType(source, R.id.vip_hot_tj_iv, "field 'mVipHotTjIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPListAdapter1.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order.
    target.viewTopline = null;
    target.tvGdName = null;
    target.tvPricess = null;
    target.clAllview = null;
    target.zfbZhifu = null;
    target.wxPricess = null;
    target.wxKaitong = null;
    target.wxZhifu = null;
    target.mVipHotTjIv = null;
  }
}
