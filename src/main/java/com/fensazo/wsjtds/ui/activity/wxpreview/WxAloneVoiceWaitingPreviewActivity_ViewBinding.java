package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds the views of WxAloneVoiceWaitingPreviewActivity by id; any id missing from the layout throws at bind
 * time.
 */
public class WxAloneVoiceWaitingPreviewActivity_ViewBinding implements Unbinder {
  private WxAloneVoiceWaitingPreviewActivity target;

  public WxAloneVoiceWaitingPreviewActivity_ViewBinding(WxAloneVoiceWaitingPreviewActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WxAloneVoiceWaitingPreviewActivity_ViewBinding(WxAloneVoiceWaitingPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view is not of the given class.
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // The field tv_yingyue is bound from the id textView41. Renaming either one means changing
    // this line.
    target.tv_yingyue = Utils.findRequiredViewAsType(source, R.id.textView41, "field 'tv_yingyue'", TextView.class);
    target.ll_yingyue = Utils.findRequiredViewAsType(source, R.id.ll_yingyue, "field 'll_yingyue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WxAloneVoiceWaitingPreviewActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.ivUsericon = null;
    target.tvUsername = null;
    target.tv_yingyue = null;
    target.ll_yingyue = null;
  }
}
