package com.fensazo.wsjtds.util;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

/**
 * Reads the server's switches from the cached config.
 */
public class SwitchUtils {

    /**
     * True when the switch with this code has val1 1; def when the config does not list it.
     */
    public static boolean isOpenSwitch(String code, boolean def) {
        // The first entry with a matching code decides. A val1 other than 1, such as 0 or 2, gives
        // false.
        for (Swt swt : DataSaveUtils.getInstance().getSwt()) {
            if (code.equals(swt.getCode())) {
                return swt.getVal1() == 1;
            }
        }
        return def;
    }
}
