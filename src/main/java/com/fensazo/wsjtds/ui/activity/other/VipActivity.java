/*
 * Lists the VIP packages from the stored update config and turns a tap into an Alipay or WeChat
 * payment for that package's id. The status line reads the stored VIP data in onResume and again
 * when a payment succeeds. The payment callbacks reach this screen because initView registers it
 * as the pay listener.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.zt.VIPListAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP centre: the user's VIP state and the config's VIP packages, each paid by Alipay or WeChat.
 * A payment only asks the server again; the user is VIP when the server's config says so.
 */
public class VipActivity extends BaseActivity implements BaseActivity.PaysuccessListener {
    private TextView tv_vip_state;
    private TextView tv_pay_state;
    private List<Gds> gds;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        setTitle("VIP会员");
        initStatusBar(R.color.colorPrimary);
        tv_vip_state = findViewById(R.id.tv_vip_state);
        tv_pay_state = findViewById(R.id.tv_pay_state);
        setPayListener(this);
    }

    @Override
    protected void initData() {
        UpdateBean update = DataSaveUtils.getInstance().getUpdate();
        // A missing config or a missing package list gives an empty list, so the adapter shows no
        // rows instead of failing on null.
        gds = update == null || update.getGds() == null ? new ArrayList<>() : update.getGds();
        RecyclerView rv_vip = findViewById(R.id.rv_vip);
        rv_vip.setLayoutManager(new LinearLayoutManager(this));
        // where 1 is Alipay, 2 WeChat.
        rv_vip.setAdapter(new VIPListAdapter1(this, gds, (where, position) -> {
            // Any value other than 1 takes the WeChat path.
            if (where == 1) {
                pay(gds.get(position).getId());
            } else {
                wxPay(gds.get(position).getId());
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is refreshed on every return to this screen, so VIP data updated while
        // another screen was open shows up here.
        showVip();
    }

    private void showVip() {
        if (DataSaveUtils.getInstance().isVip()) {
            // getVip() is read here only after isVip() has returned true.
            tv_vip_state.setText("VIP到期时间：" + DataSaveUtils.getInstance().getVip().getTime());
        } else {
            tv_vip_state.setText("您还不是VIP会员");
        }
    }

    @Override
    public void PaySuccess() {
        tv_pay_state.setText("支付成功，会员状态以服务器确认为准");
        // This reads the same stored data as before, so the status line changes only once that
        // data has been updated.
        showVip();
    }

    @Override
    public void PayFail(String resultStatus) {
        // resultStatus is not shown; every failure gets the same text.
        tv_pay_state.setText("支付未完成");
    }
}
