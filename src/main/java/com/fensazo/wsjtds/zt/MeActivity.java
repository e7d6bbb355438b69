/*
 * Shows the user's VIP status on the "me" screen and turns its rows into navigation: taps open
 * in-app browser pages, the about screen or the person list, and one row checks whether a given
 * app package is installed. initview finds the rows and labels and registers this fragment as the
 * single click listener for all of them. initData then fills the VIP labels from shared Constants
 * state, and onClick tells the rows apart by the tapped view's id.
 */
package com.fensazo.wsjtds.zt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;

public class MeActivity extends BaseFragment implements View.OnClickListener {

    private TextView tv_login_state, tv_vip_state, tv_vip_data;//当前登陆类型，VIP类型,VIP时间
    private ImageView iv_user_image;

    private final static String USER_DOC_URL = "http://help.example/h5/help/detail-2-4.html";


    @Override
    protected int getLayoutID() {
        return R.layout.activity_me;
    }

    @Override
    protected void initData() {
        // VIP counts as not opened when Constants.vip is null or Constants.isout is true, and
        // getTime is read only otherwise, so the null check has to come first. Both labels must
        // already be assigned by initview, or setText throws a NullPointerException.
        if (Constants.vip==null||Constants.isout) {
            tv_vip_state.setText("未开通");
            tv_vip_data.setText("未开通");
        } else {
            tv_vip_state.setText("已开通");
            tv_vip_data.setText(Constants.vip.getTime());
        }
    }

    @Override
    protected void initview(View view) {
        // Every row routes to the same onClick, which dispatches on the view id.
        view.findViewById(R.id.ll_set_myvip).setOnClickListener(this);
        view.findViewById(R.id.ll_set_vipdata).setOnClickListener(this);
        view.findViewById(R.id.ll_set_userdoc).setOnClickListener(this);
        view.findViewById(R.id.ll_set_help).setOnClickListener(this);
        view.findViewById(R.id.ll_set_usersuggetion).setOnClickListener(this);
        view.findViewById(R.id.ll_set_about).setOnClickListener(this);
        view.findViewById(R.id.ll_jsk).setOnClickListener(this);

        tv_login_state = view.findViewById(R.id.tv_set_loginstate);
        tv_vip_state =  view.findViewById(R.id.tv_set_myvipstate);
        tv_vip_data =  view.findViewById(R.id.tv_set_vipdate);

    }

    /**
     * @param v 点击Settings界面的监听事件
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_set_myvip:

                break;
            case R.id.ll_set_vipdata:

                break;
            case R.id.ll_set_userdoc:
                // The page title and address go to the browser screen as the string extras "title"
                // and "url".
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://help.example/h5/help/detail-67-818.html");
                startActivity(intent);
                break;
            case R.id.ll_set_help:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("title", "新手帮助");
                // This page is loaded from the app's own assets folder rather than from the
                // network.
                intent.putExtra("url", "file:///android_asset/help/02.html");
                startActivity(intent);

                break;
            case R.id.ll_set_usersuggetion:
                // Shows a short toast when the package lookup reports that app as absent.
                if (!checkApkExist(getActivity(),"com.tencent.mobileqq")) {
                    Toast.makeText(getActivity(), "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.ll_set_about:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_jsk:
                startActivity(new Intent(getActivity(), PersonListActivity.class));
                break;
        }
    }


    //根据包名判断是否安装这个app
    public  boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false without asking PackageManager at all.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // NameNotFoundException means no match.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }




}
