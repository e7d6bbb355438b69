/*
 * Connects each @BindView field of ZfbChargeSetActivity to its view by id and clears those fields
 * again on unbind. findRequiredViewAsType is ButterKnife's lookup, which throws when a view is
 * missing or of the wrong type, so the layout must contain every id listed. The et_zfbcharge field
 * is not handled here, since the activity finds it itself.
 */
package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ZfbChargeSetActivity_ViewBinding implements Unbinder {
  private ZfbChargeSetActivity target;

  /**
   * With only the activity given, views are searched from its window's decor view, so the content
   * view must already be set.
   */
  public ZfbChargeSetActivity_ViewBinding(ZfbChargeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZfbChargeSetActivity_ViewBinding(ZfbChargeSetActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", TextView.class);
    target.etTitle2 = Utils.findRequiredViewAsType(source, R.id.et_title2, "field 'etTitle2'", EditText.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.et_price2, "field 'etPrice2'", EditText.class);
    target.etTime2 = Utils.findRequiredViewAsType(source, R.id.et_time2, "field 'etTime2'", TextView.class);
    target.etTitle3 = Utils.findRequiredViewAsType(source, R.id.et_title3, "field 'etTitle3'", EditText.class);
    target.etPrice3 = Utils.findRequiredViewAsType(source, R.id.et_price3, "field 'etPrice3'", EditText.class);
    target.etTime3 = Utils.findRequiredViewAsType(source, R.id.et_time3, "field 'etTime3'", TextView.class);
    target.rbIncludeLeft = Utils.findRequiredViewAsType(source, R.id.rb_include_left, "field 'rbIncludeLeft'", RadioButton.class);
    target.rbIncludeRight = Utils.findRequiredViewAsType(source, R.id.rb_include_right, "field 'rbIncludeRight'", RadioButton.class);
    target.rgInclude = Utils.findRequiredViewAsType(source, R.id.rg_include, "field 'rgInclude'", RadioGroup.class);
    target.rbIncludeLeft1 = Utils.findRequiredViewAsType(source, R.id.rb_include_left1, "field 'rbIncludeLeft1'", RadioButton.class);
    target.rbIncludeRight1 = Utils.findRequiredViewAsType(source, R.id.rb_include_right1, "field 'rbIncludeRight1'", RadioButton.class);
    target.rgInclude1 = Utils.findRequiredViewAsType(source, R.id.rg_include1, "field 'rgInclude1'", RadioGroup.class);
    target.rbIncludeLeft2 = Utils.findRequiredViewAsType(source, R.id.rb_include_left2, "field 'rbIncludeLeft2'", RadioButton.class);
    target.rbIncludeRight2 = Utils.findRequiredViewAsType(source, R.id.rb_include_right2, "field 'rbIncludeRight2'", RadioButton.class);
    target.rgInclude2 = Utils.findRequiredViewAsType(source, R.id.rg_include2, "field 'rgInclude2'", RadioGroup.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    // The iv_pay_type fields are bound to ids named iv_record_type, so layout ids and field names
    // differ here.
    target.iv_pay_type = Utils.findRequiredViewAsType(source, R.id.iv_record_type, "field 'iv_pay_type'", ImageView.class);
    target.iv_pay_type2 = Utils.findRequiredViewAsType(source, R.id.iv_record_type2, "field 'iv_pay_type2'", ImageView.class);
    target.iv_pay_type3 = Utils.findRequiredViewAsType(source, R.id.iv_record_type3, "field 'iv_pay_type3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZfbChargeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding, so no view
    // field can be used from that point on.
    target.etTitle = null;
    target.etPrice = null;
    target.etTime = null;
    target.etTitle2 = null;
    target.etPrice2 = null;
    target.etTime2 = null;
    target.etTitle3 = null;
    target.etPrice3 = null;
    target.etTime3 = null;
    target.rbIncludeLeft = null;
    target.rbIncludeRight = null;
    target.rgInclude = null;
    target.rbIncludeLeft1 = null;
    target.rbIncludeRight1 = null;
    target.rgInclude1 = null;
    target.rbIncludeLeft2 = null;
    target.rbIncludeRight2 = null;
    target.rgInclude2 = null;
    target.tv_type = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.iv_pay_type = null;
    target.iv_pay_type2 = null;
    target.iv_pay_type3 = null;
  }
}
