/*
 * Shows a read-only preview of a moments feed. initData reads the stored moments and the owner's
 * profile from WxMomentModel and ShopUserModel, fills the header (avatar, name, cover image,
 * unread bar) and hands the moments in reverse order to a RecyclerView adapter. A scroll listener
 * on MyScrollview then resizes and restyles the title bar clTitle as the cover image scrolls away,
 * keeping its state between callbacks in last_scroll_y and isCanChange. The views bound in
 * initView must exist before initData runs, because initData writes to them directly.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.NewWxMomentPreviewAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxMomentModel;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.fensazo.wsjtds.widget.MyScrollview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//朋友圈

public class WxMomentPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.iv_camear)
    ImageView ivCamear;
    @BindView(R.id.tv_textlitte)
    TextView tvTextlitte;
    @BindView(R.id.tv_textbig)
    TextView tvTextbig;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    /**
     * RecyclerView for the moments; its layout manager is set in initData before the adapter is
     * attached.
     */
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Cover image whose height is the reference for every title-bar size check in the scroll
     * listener.
     */
    @BindView(R.id.iv_moment_bg)
    ImageView ivMomentBg;
    @BindView(R.id.scrollView)
    MyScrollview scrollView;
    /**
     * Avatar of the feed owner, filled from the owner's ShopUserBean in initData.
     */
    @BindView(R.id.imageView15)
    ImageView imageView15;
    @BindView(R.id.tv_wxmoment_myname)
    TextView tvWxmomentMyname;
    @BindView(R.id.iv_notread_icon)
    ImageView ivNotreadIcon;
    @BindView(R.id.tv_howmanymsg)
    TextView tvHowmanymsg;
    /**
     * Unread-message bar, hidden when the unread count is zero.
     */
    @BindView(R.id.ll_notreadmsg)
    LinearLayout llNotreadmsg;
    private WxMomentModel momentModel;
    private NewWxMomentPreviewAdapter adapter;
    /**
     * Last scroll offset recorded by the scroll listener; the listener's scroll_y is the new
     * offset.
     */
    private int last_scroll_y = 0;
    /**
     * Flipped on every callback in the collapsed-header branch. Starting from true, the first pass
     * there only flips it to false. Each later pass flips it to true, copies scroll_y into
     * last_scroll_y and resets it to false, so from the second pass on the offset is recorded
     * every time.
     */
    private boolean isCanChange = true;
    private ShopUserModel userModel;

    @Override
    protected void initView() {
        // Binding has to come first, since the following lines use clTitle and other bound fields.
        ButterKnife.bind(this);
        initStatusBar(R.color.home_back_grey);
        setTheme(R.style.AppTheme_NoActionBar);
        StatusBarCompat.setTranslucent(getWindow(), true);
        // A tap anywhere on the title bar closes the screen.
        clTitle.setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_moment_preview;
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        momentModel = WxMomentModel.getInstance(mContext);
        userModel = ShopUserModel.getInstance(mContext);
        // Copies the stored moments into a new list, so reversing it changes only what is shown
        // here; the adapter receives them in the reverse of GetDatas order.
        List<WxMomentBean> moments = new ArrayList<>();
        moments.clear();
        moments.addAll(momentModel.GetDatas());
        Collections.reverse(moments);

        adapter = new NewWxMomentPreviewAdapter(moments, momentModel.getMy_uid());
        list.setLayoutManager(new LinearLayoutManager(this));


        // The owner is looked up by my_uid from the moment model.
        ShopUserBean myUser = userModel.getUserById(momentModel.getMy_uid());
        //首先看数据库有没有这个人的信息
        if (myUser == null) {
            // When no stored user matches, a display-only ShopUserBean is built from the app name,
            // a random image from UserDataUtils and the device UUID, so the header still gets a
            // name and avatar.
            String randomImage = UserDataUtils.randomImage();
            myUser = new ShopUserBean(null, mContext.getResources().getString(R.string.app_name), randomImage,
                    DeviceUtils.getUUID());
        }

        trySetImage(imageView15, myUser.getImage());
        tvWxmomentMyname.setText(myUser.getName());

        // The cover image comes from wm_bg.
        trySetImage(ivMomentBg, momentModel.getWm_bg());
        list.setAdapter(adapter);
        // A count of zero hides the unread bar. Otherwise the bar shows the avatar of the user
        // with notread_uid and the count with the 条新消息 suffix; for example, 3 gives "3条新消息".
        if (momentModel.getWm_msg_notread() == 0) {
            llNotreadmsg.setVisibility(View.GONE);
        } else {
            trySetImage(ivNotreadIcon, ShopUserModel.getInstance(mContext).getUserById(momentModel.getNotread_uid()).getImage());
            tvHowmanymsg.setText(momentModel.getWm_msg_notread() + "条新消息");
        }

        // Posted to the view's queue so the reset to the top runs after layout rather than during
        // initData.
        scrollView.post(() -> scrollView.scrollTo(0, 0));

        // On KITKAT and later the title bar follows the scroll. On older releases it is set once
        // as a fixed 48dp bar with dark icons, a large title and a grey background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // scroll_y is the current vertical offset. Each branch compares the bottom of the
            // title bar (its height plus scroll_y) with the height of the cover image.
            scrollView.setListener((scroll_state, scroll_y) -> {

                Log.e("zeoy", scroll_state + "" + scroll_y);
                //标题栏底部已滚出背景图
                if (clTitle.getHeight() + scroll_y > ivMomentBg.getHeight()) {

                    //标题栏高于48dp时随滚动收缩
                    if (clTitle.getHeight() > DensityUtils.Dp2Px(mContext, 48) &&
                            DensityUtils.Dp2Px(mContext, 48) + scroll_y < ivMomentBg.getHeight()) {
                        // Shrink case: the bar is taller than 48dp, and a 48dp bar would still end
                        // inside the cover, so the bar stays transparent while it shrinks.
                        clTitle.setBackgroundColor(Color.parseColor("#00000000"));

                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                        // This works out to coverHeight - scroll_y, the space left above the
                        // bottom of the cover. For example, a 600px cover with scroll_y 480 gives
                        // 120px, and the next line raises it to at least 48dp in pixels.
                        layoutParams.height = layoutParams.height - (layoutParams.height + scroll_y - ivMomentBg.getHeight());
                        layoutParams.height = layoutParams.height < DensityUtils.Dp2Px(mContext, 48) ? DensityUtils.Dp2Px(mContext, 48) : layoutParams.height;

                        clTitle.setLayoutParams(layoutParams);

                    } else {
                        // Either the bar is already down to 48dp or a 48dp bar would run past the
                        // cover. A jump back up of more than 28px since last_scroll_y shows the
                        // full 76dp (48+28) light header, with dark icons made visible and the
                        // large title.
                        if (last_scroll_y - scroll_y > 28) {
                            ivBack2.setImageResource(R.mipmap.fanhui22);
                            ivCamear.setImageResource(R.mipmap.icon_xianxinghei_xiangji);
                            ivBack2.setVisibility(View.VISIBLE);
                            ivCamear.setVisibility(View.VISIBLE);
                            tvTextlitte.setVisibility(View.GONE);
                            tvTextbig.setVisibility(View.VISIBLE);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                            layoutParams.height = DensityUtils.Dp2Px(mContext, 48 + 28);
                            clTitle.setLayoutParams(layoutParams);
                            clTitle.setBackgroundColor(Color.parseColor("#ededed"));
                        } else if (last_scroll_y < scroll_y) {
                            ivBack2.setImageResource(R.mipmap.fanhui22);
                            ivCamear.setImageResource(R.mipmap.icon_xianxinghei_xiangji);
                            tvTextlitte.setVisibility(View.GONE);
                            tvTextbig.setVisibility(View.VISIBLE);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                            layoutParams.height = DensityUtils.Dp2Px(mContext, 48 + 28);
                            clTitle.setLayoutParams(layoutParams);
                            clTitle.setBackgroundColor(Color.parseColor("#ededed"));
                        }
                        isCanChange = !isCanChange;
                        if (isCanChange) {
                            last_scroll_y = scroll_y;
                            isCanChange = false;
                        }
                    }
                    //标题栏底部仍在背景图内
                } else if (ivMomentBg.getHeight() > clTitle.getHeight() + scroll_y &&
                        clTitle.getHeight() <= DensityUtils.Dp2Px(mContext, 48 + 28)) {
                    // Expand case: the bottom of the bar is still inside the cover and the bar is
                    // at most 76dp tall. The bar turns transparent, shows white back and camera
                    // icons, and hides both titles.
                    clTitle.setBackgroundColor(Color.parseColor("#00000000"));
                    ivBack2.setImageResource(R.mipmap.fanhui3);
                    ivBack2.setVisibility(View.VISIBLE);
                    ivCamear.setVisibility(View.VISIBLE);
                    ivCamear.setImageResource(R.mipmap.icon_bai_xiangji);
                    tvTextlitte.setVisibility(View.GONE);
                    tvTextbig.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                    // This simplifies to coverHeight - scroll_y, capped at 76dp. For example, a
                    // 600px cover with scroll_y 100 gives 500px, so the cap applies.
                    layoutParams.height = layoutParams.height + ivMomentBg.getHeight() - layoutParams.height - scroll_y;
                    layoutParams.height = layoutParams.height > DensityUtils.Dp2Px(mContext, 76) ?
                            DensityUtils.Dp2Px(mContext, 76) : layoutParams.height;
                    clTitle.setLayoutParams(layoutParams);
                }
            });
        } else {
            ivBack2.setImageResource(R.mipmap.fanhui22);
            ivCamear.setImageResource(R.mipmap.xiangji2);
            ivBack2.setVisibility(View.VISIBLE);
            ivCamear.setVisibility(View.VISIBLE);
            tvTextlitte.setVisibility(View.GONE);
            tvTextbig.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
            layoutParams.height = DensityUtils.Dp2Px(mContext, 48);
            clTitle.setLayoutParams(layoutParams);
            clTitle.setBackgroundColor(Color.parseColor("#c1c1c1"));
        }


    }


    /**
     * Sets a ListView's height to the total of all its rows, so every row can show inside an outer
     * scroll container. It returns without changes when the list has no adapter.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh with no recycled view and measured with zero specs, which
            // means MeasureSpec.UNSPECIFIED, so each row reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // The height is all rows plus one divider between each pair. For example, three 100px rows
        // with a 2px divider give 300 + 2*2 = 304px.
        listView.setLayoutParams(params);
    }


}
