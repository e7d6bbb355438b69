/*
 * Shows a list of Gds items as rows, each with a name, a price and up to two tap targets. Each tap
 * reports back through OnItemClick with a code and the row position. ButterKnife binds each row's
 * views in ViewHolder. onBindViewHolder fills them from the list and reads shared config from
 * Constants.updateBean to decide whether the second tap target appears. Only the first row shows
 * the extra image.
 */
package com.fensazo.wsjtds.zt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.beans.Config;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;

import java.util.ArrayList;
import java.util.List;

public class VIPListAdapter1 extends RecyclerView.Adapter<VIPListAdapter1.ViewHolder> {

    /**
     * The list passed in is used as is, not copied, and is never null after construction.
     */
    private List<Gds> dates;
    private List<Integer> hy;
    private LayoutInflater inflater;
    private Context context;

    private OnItemClick onItemClick;

    public VIPListAdapter1(Context context, List<Gds> dates, OnItemClick onItemClick) {
        this.context = context;
        this.dates = dates;
        // A null list becomes empty, so getItemCount returns 0 instead of throwing.
        if (this.dates == null) {
            this.dates = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public VIPListAdapter1.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = inflater.inflate(R.layout.item_vip_list_layout, null);
        VIPListAdapter1.ViewHolder holder = new VIPListAdapter1.ViewHolder(convertView);


        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Gds gds = dates.get(i);

        if (i != 0) {

            viewHolder.viewTopline.setVisibility(View.VISIBLE);

        } else {

            viewHolder.viewTopline.setVisibility(View.VISIBLE);

        }

        viewHolder.tvGdName.setText(gds.getName());
        // The price text is a fixed label, then the ¥ sign, then getPrice as returned.
        String description = "支付宝价格：¥" + gds.getPrice();
        viewHolder.tvPricess.setText(description);
        // The lambda captures i from this bind, so a tap reports code 1 with the position the row
        // had when it was last bound.
        viewHolder.zfbZhifu.setOnClickListener(view -> {
            onItemClick.OnClick(1, i);
        });

        Config config = Constants.updateBean.getConfig();
        // The second option shows only when config exists, its wxid is non-empty, and the item's
        // payway contains "1". contains is a substring test, so payway "0,1" shows the option and
        // "2" hides it.
        if (config != null && !TextUtils.isEmpty(config.getWxid())) {

            if (config.getWxid().length() > 0) {


                if (dates.get(i).getPayway().contains("1")) {
                    viewHolder.wxZhifu.setVisibility(View.VISIBLE);
                    viewHolder.wxPricess.setText("微信价格：¥" + dates.get(i).getXwprice());
                    // Reports code 2 with the position, which separates this tap from the code-1
                    // tap.
                    viewHolder.wxKaitong.setOnClickListener(view -> {
                        onItemClick.OnClick(2, i);
                    });
                } else {
                    // Set to GONE in each failing branch because holders are reused; a row that
                    // earlier showed the option would otherwise keep showing it.
                    viewHolder.wxZhifu.setVisibility(View.GONE);
                }
            } else {
                viewHolder.wxZhifu.setVisibility(View.GONE);
            }
        } else {
            viewHolder.wxZhifu.setVisibility(View.GONE);
        }

        // The ternary sets the image on every bind, so only position 0 shows it even after holders
        // are recycled.
        viewHolder.mVipHotTjIv.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_topline)
        View viewTopline;
        @BindView(R.id.tv_gd_name)
        TextView tvGdName;
        @BindView(R.id.tv_pricess)
        TextView tvPricess;
        @BindView(R.id.cl_allview)
        LinearLayout clAllview;
        @BindView(R.id.zfb_zhifu)
        LinearLayout zfbZhifu;
        @BindView(R.id.wx_pricess)
        TextView wxPricess;
        @BindView(R.id.wx_bt_kaitong)
        TextView wxKaitong;
        @BindView(R.id.wx_zhifu)
        LinearLayout wxZhifu;

        @BindView(R.id.vip_hot_tj_iv)
        ImageView mVipHotTjIv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated
            // VIPListAdapter1$ViewHolder_ViewBinding; a missing id throws here, when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callback for row taps: where is 1 from the zfbZhifu row and 2 from the wxKaitong view, and
     * position is the index into the adapter's list.
     */
    public interface OnItemClick {

        public void OnClick(int where, int position);

    }
}
