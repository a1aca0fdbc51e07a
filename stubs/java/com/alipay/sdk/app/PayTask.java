// Stand-in for the Alipay SDK: no payment is made; payV2 answers as if the user cancelled (resultStatus 6001, never 9000) and records the order string (getLastOrderInfo()).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }

    /** The last order string passed to payV2, or null. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
