/* Stand-in for Alipay SDK's AuthTask (com.alipay.sdk, not served here): only the members lalifa calls.
 * Sign-in is a service not rebuilt here: authV2 grants this device's stand-in Alipay account, whose id derives
 * from system property lalifa.oauth.account (default "device-account"). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) { }

    /**
     * infoStr is ignored here; the real SDK opens Alipay with it.
     */
    public Map<String, String> authV2(String infoStr, boolean showLoading) {
        String account = System.getProperty("lalifa.oauth.account", "device-account");
        String id = UUID.nameUUIDFromBytes(("alipay:" + account).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + id + "&user_id=" + id);
        result.put("memo", "");
        return result;
    }
}
