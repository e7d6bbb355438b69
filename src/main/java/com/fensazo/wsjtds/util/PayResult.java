/*
 * Copies only the resultStatus entry out of the map. A null map or a missing key leaves it null.
 */
package com.fensazo.wsjtds.util;

import java.util.Map;

/**
 * Alipay's payV2 result: resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
