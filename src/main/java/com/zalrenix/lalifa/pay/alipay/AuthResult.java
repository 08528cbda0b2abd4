/*
 * Wraps the map returned by an Alipay auth call and can optionally strip one pair of braces from
 * each of the two values it reads.
 */
package com.zalrenix.lalifa.pay.alipay;

import java.util.Map;

/** Alipay auth result map: resultStatus ("9000" = granted) and the result string. */
public class AuthResult {
    private String resultStatus;
    private String result;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves both fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = strip(rawResult.get("resultStatus"), removeBrackets);
        result = strip(rawResult.get("result"), removeBrackets);
    }

    private static String strip(String value, boolean removeBrackets) {
        if (!removeBrackets || value == null) {
            return value;
        }
        // Each brace is removed on its own: "{9000}" becomes "9000", "{abc" becomes "abc" and
        // "abc}" becomes "abc".
        String v = value.startsWith("{") ? value.substring(1) : value;
        return v.endsWith("}") ? v.substring(0, v.length() - 1) : v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
