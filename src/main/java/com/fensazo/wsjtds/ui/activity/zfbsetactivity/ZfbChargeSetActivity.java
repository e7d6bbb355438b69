/*
 * Builds three Alipay balance-detail rows from user input and passes them to
 * ZfbChargePreviewActivity. Each row's type comes from a list dialog that stores a built-in icon,
 * or from an image picker whose result arrives in onActivityResult. selectedRow records which row
 * opened the dialog, and mode records the last type picked; both are shared by the dialog
 * callback, onActivityResult and setRandomTitle. OnPreView checks the total and all three icons,
 * then works out a running balance for each complete row. The built list goes to the preview only
 * when the disclaimer flag is already stored as true.
 */
package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.zfbChargeBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbChargePreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝余额明细设置界面
 */
public class ZfbChargeSetActivity extends BaseActivity {


    /**
     * Order matters: a list position in ShowChosePayTypeDialog is used both as the index into this
     * array and as the switch value in setRandomTitle.
     */
    private String[] modes = {"余额宝","转账","红包","自定义"};

    /**
     * Icon source for row 1: either a mipmap resource id written as a decimal string, or the
     * picked image path. OnPreView refuses to continue while it is empty.
     */
    private String imagePath;
    private String imagePath2;
    private String imagePath3;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_time)
    TextView etTime;

    @BindView(R.id.et_title2)
    EditText etTitle2;
    @BindView(R.id.et_price2)
    EditText etPrice2;
    @BindView(R.id.et_time2)
    TextView etTime2;

    @BindView(R.id.et_title3)
    EditText etTitle3;
    @BindView(R.id.et_price3)
    EditText etPrice3;
    @BindView(R.id.et_time3)
    TextView etTime3;

    /**
     * The Right button of each group makes that row a deduction ("-" sign). Any other state counts
     * as an addition.
     */
    @BindView(R.id.rb_include_left)
    RadioButton rbIncludeLeft;
    @BindView(R.id.rb_include_right)
    RadioButton rbIncludeRight;
    @BindView(R.id.rg_include)
    RadioGroup rgInclude;

    @BindView(R.id.rb_include_left1)
    RadioButton rbIncludeLeft1;
    @BindView(R.id.rb_include_right1)
    RadioButton rbIncludeRight1;
    @BindView(R.id.rg_include1)
    RadioGroup rgInclude1;

    @BindView(R.id.rb_include_left2)
    RadioButton rbIncludeLeft2;
    @BindView(R.id.rb_include_right2)
    RadioButton rbIncludeRight2;
    @BindView(R.id.rg_include2)
    RadioGroup rgInclude2;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.iv_record_type)
    ImageView iv_pay_type;
    @BindView(R.id.iv_record_type2)
    ImageView iv_pay_type2;
    @BindView(R.id.iv_record_type3)
    ImageView iv_pay_type3;

    /**
     * Total-balance field, looked up by hand in initView rather than bound.
     */
    private EditText etCharge;
    /**
     * Rebuilt from scratch on each preview tap and handed to the preview Intent as a Serializable
     * extra.
     */
    private List<zfbChargeBean> listBean = new ArrayList<>();
    /**
     * Position of the last type picked, from 0 to 3. It stays -1 until the first pick, and while
     * it is -1 setRandomTitle changes nothing.
     */
    private int mode = -1;//转账方式
    /**
     * Set by the row click handlers before the dialog opens. It stays -1 until a row is tapped, in
     * which case no image path is written.
     */
    private int selectedRow = -1;//选择哪个来源
    @Override
    protected void initView() {
        initStatusBar();
        setTitle(getString(R.string.shot_zfb_change));
        etCharge = findViewById(R.id.et_zfbcharge);
        // Every amount field gets the same MoneyTextWatcher, so each amount is edited under the
        // same rules before OnPreView parses it.
        etCharge.addTextChangedListener(new MoneyTextWatcher(etCharge));
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        etPrice2.addTextChangedListener(new MoneyTextWatcher(etPrice2));
        etPrice3.addTextChangedListener(new MoneyTextWatcher(etPrice3));
        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());
        //选择时间
        findViewById(R.id.et_time).setOnClickListener(view -> showTimeChoseDialog(etTime));
        etTime2.setOnClickListener(view -> showTimeChoseDialog(etTime2));
        etTime3.setOnClickListener(view -> showTimeChoseDialog(etTime3));
        //选择来源
        findViewById(R.id.constraintLayout).setOnClickListener(view -> {
            selectedRow = 0;
            ShowChosePayTypeDialog(tv_type, iv_pay_type);
        });
        findViewById(R.id.constraintLayout2).setOnClickListener(view -> {
            selectedRow = 1;
            ShowChosePayTypeDialog(tv_type2, iv_pay_type2);
        });
        findViewById(R.id.constraintLayout3).setOnClickListener (view -> {
            selectedRow = 2;
            ShowChosePayTypeDialog(tv_type3,iv_pay_type3);
        });
    }

    /**
     * Each row counts only when title, amount and time are all filled. A row missing any of them
     * is skipped, and the count check below then stops the preview.
     */
    private void OnPreView() {
        String charge = etCharge.getText().toString();//总额
        String title1 = etTitle.getText().toString().trim();
        String price1 = etPrice.getText().toString();
        String time1 = etTime.getText().toString();

        String title2 = etTitle2.getText().toString().trim();
        String price2 = etPrice2.getText().toString();
        String time2 = etTime2.getText().toString();

        String title3 = etTitle3.getText().toString().trim();
        String price3 = etPrice3.getText().toString();
        String time3 = etTime3.getText().toString();
        if (Utils.isEmpty(charge)){
            showToastShort(getString(R.string.countcharge_notnull));
            return;
        }
        if (Utils.isEmpty(imagePath)){
            showToastShort("请添加明细1的类型");
            return;
        }
        if (Utils.isEmpty(imagePath2)){
            showToastShort("请添加明细2的类型");
            return;
        }
        if (Utils.isEmpty(imagePath3)){
            showToastShort("请添加明细3的类型");
            return;
        }


        if (listBean.size()>0){
            listBean.clear();
        }
        // This parses the raw total text. The MoneyUtil.getCharge reformat happens only later, for
        // the Intent extra.
        BigDecimal charge_bigdecimal = new BigDecimal(charge);
        //判断支付宝余额明细1是否填写正确
        if (!TextUtils.isEmpty(title1) && !TextUtils.isEmpty(price1) && !TextUtils.isEmpty(time1)){
            BigDecimal price_bigdecimal = new BigDecimal(price1);
            //明细记录的是该笔之前的余额
            BigDecimal balance = charge_bigdecimal;
            String price_charge = null;
            if (rbIncludeRight.isChecked()){
                //减帐
                charge_bigdecimal = charge_bigdecimal.add(price_bigdecimal);
                price_charge = "-"+price1;
            }else {
                //加帐
                charge_bigdecimal = charge_bigdecimal.subtract(price_bigdecimal);
                price_charge = "+"+price1;
            }
            zfbChargeBean chargeBean = new zfbChargeBean(title1, price_charge, time1, balance, imagePath);
            listBean.add(chargeBean);
        }
        //判断支付宝余额明细2是否填写正确
        if (!TextUtils.isEmpty(title2) && !TextUtils.isEmpty(price2) && !TextUtils.isEmpty(time2)){
            BigDecimal price_bigdecimal = new BigDecimal(price2);
            BigDecimal balance = charge_bigdecimal;
            String price_charge = null;
            if (rbIncludeRight1.isChecked()){
                //减帐
                charge_bigdecimal = charge_bigdecimal.add(price_bigdecimal);
                price_charge = "-"+price2;
            }else {
                //加帐
                charge_bigdecimal = charge_bigdecimal.subtract(price_bigdecimal);
                price_charge = "+"+price2;
            }
            zfbChargeBean chargeBean = new zfbChargeBean(title2, price_charge, time2, balance, imagePath2);
            listBean.add(chargeBean);
        }
        //判断支付宝余额明细3是否填写正确
        if (!TextUtils.isEmpty(title3) && !TextUtils.isEmpty(price3) && !TextUtils.isEmpty(time3)){
            // Nothing follows row 3, so its amount is only signed and never applied to the running
            // value.
            String price_charge = null;
            if (rbIncludeRight2.isChecked()){
                //减帐
                price_charge = "-"+price3;
            }else {
                //加帐
                price_charge = "+"+price3;
            }
            zfbChargeBean chargeBean = new zfbChargeBean(title3, price_charge, time3, charge_bigdecimal, imagePath3);
            listBean.add(chargeBean);
        }

        // The three icon checks above already passed, so this fires when any row lacks a title,
        // amount or time.
        if (listBean.size()<3){
            showToastShort("最少添加三条余额明细");
            return;
        }

        charge = MoneyUtil.getCharge(charge);
        // The preview starts only if the stored flag is already true once showDisclaimer returns.
        // Otherwise this tap ends here.
        showDisclaimer();
        if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
            //已确认免责声明，进入预览
            Intent intent = new Intent(mContext, ZfbChargePreviewActivity.class);
            // The function id from the launching Intent is passed on, with -1 when it was not
            // given.
            intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1L));
            intent.putExtra(FunctionCons.CHARGE,charge);
            intent.putExtra(FunctionCons.YUELIST, (Serializable) listBean);
            startActivity(intent);
        }
    }

    /**
     * 日期选择框
     * @param tvTime
     */
    private void showTimeChoseDialog(TextView tvTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String now = sdf.format(new Date());
        CustomDatePicker datePicker = new CustomDatePicker(mContext, (time, calendar) -> {
            //回调接口，获得选中的时间；
            tvTime.setText(sdf.format(calendar.getTime()).replace("-", "."));
        },"2012-1-1 01:01:01",TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        //是否循环滚动
        datePicker.setIsLoop(true);
        //是否显示秒
        datePicker.showSecondTime(true);
        datePicker.show(now);
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 4 is the one passed to getMediaImage by the custom option of the
                // type dialog. The picked path goes to whichever row selectedRow names.
                case 4:
                    if (data != null){
                        if (selectedRow ==0){
                            imagePath = getImagePath(data);
                            trySetImage(iv_pay_type,imagePath);
                            // mode is 3 at this point, so the row label only shows the custom text
                            // and the title field is left as it was.
                            setRandomTitle(tv_type);
                        }else if (selectedRow == 1){
                            imagePath2 = getImagePath(data);
                            trySetImage(iv_pay_type2,imagePath2);
                            setRandomTitle(tv_type2);
                        }else if (selectedRow == 2){
                            imagePath3 = getImagePath(data);
                            trySetImage(iv_pay_type3,imagePath3);
                            setRandomTitle(tv_type3);
                        }

                    }

                    break;
            }
        }
    }
    /**
     * Positions 0 to 2 store a fixed mipmap id for the current row and show it at once. Position 3
     * opens the image picker and leaves the path to onActivityResult.
     */
    private void ShowChosePayTypeDialog(TextView tv_type,ImageView iv_pay_type) {
        List<Map<String, String>> data = new ArrayList<>();
        for (String mode : modes) {
            Map<String, String> map = new HashMap<>();
            map.put("name", mode);
            data.add(map);
        }
        CenterDialog chosePayTypeDialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout,null);
        SimpleAdapter simpleAdapter = new SimpleAdapter(mContext, data, R.layout.item_onlyname_layout, new String[]{"name"}, new int[]{R.id.tv_item_text});
        chosePayTypeDialog.show();
        chosePayTypeDialog.initListView(R.id.lv_dialog_list, simpleAdapter, (position, id) ->
        {
            switch (position) {
                case 0:
                    if (selectedRow ==0){
                        imagePath = String.valueOf(R.mipmap.iv_zfb_yuebao);
                        trySetImage(iv_pay_type,imagePath);
                    }else if (selectedRow == 1){
                        imagePath2 = String.valueOf(R.mipmap.iv_zfb_yuebao);
                        trySetImage(iv_pay_type2,imagePath2);
                    }else if (selectedRow == 2){
                        imagePath3 = String.valueOf(R.mipmap.iv_zfb_yuebao);
                        trySetImage(iv_pay_type3,imagePath3);
                    }
                    break;
                case 1:
                    if (selectedRow ==0){
                        imagePath = String.valueOf(R.mipmap.ic_zfb_zhuangzhang);
                        trySetImage(iv_pay_type,imagePath);
                    }else if (selectedRow == 1){
                        imagePath2 = String.valueOf(R.mipmap.ic_zfb_zhuangzhang);
                        trySetImage(iv_pay_type2,imagePath2);
                    }else if (selectedRow == 2){
                        imagePath3 = String.valueOf(R.mipmap.ic_zfb_zhuangzhang);
                        trySetImage(iv_pay_type3,imagePath3);
                    }
                    break;
                case 2:
                    if (selectedRow ==0){
                        imagePath = String.valueOf(R.mipmap.iv_zfb_hongbao);
                        trySetImage(iv_pay_type,imagePath);
                    }else if (selectedRow == 1){
                        imagePath2 = String.valueOf(R.mipmap.iv_zfb_hongbao);
                        trySetImage(iv_pay_type2,imagePath2);
                    }else if (selectedRow == 2){
                        imagePath3 = String.valueOf(R.mipmap.iv_zfb_hongbao);
                        trySetImage(iv_pay_type3,imagePath3);
                    }
                    break;
                case 3://自定义
                    getMediaImage(4);
                    break;
                default:
                    break;
            }
            // Position 3 must open the picker first, since that option takes its image from
            // onActivityResult.
            tv_type.setText(modes[position]);
            mode = position;
            // Whatever was just set on the label is overwritten here by the type-specific text.
            setRandomTitle(tv_type);
            chosePayTypeDialog.dismiss();
        });
    }

    /**
     * 根据所选类型设置标题
     */
    private void setRandomTitle(TextView textView) {
        switch (mode) {
            case 0:
                textView.setText("余额宝-自动转入");
                if (selectedRow ==0){
                    etTitle.setText("余额宝-自动转入");
                }else if (selectedRow == 1){
                    etTitle2.setText("余额宝-自动转入");
                }else if (selectedRow == 2){
                    etTitle3.setText("余额宝-自动转入");
                }
                break;
            case 1:
                textView.setText("转账-");
                if (selectedRow ==0){
                    etTitle.setText("转账-");
                }else if (selectedRow == 1){
                    etTitle2.setText("转账-");
                }else if (selectedRow == 2){
                    etTitle3.setText("转账-");
                }
                break;
            case 2:
                textView.setText("收到红包");
                if (selectedRow ==0){
                    etTitle.setText("收到红包");
                }else if (selectedRow == 1){
                    etTitle2.setText("收到红包");
                }else if (selectedRow == 2){
                    etTitle3.setText("收到红包");
                }
                break;
            case 3:
                textView.setText("自定义");
                break;
        }
    }
    @Override
    public void trySetImage(ImageView iv_record_pic, String imagepath) {
        try {
            RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext,5)));
            Glide.with(mContext).load(Integer.valueOf(imagepath)).apply(requestOptions).into(iv_record_pic);
        } catch (Exception e) {
            RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext,5)));
            Glide.with(mContext).load(imagepath).apply(requestOptions).into(iv_record_pic);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that initView and the handlers read. Only etCharge is looked
        // up separately.
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_charge_set;
    }
}
