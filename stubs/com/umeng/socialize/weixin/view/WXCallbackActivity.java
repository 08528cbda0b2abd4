/* Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize, not served here): the WeChat callback entry that
 * lalifa's wxapi.WXEntryActivity extends. No WeChat app delivers results here, so it closes at once. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
