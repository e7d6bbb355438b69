/*
 * Lists every stored bank card from BankCardModel and handles a tap in one of two ways. When
 * getStartClassName returns a value, the tapped card's id goes back to the caller as the result.
 * Otherwise BankCardAddActivity opens to edit that card. The add button opens the same screen with
 * no id. onResume reloads the list so changes made there show on return.
 */
package com.fensazo.wsjtds.ui.activity.bankcard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.BankCardAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.BankCardModel;

/**
 * 银行卡列表
 */
public class BankCardListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The intent extra key for the caller's mode, which is passed through to the adapter.
     */
    public static final String Come_From = "come_from";
    private ListView lv_cards;
    private BankCardAdapter adapter;
    private BankCardModel cardModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.card_store));
        initStatusBar(R.color.colorPrimary);
        findViewById(R.id.bt_add).setOnClickListener((View view) -> startActivity(new Intent(mContext,BankCardAddActivity.class)));
        lv_cards = findViewById(R.id.lv_bank_card);
    }

    @Override
    protected void initData() {
        int comeFrom;
        if (getIntent().hasExtra(Come_From)){
            // The default of 2 applies only if the extra is present but not an int; a missing
            // extra gives -1 below.
            comeFrom = getIntent().getIntExtra(Come_From,2);
        }else {
            comeFrom = -1;
        }
        cardModel = BankCardModel.getInstance(mContext);
        adapter = new BankCardAdapter(mContext, cardModel.getDatas());
        adapter.setChatType(comeFrom);
        lv_cards.setAdapter(adapter);
        lv_cards.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getStartClassName() != null) {
            Intent intent = new Intent();
            // The id is the adapter's item id for the row. BankCardAddActivity reads it back as
            // "bank_card_id".
            intent.putExtra("bank_card_id", id);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(mContext, BankCardAddActivity.class);
            intent.putExtra("bank_card_id", id);
            startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored cards on every resume so additions, edits and deletions appear. The
        // adapter has to exist by this point.
        cardModel = BankCardModel.getInstance(mContext);
        adapter.setAloneItems(cardModel.getDatas());
        adapter.notifyDataSetChanged();
    }
}
