package com.fensazo.wsjtds.bean;

import java.util.List;

/**
 * One month of the WeChat bill list: its records and its income and spending totals.
 */
public class WxPaylistAdapterBean {
    private List<WxChangeBean> _datainfos;
    /**
     * Total of the month's income records; _rdu is the total of its spending.
     */
    private float _add;//收入
    private float _rdu;//支出
    /**
     * Labels the month these records belong to.
     */
    private String _time;

    public List<WxChangeBean> get_datainfos() {
        return _datainfos;
    }

    public void set_datainfos(List<WxChangeBean> _datainfos) {
        this._datainfos = _datainfos;
    }

    public float get_add() {
        return _add;
    }

    public void set_add(float _add) {
        this._add = _add;
    }

    public float get_rdu() {
        return _rdu;
    }

    public void set_rdu(float _rdu) {
        this._rdu = _rdu;
    }

    public String get_time() {
        return _time;
    }

    public void set_time(String _time) {
        this._time = _time;
    }
}
