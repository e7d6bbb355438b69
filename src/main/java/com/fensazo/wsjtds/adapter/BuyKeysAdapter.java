/*
 * Shows purchasable activation-code packages as selectable cards and keeps track of one selected
 * position. convert draws each card, marks the selected position with a highlighted background,
 * and tags the first two positions. A click moves the selection: the old row is rebound through
 * notifyItemChanged, and the new row's background is set directly. Every click, even on the card
 * that is already selected, is reported to the static OnNewClick listener.
 */
package com.fensazo.wsjtds.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.CdkeyGoods;

import java.util.List;

public class BuyKeysAdapter extends BaseQuickAdapter<CdkeyGoods, BaseViewHolder> {

    private RecyclerView recyclerView;
    /**
     * Starts at 0, so the first package is shown as selected before any click.
     */
    private int currentlySelectedItem = 0;

    /**
     * Static, so one listener is shared by every instance of this adapter and stays set until it
     * is replaced.
     */
    public static OnNewClick onNewClicks;

    public static void setOnNewClick(OnNewClick onNewClicks) {
        BuyKeysAdapter.onNewClicks = onNewClicks;
    }

    public BuyKeysAdapter(int layoutResId, List<CdkeyGoods> datas, RecyclerView recyclerView) {
        super(layoutResId, datas);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, CdkeyGoods item) {

        helper.setText(R.id.tv_num, item.getNa());
        // The cast truncates the price, so 19.9 is shown as "¥19" while the original-price line
        // below shows 19.9.
        helper.setText(R.id.tv_price,"¥"+(int)item.getOl());
        helper.setText(R.id.tv_desc, ""+item.getRk());
        helper.setText(R.id.tv_original_price, "原价:" + item.getOl());
        // Only an exactly empty string hides the description line.
        if (item.getRk().equals("")) {
            helper.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
        }


        LinearLayout layout = helper.getView(R.id.root);

//初始化渲染

        int pos=helper.getAdapterPosition();

        // Rebinds after notifyItemChanged come through here, so comparing against the current
        // selection is what removes the highlight from the old row.
        if(pos==currentlySelectedItem){
            layout.setBackgroundResource(R.drawable.bg_round_buy_keys_selected);
        }else{
            layout.setBackgroundResource(R.drawable.bg_round_buy_keys_unselected);
        }
        // The tag depends only on position: 0 gets "推荐", 1 gets "HOT", and all others hide it.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.tv_tag, true).setText(R.id.tv_tag, "推荐");
        } else if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.tv_tag, true).setText(R.id.tv_tag, "HOT");
        } else {
            helper.setVisible(R.id.tv_tag, false);
        }

        // The position is read at click time rather than captured at bind time, so the comparison
        // stays correct after rows move.
        helper.itemView.setOnClickListener((view -> {


            // 当前选中的位置发生变化
            if (helper.getAdapterPosition() != currentlySelectedItem) {

                int oldItem = currentlySelectedItem;
                currentlySelectedItem = helper.getAdapterPosition();

                // 更新旧的选中项
                // Rebinding the old row makes convert draw it with the unselected background.
                notifyItemChanged(oldItem);

                // 更新新的选中项


                layout.setBackgroundResource(R.drawable.bg_round_buy_keys_selected);
            }

            // Called outside the change check, so clicking the current selection still reports its
            // package.
            if (onNewClicks != null) {
                onNewClicks.OnNewClick(item);
            }
        }));
    }

    public interface OnNewClick {
        void OnNewClick(CdkeyGoods good);
    }

}
