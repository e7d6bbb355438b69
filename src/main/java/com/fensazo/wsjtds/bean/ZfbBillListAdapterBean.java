package com.fensazo.wsjtds.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One month of the Alipay bill list: its "yyyy年MM月" label, the month's income and spending
 * totals, and its bills.
 */
public class ZfbBillListAdapterBean {
    private String _time;
    /**
     * Both totals start at 0 and only grow through Add and Rdu; nothing here resets them.
     */
    private float _add;
    private float _rdu;
    /**
     * Never null. addBean appends, so the bills stay in the order they were added.
     */
    private List<ZfbBillBean> _datainfos = new ArrayList<>();

    public String get_time() {
        return _time;
    }

    public void set_time(String _time) {
        this._time = _time;
    }

    public float get_add() {
        return _add;
    }

    public float get_rdu() {
        return _rdu;
    }

    public List<ZfbBillBean> get_datainfos() {
        return _datainfos;
    }

    public void addBean(ZfbBillBean bean) {
        _datainfos.add(bean);
    }

    /**
     * Adds to the month's income.
     */
    public void Add(float charge) {
        _add += charge;
    }

    /**
     * Adds to the month's spending.
     */
    public void Rdu(float charge) {
        _rdu += charge;
    }
}
