/*
 * Shows a non-cancelable dialog with cancel and confirm buttons and two link texts. A link click
 * starts BrowserActivity with a title and an address and leaves the dialog open. A cancel or
 * confirm click closes the dialog first and then calls the listener. In the default agreement
 * mode, confirm saves IS_CONFIRM_USER_AGREEMENT before onConfirm runs.
 */
package com.fensazo.wsjtds.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;

/**
 * Asks the user to accept the user agreement and privacy policy (both open in the browser
 * screen). Agreeing is stored, so the question is not asked again. setButtonText turns it into a
 * plain two-button question that stores nothing.
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;
    private final onDialogClickListener listener;
    /**
     * Starts true, so the agreement mode applies unless setButtonText turns it off; it is read
     * only when confirm is clicked.
     */
    private boolean isAgreement = true;

    public AgreementDialog(Activity activity, onDialogClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        // Requested before setContentView, because the platform allows window features to be
        // requested only before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement_layout);
        // Back presses and outside taps are ignored, so the user can close the dialog only with
        // the two buttons.
        setCancelable(false);
        findViewById(R.id.tv_agreement_cancel).setOnClickListener(this);
        findViewById(R.id.tv_agreement_confirm).setOnClickListener(this);
        findViewById(R.id.tv_agreement_user).setOnClickListener(this);
        findViewById(R.id.tv_agreement_privacy).setOnClickListener(this);
    }

    /**
     * isAgreement false hides the links and makes confirm store nothing.
     */
    public void setButtonText(String cancelTxt, String confirmTxt, boolean isAgreement, String content) {
        this.isAgreement = isAgreement;
        ((TextView) findViewById(R.id.tv_agreement_cancel)).setText(cancelTxt);
        ((TextView) findViewById(R.id.tv_agreement_confirm)).setText(confirmTxt);
        ((TextView) findViewById(R.id.tv_agreement_content)).setText(content);
        ((TextView) findViewById(R.id.tv_agreement_title)).setText(isAgreement ? "用户协议和隐私政策" : "温馨提示");
        // Also hides the two link texts, so only cancel and confirm stay clickable in the plain
        // mode.
        findViewById(R.id.ll_agreement_links).setVisibility(isAgreement ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_agreement_user || id == R.id.tv_agreement_privacy) {
            boolean user = id == R.id.tv_agreement_user;
            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra(FunctionCons.BROWSER_TITLE, user ? "用户协议" : "隐私政策");
            intent.putExtra(FunctionCons.BROWSER_URL, user ? "http://docs.example/h5/help/detail-67-818.html"
                    : "http://docs.example/h5/help/detail-67-817.html");
            activity.startActivity(intent);
            // Returning here keeps the dialog showing, so the user comes back to it after reading
            // the page.
            return;
        }
        // Dismissed before the listener runs, so a callback that finishes the activity does not
        // leave the dialog showing.
        dismiss();
        if (id == R.id.tv_agreement_confirm) {
            if (isAgreement) {
                // Saved before onConfirm runs, so any code in the callback that reads the flag
                // already sees true.
                SpUtils.getInstance().putBoolean(Constants.IS_CONFIRM_USER_AGREEMENT, true);
            }
            listener.onConfirm();
        } else {
            // Any other registered click lands here, which in practice is only the cancel text.
            listener.onCancel();
        }
    }

    /**
     * The listener must not be null, since both methods are called on it without a check.
     */
    public interface onDialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
