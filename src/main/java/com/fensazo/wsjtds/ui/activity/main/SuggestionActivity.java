/*
 * Collects a feedback message and a contact detail, prefixes the message with a tag for the
 * selected radio button, and posts both to the server. A progress dialog covers the request. The
 * screen closes only after the server reports success.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 反馈
 */
public class SuggestionActivity extends BaseActivity {
    private RadioGroup radioGroup;
    private EditText et_suggestion;
    private EditText et_context_address;
    private ProgressDialog progressDialog;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, which checks a button in the group that initView
        // finds.
        initView();
        initData();
    }

    @Override
    protected void initData() {
        // Preselects the suggestion type, so a type tag is normally present.
        radioGroup.check(R.id.rb_suggest_jianyi);
    }

    @Override
    protected void initView() {
        setTitle("反馈");
        initStatusBar();
        radioGroup = findViewById(R.id.rg_suggestion_type);
        et_suggestion = findViewById(R.id.et_suggest_input);
        et_context_address = findViewById(R.id.et_suggest_address_input);
        findViewById(R.id.bt_suggest_comit).setOnClickListener(v -> commitSuggestion());

    }

    private void commitSuggestion() {
        // With no button checked, no case matches and type stays empty, so the text is sent
        // without a tag. Example: BUG checked and "crash" typed gives "【BUG】crash".
        String type = "";
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.Rb_suggest_ohter:
                type = "【OTHER】";
                break;
            case R.id.rb_suggest_bug:
                type = "【BUG】";
                break;
            case R.id.rb_suggest_jianyi:
                type = "【建议】";
                break;
        }

        // Content is checked before contact, so with both fields empty only the content toast
        // shows and nothing is sent.
        if (Utils.isEmpty(et_suggestion.getText().toString())) {
            showToastShort("建议内容不能为空哦");
            return;
        }
        if (Utils.isEmpty(et_context_address.getText().toString())) {
            showToastShort("请填写您的联系方式哦");
            return;
        }

        StringBuilder builder = new StringBuilder(type).append(et_suggestion.getText().toString());
        if (Utils.isNetworkAvailable(mContext)) {
            HttpUtils.getInstance().postFeedBack(builder.toString(),
                    et_context_address.getText().toString(), new BaseCallback<ResultBean>() {
                        @Override
                        public void onRequestBefore() {
                            // A new ProgressDialog is made for each submission. It is shown only
                            // while the activity is alive, and its message is set after show().
                            progressDialog = new ProgressDialog(mContext);
                            if (!isFinishing()) {
                                progressDialog.show();
                            }
                            progressDialog.setMessage("提交中...");
                        }

                        @Override
                        public void onSuccess(Response response, ResultBean resultBean) {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                            // Both the HTTP status and the body's issucc flag must be true.
                            // Otherwise the dialog closes and the form stays open with no message.
                            if (response.isSuccessful() && resultBean.isIssucc()) {
                                showToastShort("提交成功,感谢您的反馈,有你我们会做的更好");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                            // A server error shows its error code; a transport failure in
                            // onFailure shows the exception text instead.
                            showToastShort("提交失败，错误码：" + errorCode);
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                            showToastShort("提交失败，错误码：" + e.toString());
                        }
                    });
        } else {
            showToastShort("网络连接失败");
        }
    }
}
