/*
 * Wires the views of a settings screen into a SettingActivity. The constructor looks up each view
 * by resource id, stores it in the activity's fields, and attaches click listeners that all
 * forward to the activity's single onClick method. Thirteen views get a listener, and those are
 * also kept in this object's own fields so unbind can detach them later. Construction must happen
 * after the activity's layout is set. unbind may run only once, and it leaves the activity's view
 * fields null again.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SettingActivity target;

  /**
   * Listener-bearing views are held here, not only in the activity, because action_back and the
   * rows after it have no activity field, and unbind still needs them to clear their listeners.
   */
  private View tvNameView;

  private View tvLogoutView;

  private View llKfView;

  private View ivAvatarView;

  private View actionBackView;

  private View llShareView;

  private View llHelperView;

  private View llCheckUpdateView;

  private View llVipCenterView;

  private View llFeedbackView;

  private View tvPrivacyAgreementView;

  private View tvUserAgreementView;

  private View llLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every id in the content layout is
    // reachable; if this runs before the layout is set, the required lookups find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused as scratch for each listener-bearing lookup; each value is copied into its field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type, so a layout change fails here at bind time rather
    // than as a null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.tv_vip_expire_date = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire_date, "field 'tv_vip_expire_date'", TextView.class);
    // Looked up untyped first so the same view can be cast into the activity field and also given
    // a listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the view passed in as p0 is the only thing
        // that tells the click sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_kf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tv_kf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kf, "field 'll_kf' and method 'onClick'");
    target.ll_kf = Utils.castView(view, R.id.ll_kf, "field 'll_kf'", LinearLayout.class);
    llKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sw_gg = Utils.findRequiredViewAsType(source, R.id.sw_gg, "field 'sw_gg'", Switch.class);
    target.ll_cxh = Utils.findRequiredViewAsType(source, R.id.ll_cxh, "field 'll_cxh'", LinearLayout.class);
    target.tv_cxh = Utils.findRequiredViewAsType(source, R.id.tv_cxh, "field 'tv_cxh'", TextView.class);
    // This view and the ones bound after it have no activity field; only the click is bound, so
    // the view reference lives solely in this object.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClick'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helper, "method 'onClick'");
    llHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onClick'");
    llCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_center, "method 'onClick'");
    llVipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled below.
    SettingActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these means the activity no longer holds the inflated views once bindings are
    // released.
    target.toolbar = null;
    target.tv_vip_expire_date = null;
    target.tv_name = null;
    target.tv_logout = null;
    target.tv_kf = null;
    target.ll_kf = null;
    target.iv_avatar = null;
    target.sw_gg = null;
    target.ll_cxh = null;
    target.tv_cxh = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer reach the activity; each view field is then nulled as well.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llKfView.setOnClickListener(null);
    llKfView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llHelperView.setOnClickListener(null);
    llHelperView = null;
    llCheckUpdateView.setOnClickListener(null);
    llCheckUpdateView = null;
    llVipCenterView.setOnClickListener(null);
    llVipCenterView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
