package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Region;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's SDK cache of the server's config: keeps the last UpdateBean as JSON in
 * the SDK preferences and reads its parts back.
 */
public class DataSaveUtils {
    private static final String KEY = "gt_update";
    private static DataSaveUtils sInstance;
    private final Gson mGson = new Gson();

    public static synchronized DataSaveUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DataSaveUtils();
        }
        return sInstance;
    }

    public void saveAppData(UpdateBean bean) {
        SpUtils.getInstance().putString(KEY, mGson.toJson(bean));
    }

    /** The cached config, or null before the first reply. */
    public UpdateBean getUpdate() {
        String json = SpUtils.getInstance().getString(KEY, null);
        return json == null ? null : mGson.fromJson(json, UpdateBean.class);
    }

    public Vip getVip() {
        UpdateBean bean = getUpdate();
        return bean == null ? null : bean.getVip();
    }

    public boolean isVip() {
        Vip vip = getVip();
        return vip != null && !vip.isIsout();
    }

    public List<Swt> getSwt() {
        UpdateBean bean = getUpdate();
        return bean == null || bean.getSwt() == null ? new ArrayList<>() : bean.getSwt();
    }

    public List<Region> getAllRegions() {
        UpdateBean bean = getUpdate();
        return bean == null || bean.getRegion() == null ? new ArrayList<>() : bean.getRegion();
    }

    public String getIp() {
        UpdateBean bean = getUpdate();
        return bean == null ? null : bean.getIp();
    }

    public String getContractNum() {
        UpdateBean bean = getUpdate();
        return bean == null || bean.getContract() == null ? null : bean.getContract().getNum();
    }
}
