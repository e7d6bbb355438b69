/*
 * Fragment that shows a fixed grid of main functions and a grid of frequently used functions, both
 * built from FunctionModel, and opens the screen tied to a tapped item. initData registers with
 * EventBus and fills the main grid once. onResume rebuilds the frequently-used grid each time the
 * fragment comes back, and onDestroy unregisters from EventBus. Both grids route taps to
 * onItemClick, which maps the item id to an activity class through FunctionModel. An EventBus
 * message of type 1 opens a login dialog.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.FunctionMainAdapter;
import com.fensazo.wsjtds.adapter.FunctionMainOftenUseAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.bean.MessageEvent;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.ui.activity.main.FunctionEditActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangePreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.ui.dialog.TimeHMSPickDialog;
import com.fensazo.wsjtds.util.GlideImageLoader;
import com.fensazo.wsjtds.view.MyFootView;
import com.fensazo.wsjtds.widget.MaxGridView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Assigned in initData; initOftenUseGrid and onItemClick read it.
     */
    private FunctionModel functionModel;
    private Banner banner;
    private DrawerLayout drawer;
    private DrawerLayout mainlayout;
    private MaxGridView gv_main_fun;
    private MaxGridView gv_main_oftenuse;
    private PullToRefreshLayout refreshLayout;
    private List<Ads> datas;
    private List<String> urllist;
    @Override
    protected void initview(View view) {
        banner = view.findViewById(R.id.main_banner);
        mainlayout = view.findViewById(R.id.drawer_layout);
        gv_main_fun = view.findViewById(R.id.gv_main_fun);

        gv_main_oftenuse = view.findViewById(R.id.gv_main_often);
        refreshLayout = view.findViewById(R.id.pulltoreferes);
        // Pull-down refresh is turned off; only the load-more pull is enabled, with MyFootView as
        // its footer.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setFooterView(new MyFootView(getActivity()));
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

            }

            @Override
            public void loadMore() {

                // No data is loaded here, so the footer closes as soon as the pull triggers it.
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        functionModel = FunctionModel.getInstance(getActivity());
        initMainFunGrid();
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次回到该页面时刷新常用功能
        initOftenUseGrid();
    }

    /**
     * 初始化常用功能模块
     */
    private void initOftenUseGrid(){
        // A new adapter is built on each resume from what getOftenFunString returns at that
        // moment, so changes to the often-used list show when the user returns.
        FunctionMainOftenUseAdapter adapter = new FunctionMainOftenUseAdapter(getActivity());
        gv_main_oftenuse.setAdapter(adapter);
        adapter.setDatas(functionModel.getFunctionList(functionModel.getOftenFunString()));
        adapter.notifyDataSetChanged();
        gv_main_oftenuse.setOnItemClickListener(this);
    }

    /**
     * 初始化功能区模块
     */
    private void initMainFunGrid(){
        FunctionMainAdapter adapter = new FunctionMainAdapter(getActivity());
        gv_main_fun.setAdapter(adapter);
        // The main grid always gets this fixed "&"-separated id string, so its items do not change
        // at runtime.
        adapter.setDatas(functionModel.getFunctionList("3&4&5&6&7&8&"));
        adapter.notifyDataSetChanged();
        gv_main_fun.setOnItemClickListener(this);
    }

    private void initBanner() {
        if (Constants.updateBean != null) {
            for (Ads ads : Constants.updateBean.getAds()) {
                // Only ads whose pos equals "2A0202" are collected for the banner.
                if (ads.getPos().equals("2A0202")) {
                    datas.add(ads);
                }
            }
        }
        if (this.urllist == null) {
            urllist = new ArrayList<>();
        }
        urllist.clear();
        for (Ads ads : datas) {
            urllist.add(ads.getImg());
        }
        if (urllist != null && urllist.size() > 0) {
            banner.setVisibility(View.VISIBLE);
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(this.urllist);
        // Pages change every 2000 ms.
        banner.setDelayTime(2000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String url = datas.get(position).getLink();
                // A banner tap opens the ad link in an external view intent only when the link is
                // non-empty; otherwise the tap does nothing.
                if (Utils.isNotEmpty(url)) {
                    //新建意图
                    Intent action = new Intent();
                    //设置意图的动作为打开网页
                    action.setAction(Intent.ACTION_VIEW);
                    //设置一个Uri数据，这个数据是字符串类型转换来的。
                    Uri content_url = Uri.parse(url);
                    if (content_url != null && !Utils.isEmpty(url)) {

                        //把这个数据设置到打开网页的动作中
                        action.setData(content_url);
                        //启动该意图
                        startActivity(action);
                    }
                }
            }
        });
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                // The left drawer is opened only when it is closed, so a second tap does not
                // reopen it.
                if (!mainlayout.isDrawerOpen(Gravity.LEFT)) {
                    mainlayout.openDrawer(Gravity.LEFT);
                }
                break;

            case 0:
                TimeHMSPickDialog timeHMSPickDialog = new TimeHMSPickDialog(getActivity(),
                        new TimeHMSPickDialog.OnOkClickListener() {
                    @Override
                    public void OnClick(String time) {
                        Toast.makeText(getActivity(),time,Toast.LENGTH_SHORT).show();
                    }

                });
                // The dialog is shown only while the host activity exists and is not finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    timeHMSPickDialog.show();
                }
                break;
            case 1:
                startActivity(new Intent(getActivity(),WxAloneSetActivity.class));
                break;
            case 2:
                startActivity(new Intent(getActivity(), PersonListActivity.class));
                break;
            case 4:
                startActivity(new Intent(getActivity(), WxGroupSetActivity.class));
                break;

            case 5:
                startActivity(new Intent(getActivity(), WxChangePreviewActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Id -1 opens the function editor. Any other id is mapped to an activity by getScreen, and
        // an id with no mapped class makes the tap do nothing.
        if (id == -1){
            intent.setClass(getActivity(), FunctionEditActivity.class);
            startActivity(intent);
        }else{
            if (functionModel.getScreen(id) != null) {
                intent.setClass(getActivity(), functionModel.getScreen(id));
                // The grid item id is forwarded as the long extra fun_id, so the opened screen
                // knows which function was chosen.
                intent.putExtra("fun_id", id);
                startActivity(intent);
            }
        }
    }


    /**
     * Delivered on the main thread because the handler builds and shows a dialog; event types
     * other than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventmainThread(MessageEvent messageEvent){
        if(messageEvent.getEventType()==1){
            showLoginDialog();
        }
    }

    private void showLoginDialog() {
        CenterDialog centerDialog = new CenterDialog(getActivity(),R.layout.dialog_login_layout,new int[]{
                R.id.iv_logindialog_dis,R.id.ll_logindialog_wxlogin,R.id.tv_logindialog_xieyi});
        // The dialog is shown only while the activity is alive, and its click listener is attached
        // after show.
        if (getActivity() != null &&!getActivity().isFinishing()) {
            centerDialog.show();
        }
        centerDialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.ll_logindialog_wxlogin:
                        // WeChat login only sets the static BaseActivity.int_login flag to 1 and
                        // leaves the dialog open. The agreement view has no case here, so its
                        // clicks do nothing.
                        BaseActivity.int_login = 1;

                         break;
                    case R.id.iv_logindialog_dis:
                        dialog.dismiss();
                        break;
                }
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initData, so no events reach the fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
