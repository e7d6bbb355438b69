/*
 * Collects WxChangeBean records under one time label and keeps two float totals that callers grow
 * through Add and Rdu. Nothing in this class ties the totals to the records, so a caller that adds
 * a record must update the matching total itself, or the sums will drift from the list.
 */
package com.fensazo.wsjtds.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups one month's WxChangeBean records with running totals of income and spending for that
 * month.
 */
public class WxChangelistAdapterBean {

    private List<WxChangeBean> _datainfos;//每日的 数据

    private float _add;//增加的收入

    private float _rdu;//减少的支出

    private String _time;

    public WxChangelistAdapterBean() {

        _datainfos=new ArrayList<>();

        _add = 0;

        _rdu = 0;

        _time="";

    }

    /**
     * Adds to the running total instead of replacing it, whereas set_add overwrites it.
     */
    public void Add(float add){
        _add += add;
    }

    public void Rdu(float rdu){
        _rdu += rdu;
    }

    public String get_time() {
        return _time;
    }

    public void set_time(String _time) {
        this._time = _time;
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

    public List<WxChangeBean> get_datainfos() {
        return _datainfos;
    }

    public void set_datainfos(List<WxChangeBean> _datainfos) {
        this._datainfos = _datainfos;
    }

    /**
     * Recreates the list if set_datainfos left it null, so adding never fails on a null list.
     */
    public void addBean(WxChangeBean bean){
        if(_datainfos==null){
            _datainfos=new ArrayList<>();
        }
        _datainfos.add(bean);
    }
}
