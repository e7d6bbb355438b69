/*
 * Lists the stored chat entries and leads to the editor and the preview. The add button opens
 * WxFunMainAddActivity without an id, so it creates an entry, while tapping a row passes the row
 * id as "chat_msg_id" so the same screen edits it. onResume reloads the adapter from the model,
 * which is how edits made there appear on return.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxMainSetAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.MsgWxMainModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMainPagePreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;

public class WxFunMainSetActivity extends BaseActivity implements AdapterView.OnItemClickListener, WxMainSetAdapter.ItemDeleteListener {

    private MsgWxMainModel wxMainModel;
    private ListView lv_data;
    private WxMainSetAdapter adapter;

    @Override
    protected void initView() {
        initStatusBar();
        // The title bar action clears every entry, but only after the dialog is confirmed.
        setTitle(getString(R.string.shot_wx_main), "清空", v -> {
            deleteAllMsg();
        });
        lv_data = findViewById(R.id.lv_wxmain_list);
        findViewById(R.id.bt_add_dialogue).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WxFunMainAddActivity.class);
            startActivity(intent);
        });
        // The preview opens only if the disclaimer flag is already stored as true when the button
        // is tapped; otherwise this tap just calls showDisclaimer.
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")){
                onPreview();
            }
        });

    }
    private void onPreview() {
        //跳转
        Intent preview = new Intent(mContext, WxMainPagePreviewActivity.class);
        // The fun_id this screen was started with is passed on unchanged, or -1 if it is absent.
        long fun_id = getIntent().getLongExtra("fun_id", -1L);
        preview.putExtra("fun_id",fun_id);
        startActivity(preview);
    }
    private void deleteAllMsg() {
        CenterDialog centerdialog = new CenterDialog(mContext
                , R.layout.dialog_tip_2_bt_layout
                , new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        // Only the confirm button clears; the list is then reloaded from the model so it shows the
        // emptied data at once.
        centerdialog.setOnCenterClickListener((dialogs, v) -> {
            if (v.getId() == R.id.dialog_bt_ok) {

                wxMainModel.clearAllMsg();
                adapter.setAloneItems(wxMainModel.getDatas());
                adapter.notifyDataSetChanged();
            }
        });
        // The dialog is not shown while the activity is finishing; its texts are set after show.
        if (!isFinishing()) {
            centerdialog.show();
        }
        centerdialog.setText(R.id.dialog_tv_title, "温馨提示");
        centerdialog.setText(R.id.dialog_tv_text, "此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑");
        centerdialog.setText(R.id.dialog_bt_ok,"清除");
    }

    @Override
    protected void initData() {
        wxMainModel = MsgWxMainModel.getInstance(mContext);
        adapter = new WxMainSetAdapter(mContext, wxMainModel.getDatas());
        lv_data.setAdapter(adapter);
        lv_data.setOnItemClickListener(this);
        adapter.setItemDeleteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setAloneItems(wxMainModel.getDatas());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_main_set;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext, WxFunMainAddActivity.class);
        // The adapter's item id is handed over as the stored entry id.
        intent.putExtra("chat_msg_id", id);
        startActivity(intent);
    }

    @Override
    public void DeleteOnClick(int position, Long id) {
        // Deletes the stored entry by its id.
        wxMainModel.DeleteBeanById(id);
    }
}
