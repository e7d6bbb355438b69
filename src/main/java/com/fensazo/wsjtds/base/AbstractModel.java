package com.fensazo.wsjtds.base;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the data models: a cached list of one entity's rows that each mutator changes together
 * with the database. Models that set dao and override getId use the storage written here; others
 * (WxChangeListModel) override the methods.
 */
public abstract class AbstractModel<T> {
    protected Context context;
    protected List<T> datas;
    protected AbstractDao<T, Long> dao;

    /** The stored id of a bean, for models that use the storage written here. */
    protected Long getId(T bean) {
        // With this default null, GetDataByID finds nothing, so Addbean always appends, Update
        // does nothing and deletes do nothing.
        return null;
    }

    protected void initDatas() {
        // dao must be set before this runs. Until then datas is null and every mutator throws.
        datas = new ArrayList<>(dao.loadAll());
    }

    public List<T> GetDatas() {
        return datas;
    }

    /** Replaces the stored bean with the same id; a bean not stored yet is ignored. */
    public void Update(T bean) {
        if (bean != null && GetDataByID(getId(bean)) != null) {
            Addbean(bean);
        }
    }

    /** Inserts a new bean (its id is assigned), or replaces the stored one with the same id. */
    public void Addbean(T bean) {
        if (bean != null) {
            T old = GetDataByID(getId(bean));
            dao.insertOrReplace(bean);
            if (old != null) {
                // The replaced bean keeps its place in the list; a new bean goes to the end.
                datas.set(datas.indexOf(old), bean);
            } else {
                datas.add(bean);
            }
        }
    }

    public void DeleteBean(T bean) {
        if (bean != null) {
            DeleteBeanById(getId(bean));
        }
    }

    public void DeleteBeanById(Long id) {
        T bean = GetDataByID(id);
        if (bean != null) {
            // Cache and database are changed together, so both stay in step.
            datas.remove(bean);
            dao.deleteByKey(id);
        }
    }

    /** Returns null when no cached bean has this id. */
    public T GetDataByID(Long id) {
        if (id != null) {
            for (T bean : datas) {
                // The id is on the left, so a cached bean whose id is still null is skipped
                // instead of throwing.
                if (id.equals(getId(bean))) {
                    return bean;
                }
            }
        }
        return null;
    }

    public void deleteAllBean() {
        dao.deleteAll();
        datas.clear();
    }
}
