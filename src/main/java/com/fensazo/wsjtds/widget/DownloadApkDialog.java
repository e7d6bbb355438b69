/*
 * A two-button centred dialog that announces a new version. Its OK button sends a market-scheme
 * view intent for this app's own package, and the other button triggers nothing in this listener.
 */
package com.fensazo.wsjtds.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;

/**
 * Tells the user a new version exists; "去更新" opens the app's page in the phone's app store.
 */
public class DownloadApkDialog extends CenterDialog {

    public DownloadApkDialog(Activity activity, GetNewBean newBean, String fileProviderAuthority) {
        super(activity, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        setText(R.id.dialog_tv_title, "发现新版本");
        setText(R.id.dialog_tv_text, "有新版本可以更新，是否前往更新？");
        setText(R.id.dialog_bt_dis, "以后再说");
        setText(R.id.dialog_bt_ok, "去更新");
        setOnCenterClickListener((dialog, view) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                try {
                    // The market scheme lets any installed app store handle the intent; if none is
                    // installed, startActivity throws and a toast says so.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortToast("未找到应用市场");
                }
            }
        });
    }
}
