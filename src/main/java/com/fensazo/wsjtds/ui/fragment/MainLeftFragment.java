/*
 * Builds the left-side menu screen that shows the user's VIP status and opens the help, policy,
 * agreement, about, disclaimer and customer-contact pages. initview registers with EventBus, finds
 * the views and attaches click listeners, and onDestroy unregisters. UpDataVip receives MessageVip
 * events on the main thread and rewrites the two VIP labels. Most row clicks go through the shared
 * onClick switch on view id. The privacy, agreement and disclaimer rows use their own anonymous
 * listeners instead.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.messageevent.MessageVip;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.widget.DisclaimerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainLeftFragment extends BaseFragment implements View.OnClickListener{
    private ImageView iv_user_image;
    private TextView tv_login_state;
    private TextView tv_vip_state;
    private TextView tv_vip_data;
    /**
     * Last VIP object received from a MessageVip event; null until the first event arrives.
     */
    private Vip vip;

    private static final String USER_DOC_URL = "http://docs.example/h5/help/detail-2-4.html";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDataVip(MessageVip message){
        // A null VIP and an expired one (isIsout true) get the same result: both labels show the
        // not-activated text. Otherwise the state label shows activated and the date label shows
        // getTime().
        vip=message.getVip();
        if (vip==null||vip.isIsout()){
            tv_vip_state.setText("未开通");
            tv_vip_data.setText("未开通");
        }else {
            tv_vip_state.setText("已开通");
            tv_vip_data.setText(vip.getTime());
        }
    }

    @Override
    protected void initview(View view) {
        // Registration happens before the VIP labels are looked up at the end of this method, and
        // UpDataVip writes to those labels.
        EventBus.getDefault().register(this);
        iv_user_image = view.findViewById(R.id.iv_userimage);
        iv_user_image.setOnClickListener(this);

        view.findViewById(R.id.ll_set_myvip).setOnClickListener(this);
        view.findViewById(R.id.ll_set_vipdata).setOnClickListener(this);
        view.findViewById(R.id.ll_set_userdoc).setOnClickListener(this);
        view.findViewById(R.id.ll_set_help).setOnClickListener(this);
        view.findViewById(R.id.ll_set_usersuggetion).setOnClickListener(this);
        view.findViewById(R.id.ll_set_about).setOnClickListener(this);
        view.findViewById(R.id.ll_set_exitlogin).setOnClickListener(this);
        // Any exception thrown while wiring these three rows is swallowed, so the label lookups
        // below still run.
        try {
            //隐私政策
            view.findViewById(R.id.ll_set_yszc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("url", "http://docs.example/h5/help/detail-67-817.html");
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }
            });

            //用户协议
            view.findViewById(R.id.ll_set_yhxy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("url", "http://docs.example/h5/help/detail-67-818.html");
                    intent.putExtra("title", "用户协议");
                    startActivity(intent);
                }
            });
            //免责声明
            view.findViewById(R.id.ll_set_mzsm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DisclaimerDialog dialog = new DisclaimerDialog(getActivity());
                    // The dialog closes whichever choice is made, because the isOk flag is
                    // ignored.
                    dialog.setOnDialogClickListener(isOk -> dialog.dismiss());
                    dialog.show();
                }
            });
        }catch (Exception e){

        }
        tv_login_state = view.findViewById(R.id.tv_set_loginstate);
        tv_vip_state = view.findViewById(R.id.tv_set_myvipstate);
        tv_vip_data = view.findViewById(R.id.tv_set_vipdate);
        // The login-state label stays hidden whatever the login state is.
        tv_login_state.setVisibility(View.GONE);
    }
    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mainleft_layout;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only four ids have a case here; a click from any other registered view falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.ll_set_about:
                intent = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_set_help:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("title", "新手帮助");
                intent.putExtra("url", "http://docs.example/h5/help/detail-37-508.html");
                getActivity().startActivity(intent);
                break;
            case R.id.ll_set_userdoc:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://docs.example/h5/help/detail-67-818.html");
                getActivity().startActivity(intent);
                break;
            case R.id.ll_set_usersuggetion:
                try {
                    // Falls back to this default number unless the saved update data has a
                    // contract whose number is non-empty. Each level is null-checked before
                    // getNum() is read.
                    String num = "100000000";
                    if (DataSaveUtils.getInstance().getUpdate()!=null && DataSaveUtils.getInstance().getUpdate().getContract()!=null) {
                        if (!TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getContract().getNum())) {
                            num = DataSaveUtils.getInstance().getUpdate().getContract().getNum();
                        }
                    }
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setTitle("联系客服")
                            .setMessage("QQ:"+num)
                            .setPositiveButton("复制", (dialog, which) -> {
                                // The positive button can fire after the fragment has detached,
                                // when getActivity() returns null; the copy is then skipped.
                                if (getActivity() == null) {
                                    return;
                                }
                                try {
                                    ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // The clipboard text comes from
                                    // DataSaveUtils.getContractNum(), not from the num shown in
                                    // the message.
                                    String contractNum = DataSaveUtils.getInstance().getContractNum();
                                    clipboardManager.setText(contractNum);
                                    ToastUtils.showShortToast("客服联系方式复制成功！");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            })
                            .create();
                    alertDialog.show();
                }catch (Exception e){
                    // Any exception while building or showing the dialog ends in this short toast
                    // instead of a crash.
                    Toast.makeText(getActivity(), "本机未安装QQ应用",Toast.LENGTH_SHORT).show();

                }
                break;

        }

    }

    /**
     * Returns false for a null or empty name.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        // getApplicationInfo throws NameNotFoundException when no package with that name is
        // installed; that exception is the false branch.
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动帮助页面
     */
    private void startHelpPage() {
        // Shows a toast and returns when there is no update bean or when its help URL fails
        // Utils.isNotEmpty. Otherwise it opens the URL in BrowserActivity.
        if (Constants.updateBean == null || !Utils.isNotEmpty(Constants.updateBean.getHpurl())) {
            Toast.makeText(getActivity(), "暂无帮助内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra(FunctionCons.BROWSER_TITLE, "新手帮助");
        intent.putExtra(FunctionCons.BROWSER_URL, Constants.updateBean.getHpurl());
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops posting MessageVip events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
