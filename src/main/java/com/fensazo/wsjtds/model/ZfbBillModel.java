/*
 * Keeps the cached Alipay bill rows and turns them into month groups for the bill list.
 * getPreviewDatas copies the cache and sorts it newest first by its time string. It then walks the
 * list once, opening a new group whenever the formatted month changes, and adds each bill and its
 * charge to the current group. Because the list is sorted, all bills of one month sit next to each
 * other, so that month forms one group.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.ZfbBillBean;
import com.fensazo.wsjtds.bean.ZfbBillListAdapterBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Cache of the Alipay bill rows (ZfbBillBean), and their month groups for the bill list.
 */
public class ZfbBillModel extends AbstractModel<ZfbBillBean> {
    private static ZfbBillModel instance;

    private ZfbBillModel(Context context) {
        this.context = context;
        dao = BaseApplication.getDaoInstant().getZfbBillBeanDao();
        initDatas();
    }

    public static ZfbBillModel getInstance(Context context) {
        if (instance == null) {
            synchronized (ZfbBillModel.class) {
                if (instance == null) {
                    instance = new ZfbBillModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected Long getId(ZfbBillBean bean) {
        return bean.get_id();
    }

    /**
     * Newest first, grouped by "yyyy年MM月". A month sums the charges of its open bills: bill_type 0
     * as income, 2, 3 and 5 as spending; closed bills ("交易关闭") and other types count for none.
     */
    public List<ZfbBillListAdapterBean> getPreviewDatas() {
        // The sort runs on a copy, so the cached datas keep their own order.
        List<ZfbBillBean> bills = new ArrayList<>(datas);
        // "yyyy-MM-dd HH:mm" strings sort as their times do.
        Collections.sort(bills, (a, b) -> b.getTime().compareTo(a.getTime()));
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        List<ZfbBillListAdapterBean> months = new ArrayList<>();
        ZfbBillListAdapterBean month = null;
        for (ZfbBillBean bill : bills) {
            try {
                // A time that does not parse throws before the bill is grouped, so that bill is
                // left out of every month.
                String time = monthFormat.format(timeFormat.parse(bill.getTime()));
                if (month == null || !month.get_time().equals(time)) {
                    month = new ZfbBillListAdapterBean();
                    month.set_time(time);
                    months.add(month);
                }
                // The bill joins its month before its charge is read. A charge that is not a
                // number therefore keeps the bill listed but adds nothing to either total.
                month.addBean(bill);
                if (!"交易关闭".equals(bill.getDeal_state())) {
                    // Types other than 0, 2, 3 and 5 match no case and change neither total.
                    switch (bill.getBill_type()) {
                        case 0:
                            month.Add(Float.valueOf(bill.getCharge()));
                            break;
                        case 2:
                        case 3:
                        case 5:
                            month.Rdu(Float.valueOf(bill.getCharge()));
                            break;
                    }
                }
            } catch (ParseException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return months;
    }
}
