/*
 * Binds each Gds membership item into a row, with a second price row shown only when the shared
 * config has a non-empty wxid and the item's payway allows it. A discount badge appears for larger
 * items. Clicks on either pay button are registered as child clicks, so the hosting screen
 * receives them through the adapter's item-child click listener.
 */
package com.fensazo.wsjtds.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.Config;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;

import java.util.List;

public class VipRecycleAdapter extends BaseQuickAdapter<Gds, BaseViewHolder> {
    public VipRecycleAdapter(int layoutResId, List<Gds> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, Gds item) {


        Config config = Constants.updateBean.getConfig();
        LinearLayout llOne = holder.getView(R.id.wx1);
        // Config is read from the shared Constants.updateBean on every bind. Every path sets the
        // row's visibility because holders are reused: a row shown for one item must be hidden
        // again for the next.
        if (config==null||TextUtils.isEmpty(config.getWxid())){
            llOne.setVisibility(View.GONE);
        }else {
            if (config.getWxid().length()>0) {

                // payway is matched with contains, so a "1" anywhere in the string enables this
                // row.
                if (item.getPayway().contains("1")){
                    llOne.setVisibility(View.VISIBLE);
                    holder.setText(R.id.wx_jiage, "微信价格："+item.getXwprice());
                    holder.addOnClickListener(R.id.wx_zhifu);
                }else {
                    llOne.setVisibility(View.GONE);
                }
            }else {
                llOne.setVisibility(View.GONE);
            }
        }

        // value must parse as an integer or parseInt throws NumberFormatException; 2 or more shows
        // the badge.
        if(Integer.parseInt(item.getValue())>=2){
            holder.setVisible(R.id.youhui, true);
        }
        holder.setText(R.id.zfb_jiage, "支付宝价格："+item.getPrice());
        holder.setText(R.id.vip_name,item.getName());
        holder.addOnClickListener(R.id.zfb_zhifu);
    }
}
