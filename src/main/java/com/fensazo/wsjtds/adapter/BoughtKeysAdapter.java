/*
 * Binds purchased activation codes into a BaseQuickAdapter list, styling each row by the code's
 * status field. The label shows status 1 as "未使用", status 2 as "已使用", and any other value as
 * "已过期". The copy icon and copy-text colour change with the status.
 */
package com.fensazo.wsjtds.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

public class BoughtKeysAdapter extends BaseQuickAdapter<CditemBean, BaseViewHolder> {


    public BoughtKeysAdapter(int layoutResId, List<CditemBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CditemBean item) {
        helper.setText(R.id.tv_code, "激活码: " + item.getCd());
        // Only status 1 gets the fresh-header background, a true flag for the copy icon and the
        // blue copy text; the other two branches differ only in their label.
        if(item.getSt()==1){
            helper.setBackgroundRes(R.id.tv_code, R.mipmap.bg_own_keys_header);
            helper.setText(R.id.tv_state, "未使用");
            helper.setGone(R.id.iv_copy, true)
                    .setTextColor(R.id.tv_copy, Color.parseColor("#456af1"));
        }
        else if(item.getSt()==2){
            helper.setBackgroundRes(R.id.tv_code, R.mipmap.bg_keys_used_header);
            helper.setGone(R.id.iv_copy, false)
                    .setTextColor(R.id.tv_copy, Color.parseColor("#b9b9b9"));
            helper.setText(R.id.tv_state,"已使用");
        }else{
            helper.setBackgroundRes(R.id.tv_code, R.mipmap.bg_keys_used_header);
            helper.setGone(R.id.iv_copy, false)
                    .setTextColor(R.id.tv_copy, Color.parseColor("#b9b9b9"));
            helper.setText(R.id.tv_state,"已过期");
        }
    }

}
