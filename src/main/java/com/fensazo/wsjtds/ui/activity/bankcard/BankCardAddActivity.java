/*
 * Adds or edits one bank card record. initData either loads the card whose id came in the intent
 * or builds a new one that defaults to the first bank, and that bean is the working copy for the
 * whole screen. Choosing a bank in the dialog and then pressing OK both write into that bean.
 * BankCardModel then updates it or adds it, depending on whether bank_uuid was filled from a
 * loaded card. The delete button removes the card by that same uuid.
 */
package com.fensazo.wsjtds.ui.activity.bankcard;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.util.CardLast4TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡
 */
public class BankCardAddActivity extends BaseActivity {


    @BindView(R.id.cl_choose_bank)
    View mChooseBank;
    private EditText et_last4;
    private EditText et_tip;
    private BankCardBean databean;
    private BankCardModel cardModel;
    private TextView tv_bankname;
    /**
     * Set only when initData loads an existing card. Its presence is what marks edit mode.
     */
    private String bank_uuid;

    /**
     * Parallel to card_image_ids: the same index gives a bank's name and its icon, and both arrays
     * hold 10 entries.
     */
    private String[] card_names = {"中国银行","农业银行", "工商银行",
            "建设银行", "民生银行","招商银行", "交通银行",  "邮政储蓄",
            "浦发银行", "农村信用社"};

    /**
     * Icons are stored on the bean as the string form of these resource ids.
     */
    private int[] card_image_ids = {R.mipmap.zgyh,
            R.mipmap.nyyh, R.mipmap.gsyh, R.mipmap.jians,
            R.mipmap.msyh, R.mipmap.zsyh, R.mipmap.jtyh,
            R.mipmap.yzcx,  R.mipmap.pfyh, R.mipmap.ncxys,};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bank_card_add;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.add_card));
        initStatusBar();
        tv_bankname = findViewById(R.id.tv_group_set_name);
        et_last4 = findViewById(R.id.et_card_last4);
        et_tip = findViewById(R.id.et_card_tip);
        // The OK and delete buttons are wired here with findViewById, while the bank chooser row
        // is wired by ButterKnife.
        findViewById(R.id.bt_card_ok).setOnClickListener(view -> {
            saveCardData();
        });
        et_last4.addTextChangedListener(new CardLast4TextWatcher(et_last4));
        findViewById(R.id.bt_card_del).setOnClickListener(view -> {
            deleteCard();
        });
    }

    @OnClick({R.id.cl_choose_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_choose_bank:
                showCardChooseDialog();
                break;
        }
    }


    private void deleteCard() {
        // bank_uuid is only set in edit mode. In add mode initData hides the delete button.
        cardModel.deleteMsgById(bank_uuid);
        finish();
    }

    private void saveCardData() {
        // An empty last-4 field shows a toast and keeps the screen open without saving.
        if (et_last4.getText().toString().isEmpty()) {
            showToastShort(getString(R.string.last4_notnull));
            return;
        }
        String last4 = et_last4.getText().toString();
        String tip = et_tip.getText().toString();
        if (Utils.isNotEmpty(last4)) {
            databean.setLast4(last4);
        }
        // An emptied tip field leaves the bean's existing tip unchanged instead of clearing it.
        if (Utils.isNotEmpty(tip)) {
            databean.setTip(et_tip.getText().toString());
        }
        // A fresh uuid is assigned on every save, in both add and edit mode.
        databean.setUuid(DeviceUtils.getUUID());
        // Update or add is chosen by bank_uuid, not by the bean's _id.
        if (Utils.isNotEmpty(bank_uuid)) {
            cardModel.update(databean);
        } else {
            cardModel.addNewMsg(databean);
        }
        finish();
    }

    @Override
    protected void initData() {
        // Without the extra, the id defaults to -1. A null result is treated as add mode below.
        databean = BankCardModel.getInstance(mContext).getCardById(getIntent().getLongExtra("bank_card_id", -1));
        Log.e("aaaa", "bank_uuid=========: " + bank_uuid);
        cardModel = BankCardModel.getInstance(mContext);
        if (databean != null) {
            bank_uuid = databean.getUuid();
            setTitle(getString(R.string.edit_card));
            setData2View();
        } else {
            // A new card starts as the first bank (index 0) with its matching icon, and a null
            // _id.
            databean = new BankCardBean();
            databean.setName(card_names[0]);
            databean.setIcon(String.valueOf(card_image_ids[0]));
            databean.set_id(null);
            databean.setUuid(DeviceUtils.getUUID());
            // There is nothing stored to delete yet, so the delete button is hidden.
            findViewById(R.id.bt_card_del).setVisibility(View.GONE);
        }
    }

    private void setData2View() {
        if (databean != null) {
            tv_bankname.setText(databean.getName());
            et_last4.setText(String.valueOf(databean.getLast4()));
            et_tip.setText(databean.getTip());
        }
    }

    private void showCardChooseDialog() {
        // Builds one map per bank under the keys "name" and "image". These keys are what
        // SimpleAdapter maps onto the row's text and icon views.
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < card_names.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("name", card_names[i]);
            item.put("image", card_image_ids[i]);
            items.add(item);
        }
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter adapter = new SimpleAdapter(mContext, items, R.layout.item_icon_name_layout, new String[]{"name", "image"}, new int[]{R.id.tv_item_text, R.id.tv_item_icon});
        dialog.show();
        // The callback's position i indexes both arrays, so the label, the icon and the name all
        // stay on the same bank. Any exception is printed, and the dialog still closes.
        dialog.initListView(R.id.lv_dialog_list, adapter, (i, l) -> {
            try {
                tv_bankname.setText(card_names[i]);
                databean.setIcon(String.valueOf(card_image_ids[i]));
                databean.setName(card_names[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });
    }

}
