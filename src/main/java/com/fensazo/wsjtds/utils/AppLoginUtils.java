/*
 * Runs a WeChat authorization login for one Activity: wxLogin() asks the installed WeChat app for
 * an authorization code, a WXLoginEvent carrying that code arrives on the main thread through
 * EventBus, and the code is traded for an access token and open id, then for the user's profile,
 * which is finally sent to the backend's wechatLogin call. One progress dialog is shown when the
 * token request starts and is hidden on each failure branch and at the end of the backend login.
 * Callers set the agreement flag and the success Runnable before wxLogin(), and call onDestroy()
 * to unregister from EventBus. Static helpers keep the open id and nickname in shared preferences
 * and read the remote switch list.
 */
package com.fensazo.wsjtds.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.store.Key;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：微信登录工具类，处理App内的微信登录逻辑，
 * 如要调用登录的话，首先要调用setAgreementChecked()设置是否勾选同意协议，
 * 并定义好setLoginSuccessRunnable(); 用于登录成功后执行的操作
 * 在onDestory()的时候调用onDestroy();反注册EventBus。
 */

public class AppLoginUtils {


    /**
     * Hosts the progress dialog and is passed to the WeChat API factory.
     */
    private Activity mContext;

    /**
     * Run after the backend login succeeds and the login info is stored; when null, only a log
     * line is written.
     */
    private Runnable mLoginSuccessRunnable;
    /**
     * The dialog currently tracked, or null once hideDialog has run.
     */
    private ProgressDialog progressDialog;

    /**
     * Preference key for the open id; getOpenId returns an empty string when nothing is stored
     * under it.
     */
    private static final String WX_OPEN_ID_KEY = "wx_open_id_key";
    public static final String WX_NIKENAME = "wx_nikename";

    /**
     * wx_login_swt 和 phone_login_swt 与 接口上的swt配置是一一对应关系
     */
    public static final String wx_login_swt="X0671029";
    /**
     * Switch codes compared with Swt.getCode() by isSwtOpen.
     */
    public static final String phone_login_swt="X0671030";

    /**
     * 微信 app id 与 app secret
     */
    public static final String wxAPPID = Key.wxAPPID;

    public static final String wxAppSecret = Key.wxAppSecret;

    /**********
     * wx全局变量
     ********/
    public static IWXAPI mWXAPI;

    /**
     * Starts false, so wxLogin() only shows a toast until setAgreementChecked(true) is called.
     */
    private boolean mIsAgreementChecked = false;

    /**
     * Registers at construction so onMainEvent can receive the code; the isRegistered check avoids
     * a second registration, which EventBus rejects.
     */
    public AppLoginUtils(Activity context) {
        this.mContext = context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Call when the Activity is destroyed; otherwise EventBus keeps a reference to this object
     * and, through it, the Activity.
     */
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setAgreementChecked(boolean isAgreementChecked) {
        mIsAgreementChecked = isAgreementChecked;
    }

    public void setLoginSuccessRunnable(Runnable mLoginSuccessRunnable) {
        this.mLoginSuccessRunnable = mLoginSuccessRunnable;
    }

    /**
     * Reads the switch list from the saved update data; the first entry whose code equals swt
     * decides, and val1 equal to 1 means on. An empty code, no saved data, no match, or any
     * exception while scanning gives false. Example: entries [{code A, val1 0}, {code A, val1 1}]
     * with swt A give false, since the first match wins.
     */
    public boolean isSwtOpen(String swt){
        if (TextUtils.isEmpty(swt)) return false;
        try{
            UpdateBean bean=DataSaveUtils.getInstance().getUpdate();
            if (bean!=null&&bean.getSwt()!=null){
                for (Swt s:bean.getSwt()){
                    if (s.getCode().equals(swt)){
                        return s.getVal1()==1;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Without a host Activity nothing is shown and progressDialog keeps its previous value.
     */
    private void showDialog(String message) {
        if (mContext == null) return;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void hideDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {

                // The dialog's context is unwrapped one level to find the owning Activity;
                // dismissing a window whose Activity is finishing or destroyed can throw, so in
                // that case the reference is only dropped.
                Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                        progressDialog = null;
                        return;
                    }
                }
                progressDialog.dismiss();
            }
            // Cleared even when the dialog was no longer showing, so later calls do nothing until
            // showDialog runs again.
            progressDialog = null;
        }
    }

    /**
     * 微信登录，获得code 成功后，回调onMainEvent进行accesstoken请求
     */
    public void wxLogin() {
        // First step of the login chain: nothing is sent until the agreement flag is set.
        if (!mIsAgreementChecked) {
            ToastUtils.showShortToast("请勾选同意服务协议后再进行登录");
            return;
        }

        // A new API instance replaces the static one on each call and is registered with the app
        // id before the install check; sendReq only hands the request to WeChat, and the code
        // comes back later through onMainEvent.
        mWXAPI = WXAPIFactory.createWXAPI(mContext, null, false);
        boolean wxSupport = mWXAPI.isWXAppInstalled();
        mWXAPI.registerApp(wxAPPID);
        if (!wxSupport) {
            ToastUtils.showShortToast("未安装微信！");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "storycollect";
        // The return value only says whether the request was handed over; it is logged and not
        // acted on.
        boolean wxSendReq = mWXAPI.sendReq(req);
        Log.i("wswfwex", wxSendReq + "");
    }

    /**
     * 用微信返回的code获取access_token和openid
     *
     * @param code 微信授权返回的code
     */
    private void getAccessToken(String code) {
        // Called from onMainEvent; an empty code ends the chain before the dialog is shown.
        if (TextUtils.isEmpty(code)) return;
        // This dialog is closed by whichever later step fails or by the final backend callback.
        showDialog("微信登录中...");
        Map<String, String> params = new HashMap<>();
        params.put("appid", wxAPPID);
        params.put("secret", wxAppSecret);
        if (!TextUtils.isEmpty(code)) params.put("code", code);
        //必须得带上
        params.put("grant_type", "authorization_code");
        HttpUtils.getInstance().post("https://api.weixin.qq.com/sns/oauth2/access_token", params,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onSuccess(Response response, String responseStr) {
                        Log.e("AppLoginUtils", "获取openID onSuccess");
                        try {
                            JSONObject jsonObject;
                            jsonObject = new JSONObject(responseStr);
                            // Starts the profile request and leaves the dialog up, since
                            // getUserInfo continues the chain; a missing access_token or openid
                            // field throws JSONException, which ends the chain and hides the
                            // dialog.
                            getUserInfo(jsonObject.getString("access_token"),
                                    jsonObject.getString("openid"));
                            //保存open id
                            saveOpenId(jsonObject.getString("openid"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideDialog();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                        hideDialog();
                    }
                });
    }

    /**
     * 通过access_token调用接口获取用户信息
     */
    private void getUserInfo(String access_token, String open_id) {
        // Second network step; it hides the dialog itself on any failure and otherwise hands the
        // profile fields to the backend login.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("openid", open_id);
        HttpUtils.getInstance().post("https://api.weixin.qq.com/sns/userinfo", params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                hideDialog();
            }

            @Override
            public void onSuccess(Response response, String responseStr) {

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseStr);
                    String openId = jsonObject.getString("openid");
                    // If any of the four fields is missing, getString throws, so the backend login
                    // is skipped and the dialog hidden.
                    wxLogin(openId, jsonObject.getString("nickname"), jsonObject.getString("sex"),
                            jsonObject.getString("headimgurl"));
                    //保存open id
                    saveOpenId(openId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideDialog();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

                hideDialog();
            }
        });
    }

    /**
     * 微信登录接口调用
     */
    private void wxLogin(String openId, String nickName, String sex, String headImgUrl) {
        // Final step: sends the WeChat profile to the backend through the shared HttpUtils client.
        HttpUtils.getInstance().wechatLogin(openId, nickName, sex,
                headImgUrl, new BaseCallback<LoginInfoBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onSuccess(Response response, LoginInfoBean infoBean) {
                        // On success the backend user id, key and avatar become the app's login
                        // info, a login flag and the phone number are saved, and the WeChat
                        // nickname is stored before the caller's Runnable runs; otherwise the
                        // server message is shown as a toast.
                        if (infoBean.isIssucc()) {
                            Utils.setLoginInfo(infoBean.getData().getUser_id(), infoBean.getData().getUkey(), infoBean.getData().getHeadimg());
                            SpUtils.getInstance().putBoolean("user_name", true);
                            SpUtils.getInstance().putString("phone_number", infoBean.getData().getTel());
                            //保存nike name
                            AppLoginUtils.setNikeName(nickName);
                            if (mLoginSuccessRunnable != null) {
                                mLoginSuccessRunnable.run();
                            } else {
                                Log.e("------","mLoginSuccessRunnable=null ");
                            }
                        } else {
                            ToastUtils.showShortToast(infoBean.getMsg());
                        }
                        // Runs after the Runnable returns, so any work it does synchronously
                        // happens while the dialog is still up.
                        hideDialog();
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        hideDialog();
                    }
                });
    }

    /**
     * Delivered on the main thread whatever thread posted the event, because getAccessToken
     * creates and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(WXLoginEvent event) {
        getAccessToken(event.mCode);
    }

    /**
     * Static so other classes can read and write it without an instance; clearData writes an empty
     * string here.
     */
    public static void saveOpenId(String open_id) {
        SpUtils.getInstance().putString(WX_OPEN_ID_KEY, open_id);
    }

    public static String getOpenId() {
        return SpUtils.getInstance().getString(WX_OPEN_ID_KEY, "");
    }

    public static void setNikeName(String nike) {
        SpUtils.getInstance().putString(WX_NIKENAME, nike);
    }

    public static String getNikeName() {
        return SpUtils.getInstance().getString(WX_NIKENAME, "");
    }

    /**
     * Resets the saved open id and nickname to empty strings, the same value their getters return
     * when nothing was stored.
     */
    public static void clearData() {
        AppLoginUtils.saveOpenId("");
        AppLoginUtils.setNikeName("");
    }

    /**
     * Carries the authorization code into onMainEvent, which reads mCode directly from the
     * enclosing class.
     */
    public static class WXLoginEvent {
        private String mCode;

        public WXLoginEvent(String code) {
            this.mCode = code;
        }

        public String getCode() {
            return mCode;
        }

        public void setCode(String code) {
            this.mCode = code;
        }
    }

}
