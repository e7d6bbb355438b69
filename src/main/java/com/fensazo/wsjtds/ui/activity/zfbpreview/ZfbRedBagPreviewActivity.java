/*
 * Fills the red packet detail screen from the launching intent and the local user store. The
 * amount extra is formatted once and reused in every line that shows it, so those lines always
 * agree. The sender and receiver are looked up by id; a row whose lookup returns null keeps its
 * layout defaults. Two boolean extras choose one of three states: received by the user, sent and
 * taken, or sent and still waiting. The state also decides whether the receiver row is shown.
 * JumpVip runs in initView and again on each resume, and checkVipNeed runs in initData.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.UserDataUtils;

/**
 * 支付宝红包 preview: the sender's packet with its wish and amount; when sent and taken, the
 * receiver's row with the time; and the packet number. Everything comes from the extras.
 */
public class ZfbRedBagPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_red_bag_preview;
    }

    @Override
    protected void initView() {
        // The status bar takes the packet's red color rather than the app's primary color.
        initStatusBar(R.color.zfb_redbag_red);
        setTitle("红包详情");
        JumpVip();
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        ZfbShopUserModel model = ZfbShopUserModel.getInstance(mContext);
        // Formatted once here; the header amount, the state line and the receiver row all reuse
        // this string.
        String charge = MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.REDBAG_CHARGE));

        // A missing extra gives -1 as the id; if GetDataByID returns null, the sender's head and
        // name are left unchanged.
        ZfbShopUserBean sender = model.GetDataByID(intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID, -1));
        if (sender != null) {
            UserDataUtils.setRoundedImgUrl(mContext, findViewById(R.id.iv_sender_head), sender.getImage());
            ((TextView) findViewById(R.id.tv_sender_name)).setText(sender.getName() + "的红包");
        }
        ((TextView) findViewById(R.id.tv_wish)).setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));
        ((TextView) findViewById(R.id.tv_charge)).setText(charge);
        ((TextView) findViewById(R.id.tv_number)).setText("红包编号：" + intent.getStringExtra(FunctionCons.REDBAG_NUMBER));

        TextView tvState = findViewById(R.id.tv_state);
        View getterRow = findViewById(R.id.ll_getter);
        // ISSEND defaults to false, so an intent without that extra shows the received state.
        if (!intent.getBooleanExtra(FunctionCons.REDBAG_ISSEND, false)) {
            // A packet received by the user: the amount went to the balance.
            tvState.setText("已存入余额");
            // There is no other receiver to show when the user received the packet.
            getterRow.setVisibility(View.GONE);
        } else if (intent.getBooleanExtra(FunctionCons.REDBAG_HASGET, false)) {
            // Sent and HASGET true: the state line, for example, reads one packet with the
            // formatted amount, already taken, and the receiver row is shown.
            tvState.setText("1个红包共" + charge + "元，已被领取");
            getterRow.setVisibility(View.VISIBLE);
            // Looked up the same way as the sender: -1 when the extra is missing, and the name and
            // head are skipped if the lookup returns null.
            ZfbShopUserBean getter = model.GetDataByID(intent.getLongExtra(FunctionCons.REDBAG_GETER_ID, -1));
            if (getter != null) {
                UserDataUtils.setRoundedImgUrl(mContext, findViewById(R.id.iv_getter_head), getter.getImage());
                ((TextView) findViewById(R.id.tv_getter_name)).setText(getter.getName());
            }
            ((TextView) findViewById(R.id.tv_get_time)).setText(intent.getStringExtra(FunctionCons.REDBAG_TIME));
            ((TextView) findViewById(R.id.tv_getter_charge)).setText(charge + "元");
        } else {
            // Sent but not yet taken: the receiver row is hidden, so no receiver fields appear.
            tvState.setText("红包金额" + charge + "元，等待对方领取");
            getterRow.setVisibility(View.GONE);
        }
    }
}
