package com.fensazo.wsjtds.model;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wsjtds.constant.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the latest server config for this run and checks the VIP against its expiry time.
 */
public class AppDataModel {
    private static AppDataModel instance;
    private UpdateBean updateBean;

    public static synchronized AppDataModel getInstance() {
        if (instance == null) {
            instance = new AppDataModel();
        }
        return instance;
    }

    public void saveUpdate(UpdateBean updateBean) {
        this.updateBean = updateBean;
    }

    /**
     * True when the user has no VIP, the server marks it out, or its time has passed; then
     * Constants.isout is set as well.
     */
    public boolean IsVipOutOffTime() {
        // This run's server config comes first. The saved VIP is used only before the server has
        // answered, even if that config holds no VIP.
        Vip vip = updateBean != null ? updateBean.getVip() : DataSaveUtils.getInstance().getVip();
        boolean out = vip == null || vip.isIsout() || isPassed(vip.getTime());
        if (out) {
            // Only ever set to true here; a valid VIP does not clear it.
            Constants.isout = true;
        }
        return out;
    }

    private boolean isPassed(String time) {
        // Tries the full time first, then a bare date. A bare date counts as midnight at the start
        // of that day in the default time zone.
        for (String format : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                Date end = new SimpleDateFormat(format, Locale.CHINA).parse(time);
                return end.getTime() < System.currentTimeMillis();
            } catch (ParseException | NullPointerException e) {
                // try the next format
            }
        }
        // A null or unreadable time counts as not passed.
        return false;
    }
}
