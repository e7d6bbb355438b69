package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (billing, not rebuilt): every payment answers unpaid
 * (resultStatus 6001, cancelled) unless a test's own call sets another status.
 */
public class PayTask {
    private static String sResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Test only: the status the next payments answer, e.g. "9000". */
    public static void setResultStatus(String status) {
        sResultStatus = status;
    }

    /**
     * Ignores orderInfo and showLoading and answers at once, unlike Alipay's SDK, whose payV2 runs
     * the payment and waits for its end.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(sResultStatus) ? "用户中途取消" : "");
        return result;
    }
}
