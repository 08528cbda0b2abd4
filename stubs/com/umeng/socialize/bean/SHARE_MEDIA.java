/* Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, not served here): the platforms lalifa signs in with. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ
}
