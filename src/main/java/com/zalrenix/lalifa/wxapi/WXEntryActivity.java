/*
 * Entry activity for WeChat callbacks, taking all handling from Umeng's WXCallbackActivity.
 */
package com.zalrenix.lalifa.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {}
