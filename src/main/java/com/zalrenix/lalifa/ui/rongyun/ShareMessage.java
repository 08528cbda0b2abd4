/*
 * Defines an io.rong IM message type that carries content, extra and the sender's user info.
 * encode writes them as UTF-8 JSON under the keys user, content and extra, and the byte[]
 * constructor reads that JSON back. writeToParcel and the Parcel constructor copy content and
 * extra, in that order, for passing between Android components.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A post shared in chat: content is ShareBean JSON (the post id), in the same layout as GiftMessage.
 */
@MessageTag(value = "AC:ShareMsg", flag = 3)
@SuppressLint("ParcelCreator")
public class ShareMessage extends MessageContent implements Parcelable {

    private String content;
    private String extra;

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public ShareMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public static ShareMessage obtain(String content, String extra) {
        return new ShareMessage(content, extra);
    }

    /**
     * Reads content then extra, the same order writeToParcel writes them. User info does not
     * travel through the parcel.
     */
    public ShareMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    public ShareMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            // optString with a null fallback gives null for a missing key, not an empty string.
            content = jsonObject.optString("content", null);
            extra = jsonObject.optString("extra", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            // A malformed payload is only logged. Fields not yet read stay null, and the
            // constructor does not throw.
            RLog.e("ShareMessage", "decode " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt skips null values. A missing user info or a null extra therefore adds no key,
            // and decoding then leaves that part null.
            jsonObj.putOpt("user", getJSONUserInfo());
            jsonObj.putOpt("content", content);
            jsonObj.putOpt("extra", extra);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("ShareMessage", "encode " + e.getMessage());
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareMessage> CREATOR = new Creator<ShareMessage>() {
        @Override
        public ShareMessage createFromParcel(Parcel source) {
            return new ShareMessage(source);
        }

        @Override
        public ShareMessage[] newArray(int size) {
            return new ShareMessage[size];
        }
    };
}
