/*
 * Copies resultStatus and result out of an Alipay pay result map. Unlike AuthResult, it never
 * strips braces.
 */
package com.zalrenix.lalifa.pay.alipay;

import java.util.Map;

/** Alipay pay result map: resultStatus ("9000" = paid) and the result string. */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // With a null map, both getters return null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
