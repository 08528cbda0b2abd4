/*
 * Defines a custom chat message type that carries two strings, content and extra, and converts
 * them to and from the forms the messaging library moves around. encode turns the fields, plus any
 * sender and mention info, into UTF-8 JSON. The byte[] constructor reads that JSON back, so the
 * two must agree on the keys "user", "mentionedInfo", "content" and "extra". writeToParcel and the
 * Parcel constructor pass content and extra between Android components, and CREATOR connects that
 * constructor to the Parcelable machinery.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the messaging library uses to match an incoming payload to this
 * class.
 */
@MessageTag(value = "AC:GiftMsg", flag = 3)
@SuppressLint("ParcelCreator")
public class GiftMessage extends MessageContent implements Parcelable {

    /**
     * The providers in this package parse this string as JSON into their own beans, such as
     * GiftBean.
     */
    private String content;
    private String extra;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public GiftMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public static GiftMessage obtain(String content, String extra) {
        return new GiftMessage(content, extra);
    }

    /**
     * Reads content and then extra, the same order writeToParcel writes them. Swapping the order
     * on either side would put each value into the other field.
     */
    public GiftMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes the bytes produced by encode. Null data, undecodable bytes or invalid JSON are only
     * logged, and the fields stay null. A key missing from the JSON also leaves its field
     * untouched, so a payload holding only "content" ends with extra null.
     */
    public GiftMessage(byte[] data) {
        if (data == null) {
            RLog.e("ConversationFragment", "data is null ");
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("ConversationFragment", "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            Log.e("ConversationFragment", "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e("ConversationFragment", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            jsonObj.putOpt("content", getContent());
            jsonObj.putOpt("extra", getExtra());
        } catch (JSONException e) {
            RLog.e("ConversationFragment", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("ConversationFragment", "UnsupportedEncodingException ", e);
        }

        return null;
    }

    public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>() {

        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
