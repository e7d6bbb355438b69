/*
 * Drives the login screen: it shows a phone login panel, a WeChat login panel, or both with switch
 * buttons between them, chosen in initActivity from switches read through AppLoginUtils. Phone
 * login takes two requests through HttpUtils. Tapping the code button asks the server to send a
 * code and keeps the returned value in mCode; tapping login then sends the phone number, the typed
 * code and mCode together. Login is refused until the agreement flag mIsAgreement is true; the
 * flag is forwarded to AppLoginUtils when toggled and reset whenever the panels switch. On login
 * or logout the activity writes the phone number state to SpUtils, posts an EventLogin, refreshes
 * app settings and finishes.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.jaeger.library.StatusBarUtil;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.utils.AppLoginUtils;
import com.fensazo.wsjtds.utils.EventLogin;
import com.fensazo.wsjtds.utils.VIVOUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CodeLoginActivity extends BaseActivity {
    TextView mUserAgreementTv;
    TextView mConcealAgreementTv;
    View mAgreementLLv;
    ImageView mAgreementIv;
    TextView mAgreementTv;

    EditText mTelEdit, mCodeEdit;
    TextView mCodeText, dongtaima;
    /**
     * Value returned by the send-code request and stays null until one succeeds. Login is refused
     * while it is empty, and it is sent back with the typed code; a later successful request
     * overwrites it.
     */
    private String mCode;
    LinearLayout ll_yzm;
    private PressedTextView tv_login, tuichu;
    String tel;
    /**
     * Created anew after each successful code request to keep the code button disabled during the
     * countdown, and cancelled in onDestroy.
     */
    private TimeCount mTimeCount; // 获取验证码计时器
    /**
     * Toggled by onAgreementClicked, which also passes it to AppLoginUtils; switching between the
     * phone and WeChat panels sets it back to false.
     */
    private boolean mIsAgreement = false; // 同意隐私和协议

    TextView mTitleText;

    private AppLoginUtils mAppLoginUtils;

    @BindView(R.id.dongtaima2)
    TextView dongtaima2;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.phone_login_ll)
    View mPhoneLoginLLV; // 手机登录布局
    @BindView(R.id.wx_login_llv)
    View mWXLoginLLV; // 微信登录布局
    @BindView(R.id.wx_login_switch_tv)
    View mWXSwitchV;    //切换微信登录布局开关
    @BindView(R.id.phone_login_switch_tv)
    View mPhoneSwitchV; // 切换手机登录开关

    @BindView(R.id.agreement_llv)
    View agreement_llv;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Logs the channel value read under APP_CHANNEL with a fixed prefix removed; nothing on
        // screen depends on it.
        Log.e("-----", "initView: "+VIVOUtils.getChannelValue(BaseApplication.getInstance(),"APP_CHANNEL").replace("WeiShangZhuoTu_","") );
        // Created before initActivity runs, because initActivity reads the login switches from it
        // and the agreement handler forwards the checkbox state to it.
        mAppLoginUtils = new AppLoginUtils(this);
        mTitleText = findViewById(R.id.title);
        mTelEdit = findViewById(R.id.et_tel);
        mCodeEdit = findViewById(R.id.et_code);
        dongtaima = findViewById(R.id.dongtaima);

        mCodeText = findViewById(R.id.tv_code);
        ll_yzm = findViewById(R.id.ll_yzm);

        // The code, back, login and logout views all go to the shared onClick switch, which
        // branches on the view id.
        mCodeText.setOnClickListener(this::onClick);
        this.findViewById(R.id.backIcon).setOnClickListener(this::onClick);

        tv_login = this.findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this::onClick);
        tuichu = this.findViewById(R.id.tuichu);
        tuichu.setOnClickListener(this::onClick);

        mTitleText.setText("登录");

        mAgreementLLv = findViewById(R.id.agreement_llv);
        mAgreementIv = findViewById(R.id.agreement_iv);
        mAgreementTv = findViewById(R.id.agreement_tv);
        mUserAgreementTv = findViewById(R.id.user_agreement_tv);
        mConcealAgreementTv = findViewById(R.id.conceal_agreement_tv);

        // 默认为未同意
        mIsAgreement = false;
        mAgreementIv.setImageResource(R.mipmap.login_unselect_agreement);

        // The check icon and its label toggle the same flag.
        mAgreementIv.setOnClickListener(v -> onAgreementClicked());
        mAgreementTv.setOnClickListener(v -> onAgreementClicked());
        // Both agreement links open BrowserActivity with a url extra and a title extra.
        mUserAgreementTv.setOnClickListener(v -> {
            Intent intent = new Intent(CodeLoginActivity.this, BrowserActivity.class);
            intent.putExtra("url", "http://help.example/h5/help/detail-67-818.html");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        });
        mConcealAgreementTv.setOnClickListener(v -> {
            Intent intent = new Intent(CodeLoginActivity.this, BrowserActivity.class);
            intent.putExtra("url", "http://help.example/h5/help/detail-67-817.html");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        });

        //状态栏 颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.themeColor), 0);

        // Runs after the agreement views are looked up, since its panel switch listeners reset
        // mAgreementIv.
        initActivity();
    }

    /**
     * Flips mIsAgreement and swaps the icon to match, then hands the new state to AppLoginUtils
     * when it exists.
     */
    private void onAgreementClicked() {
        if (mIsAgreement) {
            mIsAgreement = false;
            mAgreementIv.setImageResource(R.mipmap.login_unselect_agreement);
        } else {
            mIsAgreement = true;
            mAgreementIv.setImageResource(R.mipmap.login_select_agreement);
        }
        if (mAppLoginUtils != null) {
            mAppLoginUtils.setAgreementChecked(mIsAgreement);
        }
    }

    /**
     * 登录成功
     * @param tel 手机号
     */
    private void onLoginSuccess(String tel) {
        //登录成功 保存手机号
        SpUtils.getInstance().putString(USER_NAME, tel);
        // The number goes under USER_NAME and phone_number, and the flag under the key user_name;
        // EnterKeyActivity reads that flag to decide whether to show its buy-keys button.
        SpUtils.getInstance().putBoolean("user_name", true);
        SpUtils.getInstance().putString("phone_number", tel);
        ToastUtils.showShortToast("登录成功");
        // Switches the views to the logged-in look: the number replaces the panel title and the
        // logout button appears, though finish below closes the screen right after.
        mTelEdit.setVisibility(View.GONE);
        ll_yzm.setVisibility(View.GONE);
        tv_login.setVisibility(View.GONE);
        dongtaima.setText(tel);
        tuichu.setVisibility(View.VISIBLE);
        mWXLoginLLV.setVisibility(View.GONE);
        // Subscribers to EventLogin receive the new number; logout posts an empty string instead.
        EventBus.getDefault().post(new EventLogin(tel));
        //刷新用户信息
        getUpdateInfo();
        // Finishing here does not wait for the settings refresh; its callback only saves data and
        // touches no view.
        finish();
    }

    /**
     * 初始化登录页面 登录开关
     */
    private void initActivity() {
        // Each switch is read on its own; the credentials check below can override both.
        boolean wxOpen = mAppLoginUtils.isSwtOpen(AppLoginUtils.wx_login_swt);
        boolean phoneOpen = mAppLoginUtils.isSwtOpen(AppLoginUtils.phone_login_swt);

        if (TextUtils.isEmpty(AppLoginUtils.wxAPPID) || TextUtils.isEmpty(AppLoginUtils.wxAppSecret)) {
            wxOpen = false; // 没有填充微信AppID 或 AppSecret 还是显示手机号登录
            phoneOpen = true;
        }

        // Everything starts hidden, so when both switches are off and the WeChat credentials are
        // filled in, no login panel appears at all.
        mWXLoginLLV.setVisibility(View.GONE);
        mPhoneLoginLLV.setVisibility(View.GONE);
        mWXSwitchV.setVisibility(View.GONE);
        mPhoneSwitchV.setVisibility(View.GONE);

        // For example, WeChat on and phone on shows the WeChat panel plus the switch to phone;
        // WeChat off and phone on shows only the phone panel with both switch buttons hidden.
        if (wxOpen && phoneOpen) {
            mWXLoginLLV.setVisibility(View.VISIBLE);
            mPhoneLoginLLV.setVisibility(View.GONE);
            mPhoneSwitchV.setVisibility(View.VISIBLE);
        } else if (wxOpen) {
            mWXLoginLLV.setVisibility(View.VISIBLE);
            mPhoneLoginLLV.setVisibility(View.GONE);
            mPhoneSwitchV.setVisibility(View.GONE);
        } else if (phoneOpen) {
            mPhoneLoginLLV.setVisibility(View.VISIBLE);
            mWXSwitchV.setVisibility(View.GONE);
        }

        //切换微信登录
        boolean phoneSwitchOpen = phoneOpen;
        // phoneOpen and wxOpen may be reassigned above, so the lambdas capture the copies
        // phoneSwitchOpen and wxSwitchOpen; these hold the values after the credentials check.
        mWXSwitchV.setOnClickListener(v -> {
            // 切换到微信登录
            mWXLoginLLV.setVisibility(View.VISIBLE);
            mPhoneLoginLLV.setVisibility(View.GONE);
            mWXSwitchV.setVisibility(View.GONE);
            //默认不选择
            mIsAgreement = false;
            mAgreementIv.setImageResource(R.mipmap.login_unselect_agreement);
            //有手机登录开关 显示切换手机登录开关
            if (phoneSwitchOpen)
                mPhoneSwitchV.setVisibility(View.VISIBLE);
        });

        //切换手机登录
        boolean wxSwitchOpen = wxOpen;
        // Mirror of the WeChat switch: shows the phone panel, hides its own button, clears the
        // agreement and shows the WeChat switch only when WeChat login is open.
        mPhoneSwitchV.setOnClickListener(v -> {
            // 切换到手机登录
            mPhoneLoginLLV.setVisibility(View.VISIBLE);
            mWXLoginLLV.setVisibility(View.GONE);
            mPhoneSwitchV.setVisibility(View.GONE);
            //默认不选择
            mIsAgreement = false;
            mAgreementIv.setImageResource(R.mipmap.login_unselect_agreement);
            //有微信登录开关 显示切换微信登录开关
            if (wxSwitchOpen)
                mWXSwitchV.setVisibility(View.VISIBLE);
        });

        //微信登录图标
        mWXLoginLLV.setOnClickListener(v -> {
            if (mAppLoginUtils != null) {
                // AppLoginUtils is given a runnable that finishes this activity before wxLogin
                // starts the WeChat flow.
                mAppLoginUtils.setLoginSuccessRunnable(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                mAppLoginUtils.wxLogin();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //登录成功 销毁登录页面
        if (!TextUtils.isEmpty(Utils.getUserId())) {
            // Closes the screen on every resume while Utils reports a non-empty user id.
            finish();
        }
    }

    /**
     * Handles the back, logout, send-code and login views by id; any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIcon:
                this.finish();
                break;
            case R.id.tuichu:
                exitLogin();
                break;
            case R.id.tv_code:
                tel = mTelEdit.getText().toString();
                // Only emptiness is checked here; the number's format is left to the server.
                if (Utils.isEmpty(tel)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                // Requests a code for tel with fixed extra arguments; the countdown starts only
                // when the response reports success, and every other outcome shows the same retry
                // toast.
                HttpUtils.getInstance().getVarCode(tel, "STP_143624", "", new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        if (resultBean != null && resultBean.isIssucc()) {
                            // 59000 ms with 1000 ms ticks shows about 59s counting down, then
                            // onFinish restores the label; the button stays disabled meanwhile, so
                            // further taps cannot start another request.
                            mTimeCount = new TimeCount(59000, 1000);
                            mTimeCount.start();
                            mCodeText.setEnabled(false);
                            mCode = resultBean.getCode();
                            ToastUtils.showShortToast("验证码发送成功");
                        } else {
                            ToastUtils.showShortToast("验证码发送失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        ToastUtils.showShortToast("验证码发送失败，请重试");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtils.showShortToast("验证码发送失败，请重试");
                    }
                });
                break;
            case R.id.tv_login:
                // The agreement is checked before the inputs, so an unchecked box is reported even
                // when both fields are empty.
                if (!mIsAgreement) {
                    ToastUtils.showShortToast("请勾选同意服务协议后再进行登录");
                    return;
                }
                tel = mTelEdit.getText().toString();
                String code = mCodeEdit.getText().toString();
                if (Utils.isEmpty(tel)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                if (Utils.isEmpty(code)) {
                    ToastUtils.showShortToast("请输入验证码");
                    return;
                }
                // mCode is empty until a code request has succeeded, so login cannot be sent
                // before one.
                if (Utils.isEmpty(mCode)) {
                    ToastUtils.showShortToast("验证码无效");
                    return;
                }
                HttpUtils.getInstance().userCodeLogin(tel, code, mCode, new BaseCallback<LoginInfoBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, LoginInfoBean infoBean) {
                        // A null bean shows nothing, and a failed one shows a toast only when it
                        // carries a message.
                        if (infoBean != null) {
                            if (infoBean.isIssucc()) {
                                // The number passed on comes from the server's data, not from the
                                // typed text.
                                onLoginSuccess(infoBean.getData().getTel());
                            } else {
                                //提示
                                if (!TextUtils.isEmpty(infoBean.getMsg())) {
                                    ToastUtils.showShortToast(infoBean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        ToastUtils.showShortToast("登录失败，请重试");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtils.showShortToast("登录失败，请重试");
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Builds a confirm dialog from dialog_exit with title, cancel and confirm views. Cancel only
     * dismisses it; confirm restores the phone login fields and clears the login state.
     */
    private void exitLogin() {
        int[] mCenterViewIds = new int[]{R.id.tv_title, R.id.tv_finish, R.id.tv_continue};
        CenterDialog mCenterDialog = new CenterDialog(this, R.layout.dialog_exit, mCenterViewIds, false);
        mCenterDialog.setOnCenterClickListener((dialog, view) -> {
            int id = view.getId();
            if (id == R.id.tv_finish) {
                mCenterDialog.dismiss();
            } else if (id == R.id.tv_continue) {
                dongtaima.setText("手机动态码登录");
                mTelEdit.setVisibility(View.VISIBLE);
                ll_yzm.setVisibility(View.VISIBLE);
                tv_login.setVisibility(View.VISIBLE);
                tuichu.setVisibility(View.GONE);

                mAgreementLLv.setVisibility(View.VISIBLE);
                // Clears login state in Utils, the three preference entries written by
                // onLoginSuccess, and AppLoginUtils data, then refreshes settings and tells
                // EventLogin subscribers with an empty number.
                Utils.setLoginInfo("", "", "");
                SpUtils.getInstance().putString(USER_NAME, "");
                SpUtils.getInstance().putBoolean("user_name", false);
                SpUtils.getInstance().putString("phone_number", "");
                AppLoginUtils.clearData();
                getUpdateInfo();
                EventBus.getDefault().post(new EventLogin(""));

                mCenterDialog.dismiss();
                finish();
            }
        });
        // The dialog is not shown if the activity is already finishing; the three texts are set
        // afterwards either way.
        if (!isFinishing())
            mCenterDialog.show();
        mCenterDialog.setText(R.id.tv_finish, "取消");
        mCenterDialog.setText(R.id.tv_continue, "确定");
        mCenterDialog.setText(R.id.tv_title, "确定要退出账号吗？");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消计时器操作
        if (mTimeCount != null) {
            // CountDownTimer.cancel does not call onFinish, so it is called here to restore the
            // code button's label and enable it before the timer is dropped.
            mTimeCount.cancel();
            mTimeCount.onFinish();
            mTimeCount = null;
        }
    }

    /**
     * Countdown for the send-code button: each tick shows the whole seconds left, and the end
     * restores the label and enables the button again; as an inner class it updates this
     * activity's mCodeText.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mCodeText.setText("获取验证码");
            mCodeText.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction, so 58700 ms shows 58s.
            mCodeText.setText(millisUntilFinished / 1000 + "s");
        }
    }

    //获取最新设置信息，并存储
    private void getUpdateInfo() {
        // Fetches the app settings and saves them through DataSaveUtils only when the response
        // reports success; errors and failures are ignored silently.
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                if (updateBean != null && updateBean.getIssucc()) {
                    DataSaveUtils.getInstance().saveAppData(updateBean);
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

}
