/*
 * Previews the new-friend list in two ListViews. Entries whose is_three() is true go to the second
 * list under header text1, and all others go to the first list under header text; each list and
 * its header are hidden when that group is empty. initView creates both adapters with no items,
 * and initData, run again on every onResume, refills them from WxNewFriendModel, so changes made
 * on other screens appear on return. Tapping a row or the title's right text opens
 * WxNewFriendAddActivity.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxNewFriendPreAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.NewFriendBean;
import com.fensazo.wsjtds.model.WxNewFriendModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxNewFriendAddActivity;
import com.fensazo.wsjtds.widget.MaxListView;

import java.util.ArrayList;
import java.util.List;

public class WxNewFriendPreviewActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private MaxListView listView;
    private WxNewFriendPreAdapter adapter;
    private ScrollView scrollView;
    private MaxListView listView2;
    private WxNewFriendPreAdapter adapter2;


    @Override
    protected void initView() {
        initStatusBar(R.color.color_wx_7_0_0, true);
        listView = findViewById(R.id.list);
        listView2 = findViewById(R.id.list2);
        findViewById(R.id.iv_wx_titile_left).setOnClickListener(v -> finish());
        // Passing null opens the add screen without a chat_msg_id extra.
        findViewById(R.id.tv_wx_title_righttext).setOnClickListener(v -> addNewFriend(null));

        listView.setOnItemClickListener(this);
        listView2.setOnItemClickListener(this);

        scrollView = findViewById(R.id.scrollView);

        // Both headers start hidden; initData shows a header only when its group has entries.
        text1 = findViewById(R.id.text1);
        text1.setVisibility(View.GONE);
        text = findViewById(R.id.text);
        text.setVisibility(View.GONE);
        JumpVip();
        checkVipNeed();
        // Adapters start empty here and get their items from setAloneItems in initData.
        adapter = new WxNewFriendPreAdapter(mContext, null);
        listView.setAdapter(adapter);
        adapter2 = new WxNewFriendPreAdapter(mContext, null);
        listView2.setAdapter(adapter2);
    }


    /**
     * Opens the add screen, adding the chat_msg_id extra only for a non-null id.
     */
    private void addNewFriend(Long chat_msg_id) {

        Intent intent = new Intent(mContext, WxNewFriendAddActivity.class);
        if (chat_msg_id != null)
            intent.putExtra("chat_msg_id", chat_msg_id);
        startActivity(intent);
    }

    private View text, text1;

    @Override
    protected void onResume() {
        super.onResume();

        JumpVip();
        // Posted to the view's queue so the jump to the top runs after this method and the refresh
        // below have finished.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        // Reloads both lists each time the screen comes back to the front.
        initData();
    }

    private WxNewFriendModel friendModel;
    List<NewFriendBean> mFriendBeans = new ArrayList<>();
    List<NewFriendBean> mFriendBeans2 = new ArrayList<>();

    @Override
    protected void initData() {
        friendModel = WxNewFriendModel.getInstance(mContext);
        // Both lists are cleared first, so repeated calls from onResume don't duplicate rows.
        mFriendBeans.clear();
        mFriendBeans2.clear();
        for (NewFriendBean bean : friendModel.GetDatas()) {
            if (bean.is_three()) {
                mFriendBeans2.add(bean);
            } else {
                mFriendBeans.add(bean);
            }
        }
        if (mFriendBeans2.size() > 0) {
            text1.setVisibility(View.VISIBLE);
            listView2.setVisibility(View.VISIBLE);
        } else {
            text1.setVisibility(View.GONE);
            listView2.setVisibility(View.GONE);
        }

        if (mFriendBeans.size() > 0) {
            text.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }

        adapter.setAloneItems(mFriendBeans);
        // notifyDataSetChanged makes each ListView redraw with its new items.
        adapter.notifyDataSetChanged();
        adapter2.setAloneItems(mFriendBeans2);
        adapter2.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_new_friend_preview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's row id is boxed to a non-null Long, so a row tap always passes
        // chat_msg_id.
        addNewFriend(id);
    }
}
