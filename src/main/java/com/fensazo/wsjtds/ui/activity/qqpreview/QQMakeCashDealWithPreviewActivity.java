package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class QQMakeCashDealWithPreviewActivity extends BaseActivity {

    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_charge1)
    TextView tvCharge1;
    @BindView(R.id.tv_charge2)
    TextView tvCharge2;
    @BindView(R.id.tv_charge3)
    TextView tvCharge3;
    @BindView(R.id.tv_bankcardinfo)
    TextView tvBankcardinfo;
    @BindView(R.id.tv_finish)
    TextView tvFinsh;
 
    @Override
    protected void initView() {
        setStatusBar(R.color.colorWhite);
        tvFinsh.setOnClickListener(view -> finish());
        JumpVip();

    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqmake_cash_deal_with_preview;
    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        //取出intent中的数据
        String st_yuqi_day = intent.getStringExtra(FunctionCons.MAKECASH_TIME);

        st_yuqi_day = "预计" + st_yuqi_day.substring(5, st_yuqi_day.length() - 3) + "前到账";
        tvTime1.setText(st_yuqi_day);
        String charge = intent.getStringExtra(FunctionCons.MAKECASH_CHARGE);
        charge = "¥" + charge;
        tvCharge1.setText(charge);

        tvCharge3.setText(charge);

        String amount = intent.getStringExtra(FunctionCons.MAKECASH_CHARGE);
        float fee= (float) (Float.valueOf(amount)*0.1*0.01);
        if(fee<0.1){
            //0.1元
            fee=0.1f;
        }

        amount = MoneyUtil.getCharge(String.valueOf(fee));
        amount = "¥" + amount;
        tvCharge2.setText(amount);


        String st_bankinfo = intent.getStringExtra(FunctionCons.MAKECASH_CARDINFO);
        tvBankcardinfo.setText(st_bankinfo);

        checkVipNeed();
    }

    private String getPossibleTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date date = sdf.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            return TimeToStringUtils.getFormatTime(calendar, "MM-dd 23:59");
        } catch (ParseException e) {
            e.printStackTrace();
            return TimeToStringUtils.getFormatTime(Calendar.getInstance(), "MM-dd 23:59");
        }
    }


    protected void setStatusBar(int resid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(resid), true);
        }
    }
}
