/*
 * Lists the stored change records and is the place to add, edit, clear and preview them. initData
 * fills the adapter from WxChangeListModel, and every onResume reloads it, so records saved on the
 * add screen appear on return. Tapping a row opens WxChangeListAddActivity with that row's id for
 * editing, while the add button opens it without an id.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxChangeSetAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.WxChangeListModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangeListPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;

/**
 * 零钱记录删除，点击记录对记录进行编辑
 *
 */
public class WxChangeListSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private WxChangeListModel recordModel;
    private WxChangeSetAdapter adapter;
    private ListView list;

    @Override
    protected void initView() {

        initStatusBar();
        setTitle("零钱明细", "清空", view -> cleanAllRecord());
        list = findViewById(R.id.list);


        // A null id makes the add screen create a new record.
        findViewById(R.id.bt_add_dialogue).setOnClickListener(view -> GotoAddPage(null));
        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());
    }

    private void OnPreView() {
        showDisclaimer();
        // The preview opens only if the stored "is_confirm_disclaimer" flag is true when it is
        // read right after showDisclaimer. The fun_id from this screen's intent is passed on, or
        // -1 if it is absent.
        boolean confirm = SpUtils.getInstance().getBoolean("is_confirm_disclaimer");
        if (confirm) {
            Intent intent = new Intent(mContext, WxChangeListPreviewActivity.class);
            intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
            startActivity(intent);
        }
    }


    private void GotoAddPage(Long chat_id) {
        Intent intent = new Intent(mContext, WxChangeListAddActivity.class);
        // With no extra, the add screen's default of -1 selects a new record.
        if (chat_id != null)
            intent.putExtra("chat_msg_id", chat_id);
        startActivity(intent);
    }

    /**
     * 清空全部零钱记录
     */
    private void cleanAllRecord() {
        // Two-button dialog in which only the OK button has an action; the other button gets no
        // case here.
        CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        centerDialog.setOnCenterClickListener((clickedDialog, view) -> {
            switch (view.getId()) {
                case R.id.dialog_bt_ok:
                    recordModel.deleteAllBean();
                    // Reloads from the store after deletion, so the list shows what is actually
                    // left.
                    adapter.setAloneItems(recordModel.GetDatas());
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
        if (!isFinishing()) {
            centerDialog.show();
        }
        centerDialog.setText(R.id.dialog_tv_title, "温馨提示");
        centerDialog.setText(R.id.dialog_tv_text, "此操作会清空全部零钱记录，若只修改部分对话可点击每个对话进行编辑");
        centerDialog.setText(R.id.dialog_bt_ok, "清除");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Depends on initData having created recordModel and adapter before the first resume.
        adapter.setAloneItems(recordModel.GetDatas());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

        recordModel = WxChangeListModel.getInstance(mContext);
        adapter = new WxChangeSetAdapter(mContext, recordModel.GetDatas());
        list.setAdapter(adapter);
        adapter.setItemDeleteListener(new WxChangeSetAdapter.ItemDeleteListener() {
            @Override
            public void DeleteOnClick(int position, Long id) {
                // Only the stored record is removed here; any change to the rows on screen is left
                // to the adapter.
                recordModel.DeleteBeanById(id);
            }
        });
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // l is the row id the adapter reports, and the add screen uses it as the record id to
        // load.
        GotoAddPage(l);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transaction_record_set;
    }
}
