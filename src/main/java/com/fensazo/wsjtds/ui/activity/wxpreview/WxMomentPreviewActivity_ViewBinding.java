/*
 * Connects a moment preview activity to its layout in the ButterKnife binder pattern: one
 * constructor fills the activity's view fields, and unbind empties them again. The one-argument
 * constructor passes the window's decor view to the two-argument one. That constructor looks up
 * thirteen ids in a fixed order and casts each view to its field's type, so a failed lookup stops
 * binding partway, with the earlier fields already set. Each binder may be unbound only once, and
 * after that the activity must not use those fields.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.MyScrollview;

/**
 * Binds the views of WxMomentPreviewActivity by id; any id missing from the layout throws at bind
 * time.
 */
public class WxMomentPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the same activity later; null here means the bindings have
   * already been cleared.
   */
  private WxMomentPreviewActivity target;

  /**
   * Looks up ids under the decor view, so the activity's content view must already be set when
   * this runs, or none of the ids can be found.
   */
  public WxMomentPreviewActivity_ViewBinding(WxMomentPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds every id below; it is used only during this
   * constructor and is not stored.
   */
  public WxMomentPreviewActivity_ViewBinding(WxMomentPreviewActivity target, View source) {
    this.target = target;

    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    target.ivCamear = Utils.findRequiredViewAsType(source, R.id.iv_camear, "field 'ivCamear'", ImageView.class);
    target.tvTextlitte = Utils.findRequiredViewAsType(source, R.id.tv_textlitte, "field 'tvTextlitte'", TextView.class);
    target.tvTextbig = Utils.findRequiredViewAsType(source, R.id.tv_textbig, "field 'tvTextbig'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ivMomentBg = Utils.findRequiredViewAsType(source, R.id.iv_moment_bg, "field 'ivMomentBg'", ImageView.class);
    // The view is cast to the app's own MyScrollview, so the layout must declare that class for
    // this id; a plain ScrollView would fail the type check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollview.class);
    target.imageView15 = Utils.findRequiredViewAsType(source, R.id.imageView15, "field 'imageView15'", ImageView.class);
    target.tvWxmomentMyname = Utils.findRequiredViewAsType(source, R.id.tv_wxmoment_myname, "field 'tvWxmomentMyname'", TextView.class);
    target.ivNotreadIcon = Utils.findRequiredViewAsType(source, R.id.iv_notread_icon, "field 'ivNotreadIcon'", ImageView.class);
    target.tvHowmanymsg = Utils.findRequiredViewAsType(source, R.id.tv_howmanymsg, "field 'tvHowmanymsg'", TextView.class);
    target.llNotreadmsg = Utils.findRequiredViewAsType(source, R.id.ll_notreadmsg, "field 'llNotreadmsg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the field writes below still reach the activity after
    // this.target has been cleared.
    WxMomentPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so later use of a field
    // fails instead of touching a stale view.
    target.ivBack2 = null;
    target.ivCamear = null;
    target.tvTextlitte = null;
    target.tvTextbig = null;
    target.clTitle = null;
    target.list = null;
    target.ivMomentBg = null;
    target.scrollView = null;
    target.imageView15 = null;
    target.tvWxmomentMyname = null;
    target.ivNotreadIcon = null;
    target.tvHowmanymsg = null;
    target.llNotreadmsg = null;
  }
}
