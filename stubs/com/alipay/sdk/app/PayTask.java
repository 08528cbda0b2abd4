/* Stand-in for Alipay SDK's PayTask (com.alipay.sdk, not served here): only the members lalifa calls.
 * Billing is not rebuilt: every payment answers unpaid ("6001", user cancelled) unless a test sets the next answer. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResult;

    public PayTask(Activity activity) { }

    /** Only for tests: the resultStatus the next payV2 call answers (e.g. "9000"); null restores "unpaid". */
    public static void setTestResult(String resultStatus) { testResult = resultStatus; }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = testResult != null ? testResult : "6001";
            testResult = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? String.valueOf(orderInfo) : "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        return result;
    }
}
