package com.fensazo.wsjtds.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the start screen: sets its layout, fetches the server's config (VIP state, switches,
 * links) into the SDK's cache and then hands over to jumpToNext.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    public Context mContext;
    public Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // onCreate does not call initData; a subclass must call it to start the config request.
        setContentView(getLayoutID());
    }

    protected abstract int getLayoutID();

    /**
     * Runs once the config is cached.
     */
    protected abstract void jumpToNext();

    /**
     * First start: gets the config from the server.
     */
    protected void initData() {
        getUpdateInfo();
    }

    /**
     * Gets the config and caches it. Without an answer, a config cached before still lets the app
     * go on; with none the start screen closes.
     */
    protected void getUpdateInfo() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                // Only a successful answer with VIP info replaces the cache, so a bad answer never
                // overwrites a config cached earlier.
                if (updateBean != null && updateBean.getIssucc() && updateBean.getVip() != null) {
                    DataSaveUtils.getInstance().saveAppData(updateBean);
                }
                // Every callback ends in goOn, so the screen either moves on or closes.
                goOn();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                goOn();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                goOn();
            }
        });
    }

    private void goOn() {
        // The answer may arrive after the screen was closed; then nothing more is done.
        if (isFinishing()) {
            return;
        }
        // A non-null VIP entry is the sign that a config is cached, from this answer or an earlier
        // start.
        if (DataSaveUtils.getInstance().getVip() != null) {
            jumpToNext();
        } else {
            ToastUtils.showShortToast("网络连接失败，请检查网络后重试");
            finish();
        }
    }
}
