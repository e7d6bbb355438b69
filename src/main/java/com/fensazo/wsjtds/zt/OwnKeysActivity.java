/*
 * Shows the user's activation codes in a list, fetched once through HttpsUtils.cdkeyCditem and
 * displayed by BoughtKeysAdapter, with an empty layout shown while the list has no entries. The
 * view fields come from OwnKeysActivity_ViewBinding. initView creates the adapter, and initData
 * starts the request whose success callback replaces the adapter's data. Tapping an entry whose st
 * is 1 copies its code to the clipboard, and the back action closes the screen.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drake.statusbar.StatusBarKt;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.BoughtKeysAdapter;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.util.CopyTextKt;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class OwnKeysActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @Override
    protected int getLayoutID() {
        return R.layout.activity_own_keys;
    }


    /**
     * These fields are assigned by OwnKeysActivity_ViewBinding, which has to run before initView
     * reads them.
     */
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.rv_keys)
    RecyclerView rvKeys;

    BoughtKeysAdapter keyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        StatusBarKt.immersive(this, toolbar);
        // The adapter starts with an empty list, so the empty layout shows until the request
        // delivers data.
        keyAdapter = new BoughtKeysAdapter(R.layout.item_own_keys, new ArrayList<CditemBean>());
        // The empty layout is inflated with a null parent, so the layout parameters on its own
        // root are not applied.
        keyAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_keys_empty, null));
        rvKeys.setLayoutManager(new LinearLayoutManager(this));
        rvKeys.setAdapter(keyAdapter);
        keyAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // keyAdapter must already exist at this point, because the success callback writes into
        // it.
        getDrpCouponList();
    }

    @OnClick({R.id.action_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            default:
                break;
        }
    }

    //查询我的激活码列表
    private void getDrpCouponList() {
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("努力加载中...");
        HttpsUtils.cdkeyCditem(1, new BaseCallback<BaseActivationDataBean<List<CditemBean>>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CditemBean>> baseActivationDataBean) {
                dialog.dismiss();
                // A successful response carrying data replaces the whole list, and a null data
                // field leaves the current list unchanged.
                if (baseActivationDataBean != null && baseActivationDataBean.isIssucc()) {
                    if (baseActivationDataBean.getData() != null) {
                        keyAdapter.replaceData(baseActivationDataBean.getData());
                    }
                } else {
                    // An unsuccessful response shows its message only when that message is
                    // non-empty, and a null response shows nothing.
                    if (baseActivationDataBean != null && !CommonUtils.isEmpty(baseActivationDataBean.getMsg()))
                        ToastUtils.showShortToast(baseActivationDataBean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only entries whose st equals 1 copy their cd value and confirm with a toast; taps on
        // entries with any other st value do nothing.
        if (keyAdapter.getData().get(position).getSt() == 1) {
            CopyTextKt.copyText(this,keyAdapter.getData().get(position).getCd());
            ToastUtils.showShortToast("复制成功");
        }
    }
}
