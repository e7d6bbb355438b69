package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.WxPayBean;
import com.fensazo.wsjtds.model.WxPayModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPayPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "微信支付" service messages: adds one of each kind in WxPayAddActivity, edits one on a tap,
 * deletes one, clears all, and opens the preview.
 */
public class WxPayListSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The kinds by their wx_pay_flag, 35 to 39.
     */
    private static final int[] KINDS = {R.string.makecas_send, R.string.makecas_come, R.string.qrcode_come,
            R.string.makecas_person, R.string.makecas_business};
    private WxPayModel payModel;
    private ListView list;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transaction_record_set;
    }

    @Override
    protected void initView() {
        initStatusBar();
        // Only the dialog's OK button clears; the other button just closes it.
        setTitle("微信支付消息", "清空", v -> {
            CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
            dialog.setOnCenterClickListener((clickedDialog, view) -> {
                if (view.getId() == R.id.dialog_bt_ok) {
                    payModel.deleteAllBean();
                    refresh();
                }
            });
            dialog.show();
            dialog.setText(R.id.dialog_tv_title, "温馨提示");
            dialog.setText(R.id.dialog_tv_text, "此操作会清空全部微信支付消息，若只修改部分消息可点击每条消息进行编辑");
            dialog.setText(R.id.dialog_bt_ok, "清除");
        });
        list = findViewById(R.id.list);
        list.setOnItemClickListener(this);
        findViewById(R.id.bt_add_dialogue).setOnClickListener(v -> showKindDialog());
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                Intent intent = new Intent(mContext, WxPayPreviewActivity.class);
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        payModel = WxPayModel.getInstance(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        List<WxPayBean> beans = payModel.getDatas();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (WxPayBean bean : beans) {
            Map<String, Object> row = new HashMap<>();
            row.put("icon", R.mipmap.jinbi);
            // A type outside 35 to 39 gets an empty title, so the index into KINDS stays in range.
            row.put("title", bean.getP_type() >= 35 && bean.getP_type() <= 39 ? getString(KINDS[bean.getP_type() - 35]) : "");
            // The amount is shown exactly as stored, after "¥".
            row.put("text", "¥" + bean.getP_charge());
            row.put("time", bean.getMsg_time());
            rows.add(row);
        }
        list.setAdapter(new SimpleAdapter(mContext, rows, R.layout.item_wx_set_list_layout,
                new String[]{"icon", "title", "text", "time"},
                new int[]{R.id.iv_item_icon, R.id.tv_item_title, R.id.tv_item_text, R.id.tv_item_time}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The row's delete uses the list captured by this refresh, so the position matches
                // the row shown.
                view.findViewById(R.id.tv_item_delete).setOnClickListener(v -> {
                    payModel.DeleteBeanById(beans.get(position).get_id());
                    refresh();
                });
                return view;
            }
        });
    }

    private void showKindDialog() {
        List<Map<String, String>> names = new ArrayList<>();
        for (int kind : KINDS) {
            Map<String, String> map = new HashMap<>();
            map.put("name", getString(kind));
            names.add(map);
        }
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        dialog.show();
        dialog.initListView(R.id.lv_dialog_list, new SimpleAdapter(mContext, names, R.layout.item_onlyname_layout,
                new String[]{"name"}, new int[]{R.id.tv_item_text}), (position, id) -> {
            // The dialog lists KINDS in order, so position 0 opens flag 35 and position 4 opens
            // flag 39.
            openAddPage(35 + position, -1);
            dialog.dismiss();
        });
    }

    /**
     * wx_pay_flag is read as an int; chat_msg_id -1 adds a new message.
     */
    private void openAddPage(int flag, long id) {
        Intent intent = new Intent(mContext, WxPayAddActivity.class);
        intent.putExtra("wx_pay_flag", flag);
        intent.putExtra("chat_msg_id", id);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is read again; its order matches the rows built at the last refresh.
        WxPayBean bean = payModel.getDatas().get(position);
        openAddPage(bean.getP_type(), bean.get_id());
    }
}
