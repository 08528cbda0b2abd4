/* Stand-in for RongCloud IM's MessageContent (not served here): only the members lalifa calls. A type
 * is encoded to JSON bytes by encode() and rebuilt by its (byte[]) constructor. */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("id", userInfo.getUserId());
            o.putOpt("name", userInfo.getName());
            o.putOpt("portrait", userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
        } catch (JSONException ignored) {
        }
        return o;
    }

    public UserInfo parseJsonToUserInfo(JSONObject o) {
        String p = o.optString("portrait", "");
        return new UserInfo(o.optString("id"), o.optString("name"), p.isEmpty() ? null : Uri.parse(p));
    }

    /**
     * Gives an empty object whenever a MentionedInfo was set, unlike RongCloud, which writes the
     * mention type and the mentioned user ids.
     */
    public JSONObject getJsonMentionInfo() {
        return mentionedInfo == null ? null : new JSONObject();
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject o) {
        return new MentionedInfo();
    }
}
