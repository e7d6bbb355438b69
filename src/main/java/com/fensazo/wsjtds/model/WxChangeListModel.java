/*
 * Keeps change records loaded from the database in the inherited datas list and mirrors each list
 * change to the database through SQLdaoManager, matching records by _id. getReplaceByDateDatas
 * returns a copy sorted newest first. getPreviewDatas walks that order and groups records into
 * per-month buckets that total the incoming and outgoing charges. One shared instance is created
 * by getInstance, and its constructor loads the list once.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.WxChangeBean;
import com.fensazo.wsjtds.bean.WxChangelistAdapterBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class WxChangeListModel extends AbstractModel<WxChangeBean> {
    private static WxChangeListModel instance;

    private WxChangeListModel(Context context) {
        // context is inherited from AbstractModel; the first caller's context is the one kept.
        this.context = context;
        initDatas();
    }

    public static WxChangeListModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxChangeListModel.class) {
                if (instance == null) {
                    instance = new WxChangeListModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void initDatas() {
        // A null query result becomes an empty list, so the later loops always have a list to
        // iterate.
        datas = SQLdaoManager.queryAllChangeListBean();

        if (datas == null){
            datas = new ArrayList<>();
        }
    }

    @Override
    public void Update(WxChangeBean bean) {
        // Only replaces an existing record: a bean whose _id is not in the list is neither added
        // nor written.
        if (bean != null){
            for (WxChangeBean b:datas) {
                if (bean.get_id().equals(b.get_id())){
                    // set is not a structural change, so the for-each loop is not disturbed, and
                    // the loop stops at the first match.
                    datas.set(datas.indexOf(b),bean);
                    SQLdaoManager.update(bean);
                    break;
                }
            }
        }
    }

    @Override
    public void Addbean(WxChangeBean bean) {
        if (bean != null){
            try {
                for (WxChangeBean b:datas) {
                    // Objects.equals also matches two null ids. Unlike Update, a record that is
                    // not found is appended to the list and inserted into the database.
                    if (Objects.equals(bean.get_id(), b.get_id())){
                        datas.set(datas.indexOf(b),bean);
                        SQLdaoManager.update(bean);
                        return;
                    }
                }
                datas.add(bean);
                SQLdaoManager.insert(bean);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void DeleteBean(WxChangeBean bean) {
        if (bean != null){
            // Delegates by _id, so the stored record with the same _id is removed, which need not
            // be this same object.
            DeleteBeanById(bean.get_id());
        }
    }

    @Override
    public void DeleteBeanById(Long id) {
        if (id != null){
            for (WxChangeBean bean: datas) {
                if (Objects.equals(bean.get_id(), id)){
                    // The break ends the for-each right after remove, because continuing over a
                    // structurally modified list can throw ConcurrentModificationException.
                    datas.remove(bean);
                    SQLdaoManager.deleteWxChangeBean(id);
                    break;
                }
            }
        }
    }

    @Override
    public WxChangeBean GetDataByID(Long id) {
        for (WxChangeBean bean:datas) {
            if (Objects.equals(bean.get_id(), id)){
                return bean;
            }
        }
        return null;
    }

    @Override
    public void deleteAllBean() {
        // Clears the database table first, then the in-memory list.
        SQLdaoManager.deleteAllWxChangeBean();
        datas.clear();
    }

    public List<WxChangeBean> getReplaceByDateDatas(){
        // Sorts a copy, so the shared list keeps its insertion order.
        List<WxChangeBean> datas = new ArrayList<>();
        datas.clear();
        datas.addAll(this.datas);
        // Times must match yyyy-MM-dd HH:mm:ss; a pair that fails to parse is logged and left
        // unswapped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (int x = 0;x<datas.size();x++){
            for (int y = x+1;y<datas.size();y++){
                try {
                    // Exchange sort: any later record newer than position x is swapped in, so
                    // after pass x the newest remaining record sits at x. For example, times
                    // 10:00, 12:00, 11:00 become 12:00, 10:00, 11:00 after pass 0 and 12:00,
                    // 11:00, 10:00 after pass 1.
                    if (format.parse(datas.get(x).getTime()).before(format.parse(datas.get(y).getTime()))){
                        Collections.swap(datas,x,y);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return datas;
    }


    public List<WxChangelistAdapterBean> getPreviewDatas(){
        List<WxChangelistAdapterBean> months = new ArrayList<>();
        List<WxChangeBean> datas = getReplaceByDateDatas();
        // Bucket labels use the yyyy年M月 pattern, so months have no leading zero.
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        // The minute-precision pattern still accepts the stored times that include seconds,
        // because parse(String) stops after the minutes and ignores the trailing text.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        String lastMonth="";
        WxChangelistAdapterBean newbean=null;
        for (WxChangeBean wxChangeBean :datas) {
            try {

                Date date =timeFormat.parse(wxChangeBean.getTime());
                String month = monthFormat.format(date);
                // On a month change the finished bucket is stored and a new one started. The very
                // first record is handled below, because lastMonth is still empty.
                if (!month.equals(lastMonth)){
                    if (!lastMonth.equals("")){
                        months.add(newbean);
                        newbean = new WxChangelistAdapterBean();
                        newbean.set_time(month);
                    }
                }

                if (newbean == null){
                    newbean = new WxChangelistAdapterBean();
                    newbean.set_time(month);
                }
                newbean.addBean(wxChangeBean);
                // Incoming records (getIsget true) add their charge and the others go through Rdu.
                // Float.valueOf throws NumberFormatException on a non-numeric charge, and the
                // ParseException catch does not stop it.
                if (wxChangeBean.getIsget()){
                    newbean.Add(Float.valueOf(wxChangeBean.getCharge()));
                }else {
                newbean.Rdu(Float.valueOf(wxChangeBean.getCharge()));
                }
                lastMonth = month;

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Stores the last open bucket; with no records newbean stays null and an empty list is
        // returned.
        if (newbean != null){
            months.add(newbean);
        }
        return months;
    }


}
