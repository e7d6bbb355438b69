/*
 * Assigns WxAloneRedBagPreviewActivity's annotated view fields from a root view and clears them
 * again. The constructor looks up each id, casts the view to its field's type and assigns it. The
 * back icon additionally gets a click listener that forwards to the activity's onClick. unbind
 * nulls every field and detaches that listener, and may be called only once per binding.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.wsjtds.R;

public class WxAloneRedBagPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private WxAloneRedBagPreviewActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set on the back icon.
   */
  private View view7f090266;

  public WxAloneRedBagPreviewActivity_ViewBinding(WxAloneRedBagPreviewActivity target) {
    // The one-argument form searches the whole window through its decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WxAloneRedBagPreviewActivity_ViewBinding(final WxAloneRedBagPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has the wrong type, so layout and fields must stay in step.
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.rl_send_redbag, "field 'mSendLayout'", RelativeLayout.class);
    target.mReceiveLayout = Utils.findRequiredViewAsType(source, R.id.rl_receive_redbag, "field 'mReceiveLayout'", RelativeLayout.class);
    target.ivImagehead = Utils.findRequiredViewAsType(source, R.id.iv_imagehead, "field 'ivImagehead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWishtext = Utils.findRequiredViewAsType(source, R.id.tv_wishtext, "field 'tvWishtext'", TextView.class);
    target.tvAllcharge = Utils.findRequiredViewAsType(source, R.id.tv_allcharge, "field 'tvAllcharge'", TextView.class);
    target.ivGetheadimage = Utils.findRequiredViewAsType(source, R.id.iv_getheadimage, "field 'ivGetheadimage'", ImageView.class);
    target.tvGetname = Utils.findRequiredViewAsType(source, R.id.tv_getname, "field 'tvGetname'", TextView.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
    target.tvGetcharge = Utils.findRequiredViewAsType(source, R.id.tv_getcharge, "field 'tvGetcharge'", TextView.class);
    target.ivImagehead1 = Utils.findRequiredViewAsType(source, R.id.iv_imagehead1, "field 'ivImagehead1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvWishtext1 = Utils.findRequiredViewAsType(source, R.id.tv_wishtext1, "field 'tvWishtext1'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    // The back icon is fetched untyped first so the same View can be both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090266 = view;
    // ButterKnife's debouncing listener drops further clicks until its reset runs on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rsTop = Utils.findRequiredViewAsType(source, R.id.rs_top, "field 'rsTop'", ImageView.class);
    target.vvv = Utils.findRequiredView(source, R.id.vvv, "field 'vvv'");
    target.rlSTop = Utils.findRequiredViewAsType(source, R.id.rl_s_top, "field 'rlSTop'", ImageView.class);
    target.textView49 = Utils.findRequiredViewAsType(source, R.id.textView49, "field 'textView49'", TextView.class);
    target.shbIvGetheadimage = Utils.findRequiredViewAsType(source, R.id.shb_iv_getheadimage, "field 'shbIvGetheadimage'", RoundedImageView.class);
    target.shbTvGetname = Utils.findRequiredViewAsType(source, R.id.shb_tv_getname, "field 'shbTvGetname'", TextView.class);
    target.shbTvGettime = Utils.findRequiredViewAsType(source, R.id.shb_tv_gettime, "field 'shbTvGettime'", TextView.class);
    target.shbTvGetcharge = Utils.findRequiredViewAsType(source, R.id.shb_tv_getcharge, "field 'shbTvGetcharge'", TextView.class);
    target.shbVvv = Utils.findRequiredView(source, R.id.shb_vvv, "field 'shbVvv'");
    target.ll_reply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WxAloneRedBagPreviewActivity target = this.target;
    // A repeated unbind fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendLayout = null;
    target.mReceiveLayout = null;
    target.ivImagehead = null;
    target.tvName = null;
    target.tvWishtext = null;
    target.tvAllcharge = null;
    target.ivGetheadimage = null;
    target.tvGetname = null;
    target.tvGettime = null;
    target.tvGetcharge = null;
    target.ivImagehead1 = null;
    target.tvName1 = null;
    target.tvWishtext1 = null;
    target.tvCharge = null;
    target.ivBack = null;
    target.rsTop = null;
    target.vvv = null;
    target.rlSTop = null;
    target.textView49 = null;
    target.shbIvGetheadimage = null;
    target.shbTvGetname = null;
    target.shbTvGettime = null;
    target.shbTvGetcharge = null;
    target.shbVvv = null;
    target.ll_reply = null;

    // Detaching the listener drops the anonymous class's reference to the activity along with the
    // stored view.
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
