/*
 * Defines the RongIM message content registered under tag "AC:Pictures", carrying a content string
 * and an extra string. ChatActivity1 builds it through obtain with a FlashBean JSON string as
 * content. encode turns it into UTF-8 JSON with user, mentionedInfo, content and extra, and the
 * byte[] constructor rebuilds it from those bytes. Inside the app it travels as a Parcel that
 * holds content and extra only.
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

@MessageTag(value = "AC:Pictures", flag = 3)
@SuppressLint("ParcelCreator")
public class FlashMessage extends MessageContent implements Parcelable {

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
    public FlashMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    /**
     * 把当前类中属性包装进 MessageContent 内部
     *
     * @param content
     * @param extra 附加信息
     * @return FlashMessage 消息内容
     */
    public static FlashMessage obtain(String content, String extra) {

        FlashMessage model = new FlashMessage(content,extra);

        return model;
    }

    public FlashMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    /**
     * Null data or undecodable bytes return early with every field null. Keys are applied one by
     * one and only when present, so a payload without "extra" keeps extra null, and a
     * JSONException partway leaves the later fields unset.
     */
    public FlashMessage(byte[] data) {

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
     * putOpt skips null values, so a null content or extra is left out of the JSON and decodes
     * back to null; user and mentioned info are written only when the base class has them.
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
     * Write order must match the Parcel constructor, which reads content and then extra; user and
     * mentioned info are not parcelled.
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
    public static final Parcelable.Creator<FlashMessage> CREATOR = new Parcelable.Creator<FlashMessage>() {

        @Override
        public FlashMessage createFromParcel(Parcel source) {
            return new FlashMessage(source);
        }

        @Override
        public FlashMessage[] newArray(int size) {
            return new FlashMessage[size];
        }
    };
}
