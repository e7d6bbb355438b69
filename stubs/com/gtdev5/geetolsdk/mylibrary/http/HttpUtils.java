package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ApliyBean;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.OdResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the maker's SDK HTTP client: posts forms with OkHttp to BASE_URL (the setting
 * gtsdk.base_url, by default this machine, answered by StandInServer), parses the JSON reply with
 * Gson into the callback's type and calls back on the main thread.
 */
public class HttpUtils {
    public static String BASE_URL = System.getProperty("gtsdk.base_url", StandInServer.URL);
    private static HttpUtils sInstance;
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .addInterceptor(new StandInServer())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    public static synchronized HttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new HttpUtils();
        }
        return sInstance;
    }

    /** The server's config: VIP state, switches, ads, goods, links. */
    public void postUpdate(BaseCallback<UpdateBean> callback) {
        post("app/update", new HashMap<>(), callback);
    }

    /** Version check. */
    public void postNews(BaseCallback<GetNewBean> callback) {
        post("app/news", new HashMap<>(), callback);
    }

    /** Alipay order for good pid. */
    public void postOrder(int type, int pid, float amount, int payway, BaseCallback<ApliyBean> callback) {
        post("order/alipay", order(type, pid, amount, payway), callback);
    }

    /** WeChat order for good pid. */
    public void PostOdOrder(int type, int pid, float amount, int payway, BaseCallback<OdResultBean> callback) {
        post("order/wxpay", order(type, pid, amount, payway), callback);
    }

    /** Sends a verification code by SMS with template tpl. */
    public void getVarCode(String tel, String tpl, String sign, BaseCallback<ResultBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("tpl", tpl);
        params.put("sign", sign);
        post("user/varcode", params, callback);
    }

    public void userCodeLogin(String tel, String code, String key, BaseCallback<LoginInfoBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("code", code);
        params.put("key", key);
        post("user/login", params, callback);
    }

    public void wechatLogin(String openId, String nickName, String sex, String headImg,
                            BaseCallback<LoginInfoBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", openId);
        params.put("nickname", nickName);
        params.put("sex", sex);
        params.put("headimg", headImg);
        post("user/wxlogin", params, callback);
    }

    public void postFeedBack(String content, String contact, BaseCallback<ResultBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("contact", contact);
        post("feedback/add", params, callback);
    }

    /**
     * Posts params and the signed-in user to url: a path of the server, or a full URL whose path
     * is sent to BASE_URL. A String callback gets the raw body.
     */
    public <T> void post(String url, Map<String, String> params, BaseCallback<T> callback) {
        HttpUrl full = HttpUrl.parse(url);
        String path = full == null ? url : full.encodedPath().substring(1);
        FormBody.Builder form = new FormBody.Builder()
                .add("user_id", Utils.getUserId())
                .add("ukey", Utils.getUkey());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(BASE_URL + path).post(form.build()).build();
        mHandler.post(callback::onRequestBefore);
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> callback.onFailure(call.request(), e));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    mHandler.post(() -> callback.onError(response, response.code(), null));
                    return;
                }
                String json = response.body().string();
                try {
                    T t = callback.mType == String.class ? (T) json : mGson.fromJson(json, callback.mType);
                    mHandler.post(() -> callback.onSuccess(response, t));
                } catch (RuntimeException e) {
                    mHandler.post(() -> callback.onError(response, response.code(), e));
                }
            }
        });
    }

    private Map<String, String> order(int type, int pid, float amount, int payway) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("pid", String.valueOf(pid));
        params.put("amount", String.valueOf(amount));
        params.put("pway", String.valueOf(payway));
        return params;
    }
}
