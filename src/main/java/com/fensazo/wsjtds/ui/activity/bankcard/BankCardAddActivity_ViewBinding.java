/*
 * Binds the bank chooser row of BankCardAddActivity. The required view is stored in mChooseBank,
 * and its clicks go through a debouncing listener to onViewClicked. unbind clears the field and
 * the listener once and throws if called a second time.
 */
package com.fensazo.wsjtds.ui.activity.bankcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  private View view2131296469;

  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The quoted text names both the field and the method that would
    // be left unbound.
    view = Utils.findRequiredView(source, R.id.cl_choose_bank, "field 'mChooseBank' and method 'onViewClicked'");
    target.mChooseBank = view;
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardAddActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseBank = null;

    // Clearing the listener drops the view's reference back to the activity.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
