/*
 * Defines the RongIM message content registered under tag "AC:GiftMsg", with a content string and
 * an extra string and the same wire format as FlashMessage. obtain or the two-string constructor
 * builds it for sending. encode writes user, mentionedInfo, content and extra as UTF-8 JSON, and
 * the byte[] constructor reads that JSON back on receipt. The Parcel constructor and writeToParcel
 * carry content and extra between components.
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

@MessageTag(value = "AC:GiftMsg", flag = 3)
@SuppressLint("ParcelCreator")
public class GiftLiveMessage extends MessageContent implements Parcelable {

    /**
     * 消息内容
     */
    private String content;
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    /**
     * 消息标签
     */
    private String extra;
    public String getExtra() {
        return extra;
    }
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 构造函数
     *
     * @param content
     * @param extra
     */
    public GiftLiveMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    /**
     * 把当前类中属性包装进 MessageContent 内部
     *
     * @param content
     * @param extra 附加信息
     * @return GiftLiveMessage 消息内容
     */
    public static GiftLiveMessage obtain(String content, String extra) {

        GiftLiveMessage model = new GiftLiveMessage(content,extra);

        return model;
    }

    public GiftLiveMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    /**
     * Missing data or undecodable bytes return early with every field null; each key is applied
     * only if present, so a JSONException partway keeps the earlier values and leaves the later
     * fields unset.
     */
    public GiftLiveMessage(byte[] data) {

        String jsonStr = null;
        if (null == data) {
            RLog.e("ConversationFragment", "data is null ");

            return;
        }

        try {
            jsonStr = new String(data, "UTF-8");//将字节数组转换为json字符串
        } catch (UnsupportedEncodingException e1) {
            Log.e("ConversationFragment", "UnsupportedEncodingException ", e1);
        }

        if (null == jsonStr) {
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

    /**
     * A null content or extra is omitted by putOpt and decodes back to null; user and mentioned
     * info are added only when set.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try{
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());

            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }

            jsonObj.putOpt("content",getContent());
            jsonObj.putOpt("extra",getExtra());

        } catch (JSONException e) {
            RLog.e("ConversationFragment", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("ConversationFragment", "UnsupportedEncodingException ", e);

            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor: content first, extra second, and
     * swapping either side swaps the two fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getExtra());

    }

    /**
     * Lets Android recreate the message from a Parcel through that constructor; newArray only
     * allocates.
     */
    public static final Parcelable.Creator<GiftLiveMessage> CREATOR = new Parcelable.Creator<GiftLiveMessage>() {

        @Override
        public GiftLiveMessage createFromParcel(Parcel source) {
            return new GiftLiveMessage(source);
        }

        @Override
        public GiftLiveMessage[] newArray(int size) {
            return new GiftLiveMessage[size];
        }
    };
}
