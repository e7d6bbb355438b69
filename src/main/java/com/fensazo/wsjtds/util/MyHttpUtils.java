/*
 * Sends form-encoded POST requests with OkHttp and delivers results to a BaseCallback on the main
 * thread. getInstance lazily creates one shared instance. Each post calls onRequestBefore on the
 * caller's thread, enqueues the call, and on completion parses the body. The callback's mType
 * decides whether the body stays a raw string or goes through Gson. The outcome is posted through
 * a main-looper Handler to onSuccess, onError or onFailure.
 */
package com.fensazo.wsjtds.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyHttpUtils {
    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile MyHttpUtils mHttpUtils;

    private OkHttpClient mOkHttpClient;
    private Handler mHandler;
    private Gson gson;
    private MessageDigest messageDigest;
    /**
     * Holds the map from the most recent getRequestBody call; it is overwritten on every request.
     */
    private   Map<String, String> resultMap;
    public static MyHttpUtils getInstance() {
        if (mHttpUtils == null) {
            synchronized (HttpUtils.class) {
                if (mHttpUtils == null) {
                    mHttpUtils = new MyHttpUtils();
                }
            }
        }
        return mHttpUtils;
    }

    private MyHttpUtils() {
        try {
            mOkHttpClient = new OkHttpClient();
            mOkHttpClient.newBuilder()
                    .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(10, TimeUnit.SECONDS);
            mHandler = new Handler(Looper.getMainLooper());
            gson = new Gson();
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * POST请求
     *
     * @param url      URL
     * @param callback 回调
     */
    public void post(String url, Map<String, String> map, final BaseCallback callback) {
        // onRequestBefore runs synchronously on the calling thread, before the request is even
        // built.
        callback.onRequestBefore();
        // enqueue runs the call on OkHttp's worker threads, so the callbacks below start off the
        // main thread and hand off through mHandler.
        mOkHttpClient.newCall(getRequest(url, map)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailure(call.request(), callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body string can be read only once, so the same json value is used for
                    // logging and for parsing.
                    String json = response.body().string();
                    Log.e("请求数据：", json);
                    // A callback typed as String gets the raw body. Any other type goes through
                    // Gson, and a JsonSyntaxException becomes onError carrying that exception.
                    if (callback.mType == String.class) {
                        callbackSuccess(response, json, callback);
                    } else {
                        try {
                            Object o = gson.fromJson(json, (Type) callback.mType);
                            callbackSuccess(response, o, callback);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            callbackError(response, callback, e);
                        }
                    }
                } else {//未成功
                    // A completed call with a non-2xx status becomes onError with a null
                    // exception. onFailure is used only for transport IOExceptions.
                    callbackError(response, callback, null);
                }
            }
        });
    }

    /**
     * 获取Request
     *
     * @param url  URL
     * @param map  参数Map
     * @return Request
     */
    private Request getRequest(String url, Map<String, String> map) {
        Log.e("请求参数：", "url:" + url);
        return new Request.Builder().url(url).post(getRequestBody(map)).build();
    }

    /**
     * 处理参数
     *
     * @param map 参数Map
     * @return RequestBody
     */
    private RequestBody getRequestBody(Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        // Builds a key=value string joined by & in the map's iteration order, skipping null
        // values. For example, {a=1, b=null, c=2} becomes a=1&c=2.
        String string = "";
        this.resultMap = map;
        Log.e("请求参数：", "map:" + resultMap.toString());
        Set<Map.Entry<String, String>> entries = map.entrySet();
        boolean flag = true;
        for (Map.Entry<String, String> entry : entries) {
            if (entry.getValue() == null) {
                continue;
            }
            if (flag) {
                string += entry.getKey() + "=" + entry.getValue();
                flag = false;
            } else {
                string = string.trim() + "&" + entry.getKey() + "=" + entry.getValue();
            }
        }

        // Newlines are removed before a non-empty string is fed into the shared SHA-1
        // MessageDigest.
        string = string.replace("\n", "").replace("\\s", "");
        Log.e("请求参数：", "string:" + string);
        if (!TextUtils.isEmpty(string)) {
            messageDigest.update(string.getBytes());
        }

        // Unlike the joined string, every entry goes into the form; a null value is sent empty.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null) {
                value = "";
            }
            builder.add(key, value);
        }
        return builder.build();
    }

    /**
     * 请求成功
     *
     * @param response Response
     * @param o        Object
     * @param callback 回调
     */
    private void callbackSuccess(final Response response, final Object o, final BaseCallback<Object> callback) {
        // Posting to the main-looper Handler lets onSuccess touch views directly.
        mHandler.post(() -> callback.onSuccess(response, o));
    }

    /**
     * 请求失败
     *
     * @param response Response
     * @param callback 回调
     * @param e        Exception
     */
    private void callbackError(final Response response, final BaseCallback callback, final Exception e) {
        // The response passed here is never null in the shown calls, so response.code() can be
        // read.
        mHandler.post(() -> callback.onError(response, response.code(), e));
    }

    /**
     * 请求失败
     *
     * @param request  Request
     * @param callback 回调
     * @param e        Exception
     */
    private void callbackFailure(final Request request, final BaseCallback callback, final Exception e) {
        mHandler.post(() -> callback.onFailure(request, e));
    }


    /**
     * 对象转Json格式字符串
     *
     * @param object 对象
     * @return String
     */
    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 将Json字符串转换为指定类型
     *
     * @param json  String
     * @param cls   Class<T>
     * @param <T>   T
     * @return <T> T
     */
    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
