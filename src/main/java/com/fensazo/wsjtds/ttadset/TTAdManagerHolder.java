package com.fensazo.wsjtds.ttadset;

/**
 * Settings handed to the ad SDK.
 */
public class TTAdManagerHolder {

    /**
     * The personalised-ads setting as the SDK's data JSON: type "1" allows them, "0" turns them off.
     */
    public static String getData(String type) {
        // getData("0") gives [{"name":"personal_ads_type","value":"0"}].
        return "[{\"name\":\"personal_ads_type\",\"value\":\"" + type + "\"}]";
    }
}
