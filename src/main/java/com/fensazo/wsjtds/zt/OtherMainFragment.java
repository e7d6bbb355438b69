/*
 * Builds a home tab with an auto-scrolling ad banner, a fixed main-function grid and an often-used
 * grid, and sends taps on them to other screens. initview finds the views and sets up the pull
 * layout with only load-more enabled. initData registers for EventBus events, gets the shared
 * FunctionModel and fills the banner and the main grid, while onResume rebuilds the often-used
 * grid each time the tab comes back. Grid items find their target screen through FunctionModel by
 * item id, banner taps hand the ad link to the system, and an EventBus event of type 1 opens a
 * login dialog.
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

/**
 * Tab "常用功能" of the Alipay and QQ list (OtherShotListActivity): ad banner, a fixed
 * main-function grid and an often-used grid. Both grids share this class's onItemClick, and the
 * title button shares onClick.
 */
public class OtherMainFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private DrawerLayout drawer;


    /**
     * Ads copied from Constants.updateBean; a banner click position indexes into this list.
     */
    private List<Ads> datas;
    /**
     * Image URLs kept in the same order as datas, so one position refers to the same ad in both
     * lists.
     */
    private List<String> urllist;
    private Banner banner;
    /**
     * Drawer that the left title button opens in onClick.
     */
    private DrawerLayout mainlayout;

    private MaxGridView gv_main_fun;
    private MaxGridView gv_main_oftenuse;
    private PullToRefreshLayout refreshLayout;

    /**
     * Shared model from FunctionModel.getInstance. It is set in initData and used by the grid
     * rebuild in onResume, so initData has to run before the first resume.
     */
    private FunctionModel functionModel;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_main1;
    }

    @Override
    protected void initview(View view) {
        banner = view.findViewById(R.id.main_banner);
        mainlayout =  view.findViewById(R.id.drawer_layout);
        gv_main_fun = view.findViewById(R.id.gv_main_fun);
        gv_main_oftenuse = view.findViewById(R.id.gv_main_often);
        refreshLayout =  view.findViewById(R.id.pulltoreferes);
        // Pull-down refresh is off and load-more is on, and loadMore below ends the load-more
        // state at once without fetching anything.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setFooterView(new MyFootView(getActivity()));
        //设置刷新事件
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

            }

            @Override
            public void loadMore() {
                refreshLayout.finishLoadMore();
            }
        });

    }


    @Override
    protected void initData() {
        // Paired with unregister in onDestroy. EventBus accepts the registration because this
        // class has the public @Subscribe method OnEventmainThread.
        EventBus.getDefault().register(this);
        functionModel = FunctionModel.getInstance(getActivity());
        initBanner();
        initMainFunGrid();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt with a new adapter on every resume, so the often-used list follows
        // getOftenFunString as it stands at that moment.
        initOftenUseGrid();
    }

    private void initOftenUseGrid() {
        FunctionMainOftenUseAdapter adapter = new FunctionMainOftenUseAdapter(getActivity());
        gv_main_oftenuse.setAdapter(adapter);
        adapter.setDatas(functionModel.getFunctionList(functionModel.getOftenFunString()));
        adapter.notifyDataSetChanged();
        gv_main_oftenuse.setOnItemClickListener(this);
    }

    private void initMainFunGrid() {
        /*主功能*/
        FunctionMainAdapter adapter = new FunctionMainAdapter(getActivity());
        gv_main_fun.setAdapter(adapter);
        // The main grid always uses this fixed ampersand-separated id string, unlike the
        // often-used grid, whose string comes from the model.
        adapter.setDatas(functionModel.getFunctionList("1&222&333&4&5&6&7&8&"));
        adapter.notifyDataSetChanged();
        gv_main_fun.setOnItemClickListener(this);
    }

    private void initBanner() {

        datas = new ArrayList<Ads>();
        // Without a cached update bean the ad list stays empty.
        if (Constants.updateBean != null) {
            for (Ads ads : Constants.updateBean.getAds()) {
                datas.add(ads);
            }
        }
        // urllist is created once and cleared on each call, so calling initBanner again does not
        // append duplicate URLs.
        if (urllist == null) {
            urllist = new ArrayList<String>();
        }
        urllist.clear();
        for (Ads ads : datas) {
            urllist.add(ads.getImg());
        }

        // The banner is made visible only when at least one image URL exists; otherwise it keeps
        // the visibility the layout gives it.
        if (urllist != null && urllist.size() > 0) {
            banner.setVisibility(View.VISIBLE);
        }

        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(urllist);

        // Slides advance every 2000 ms.
        banner.setDelayTime(2000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes datas directly, which works because urllist was built from
                // datas in the same order; for example, the third image maps to datas.get(2).
                String link = datas.get(position).getLink();
                if (Utils.isNotEmpty(link)) {
                    Intent intent = new Intent();
                    // An ACTION_VIEW intent with the link as its data lets the system pick an app
                    // that can open it, and blank links are skipped.
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(link);
                    if (content_url != null && !Utils.isEmpty(link)) {
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_title_left://左侧导航按钮被点击
                // Opens the drawer only when it is not already open at the left edge.
                if (!mainlayout.isDrawerOpen(Gravity.LEFT)) {
                    mainlayout.openDrawer(Gravity.LEFT);
                }
                break;
            case 0://设置定时时间
                new TimeHMSPickDialog(getActivity(), new TimeHMSPickDialog.OnOkClickListener() {
                    @Override
                    public void OnClick(String time) {
                        Toast.makeText(getActivity(), time, Toast.LENGTH_SHORT).show();
                    }
                }).show();
                break;
            case 1://根据好友ID发送
                startActivity(new Intent(getActivity(), WxAloneSetActivity.class));
                break;
            case 2://自定义人员
                startActivity(new Intent(getActivity(), PersonListActivity.class));
                break;
            case 4://根据群名发送
                startActivity(new Intent(getActivity(), WxGroupSetActivity.class));
                break;
            case 5://自动切换微信转发

                startActivity(new Intent(getActivity(), WxChangePreviewActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // An item id of -1 opens the function editor. Other ids open the class from
        // functionModel.getScreen, and ids with no class are ignored.
        if (id == -1) {//跳转到功能编辑界面
            intent.setClass(getActivity(), FunctionEditActivity.class);
            startActivity(intent);
        } else {
            if (functionModel.getScreen(id) != null) {
                //跳转
                intent.setClass(getActivity(), functionModel.getScreen(id));
                // The id is stored as a long extra, so the receiving screen has to read it with
                // getLongExtra.
                intent.putExtra("fun_id", id);
                startActivity(intent);
            }
        }
    }


    /**
     * ThreadMode.MAIN delivers events on the UI thread, so the dialog can be shown directly. Event
     * types other than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventmainThread(MessageEvent messageEvent) {
        switch (messageEvent.getEventType()) {
            case 1:
                showLoginDialog();
                break;

            default:
                break;
        }
    }

    private void showLoginDialog() {
        // The array lists the view ids inside dialog_login_layout whose clicks CenterDialog
        // reports to the listener set below.
        CenterDialog dialog = new CenterDialog(getActivity(), R.layout.dialog_login_layout, new int[]{R.id.iv_logindialog_dis, R.id.ll_logindialog_wxlogin, R.id.tv_logindialog_xieyi});
        dialog.show();
        dialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.iv_logindialog_dis:
                        dialog.dismiss();
                        break;
                    // Sets the shared static login flag to 1 without closing the dialog.
                    case R.id.ll_logindialog_wxlogin:
                        BaseActivity.int_login = 1;
                        break;
                    default:
                        break;
                }
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so EventBus stops holding the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
