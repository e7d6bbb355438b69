/*
 * Loads the activation-code packages from the server into a list and keeps the package the user
 * taps in selected. A pay button passes that package's id to the base activity's Alipay or WeChat
 * payment call. The list starts empty; a successful, non-empty answer fills it and preselects its
 * first entry. The pay listener set here reacts only to success, with a toast.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.BuyKeysAdapter;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.bean.CdkeyGoods;
import com.fensazo.wsjtds.util.HttpsUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 购买激活码: lists the server's activation-code packages and pays the chosen one by Alipay or
 * WeChat; bought codes show in OwnKeysActivity.
 */
public class BuyKeysActivity extends BaseActivity {
    private BuyKeysAdapter adapter;
    private View tv_empty;
    /**
     * Null until the list loads or a package is tapped; buy refuses to pay while it is null.
     */
    private CdkeyGoods selected;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_buy_keys;
    }

    @Override
    protected void initView() {
        setTitle("购买激活码");
        initStatusBar(R.color.colorPrimary);
        tv_empty = findViewById(R.id.tv_empty);
        RecyclerView rv_keys = findViewById(R.id.rv_keys);
        rv_keys.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuyKeysAdapter(R.layout.item_buy_keys, new ArrayList<>(), rv_keys);
        rv_keys.setAdapter(adapter);
        // Each tap on a package replaces selected.
        BuyKeysAdapter.setOnNewClick(good -> selected = good);
        findViewById(R.id.tv_zfb_pay).setOnClickListener(v -> buy(2));
        findViewById(R.id.tv_wx_pay).setOnClickListener(v -> buy(1));
        setPayListener(new PaysuccessListener() {
            @Override
            public void PaySuccess() {
                ToastUtils.showShortToast("购买成功，请在我的激活码中查看");
            }

            @Override
            public void PayFail(String resultStatus) {
            }
        });
    }

    @Override
    protected void initData() {
        // The answer wraps the package list in the activation-data envelope, which carries a
        // success flag and a message.
        HttpsUtils.cdkeyGoods(new BaseCallback<BaseActivationDataBean<List<CdkeyGoods>>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CdkeyGoods>> bean) {
                // If any check fails, the empty view and the list stay as they were; a message
                // from the server is toasted when there is one.
                if (bean != null && bean.isIssucc() && bean.getData() != null && !bean.getData().isEmpty()) {
                    adapter.replaceData(bean.getData());
                    // The adapter draws the first package as chosen.
                    selected = bean.getData().get(0);
                    tv_empty.setVisibility(View.GONE);
                } else if (bean != null && !CommonUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showShortToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    // payway 1 WeChat, 2 Alipay
    private void buy(int payway) {
        if (selected == null) {
            ToastUtils.showShortToast("请选择激活码套餐");
            return;
        }
        // Any payway other than 2 goes to WeChat, which fits the two buttons' values of 1 and 2.
        if (payway == 2) {
            payAC(selected.getId());
        } else {
            wxPayAC(selected.getId());
        }
    }
}
