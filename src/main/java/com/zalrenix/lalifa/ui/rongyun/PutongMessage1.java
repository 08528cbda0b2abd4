/*
 * Carries a sender and receiver unique id pair, held in a GeneralBean, as RongCloud message
 * content under the tag "Rand:general". encode builds a JSON body from the base class's user and
 * mention info plus a "general" object made by getJSONGeneral. The byte[] constructor reverses
 * this through parseJsonToGeneral. For Parcel transfer, ParcelUtils writes and reads the whole
 * bean as one value, and CREATOR sends parcels to the Parcel constructor.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.zalrenix.lalifa.ui.rongyun.mode.GeneralBean;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rand:general
 */

@MessageTag(value = "Rand:general", flag = 3)
@SuppressLint("ParcelCreator")
public class PutongMessage1 extends MessageContent implements Parcelable {
    private GeneralBean general;

    public GeneralBean getGeneral() {
        return general;
    }

    public void setGeneral(GeneralBean general) {
        this.general = general;
    }

    public PutongMessage1(GeneralBean general) {
        this.general = general;

    }

    public PutongMessage1() {
    }

    /**
     * 写入 Parcel 结构。
     *
     * @param dest 写入的 Parcel。
     * @param flags 数据写入的模式。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The bean goes in as a single entry, so the Parcel constructor must read exactly one
        // GeneralBean back.
        ParcelUtils.writeToParcel(dest, getGeneral());//该类为工具类，对消息中属性进行序列化
    }

    /**
     * Returns a message with no bean; unless setGeneral is called before encode, no "general" key
     * is written.
     */
    public static PutongMessage1 obtain() {
        return new PutongMessage1();

    }

    public PutongMessage1(byte[] data) {
        String jsonStr = null;
        // With null data nothing is parsed and getGeneral stays null.
        if (data == null) {
            RLog.e("ConversationFragment", "data is null ");
            return;
        }

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e("ConversationFragment", "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            Log.e("ConversationFragment", "jsonStr is null ");
            return;
        }

        // On a JSON error the remaining keys are skipped, while fields set earlier keep their
        // values.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

            if (jsonObj.has("general")) {
                RLog.e("ConversationFragment", "general");
                setGeneral(parseJsonToGeneral(jsonObj.getJSONObject("general")));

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

            // Because of this check, encode never reaches getJSONGeneral's null branch.
            if (getGeneral() != null)
                jsonObj.putOpt("general", getJSONGeneral());


        } catch (JSONException e) {
            RLog.e("ConversationFragment", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        // Reached only when UTF-8 is reported unsupported; the exception is dropped without
        // logging.
        return null;
    }



    public static final Creator<PutongMessage1> CREATOR = new Creator<PutongMessage1>() {

        @Override
        public PutongMessage1 createFromParcel(Parcel source) {
            return new PutongMessage1(source);
        }

        @Override
        public PutongMessage1[] newArray(int size) {
            return new PutongMessage1[size];
        }
    };

    /**
     * 自定消息描述与数据结构的转换方法 JSONObject >> Object
     * @param moduleObj 传递进来的JSON对象
     * @return
     */
    public GeneralBean parseJsonToGeneral(JSONObject moduleObj) {
        // optString returns an empty string for a missing key, so {"to_unique_id":"b"} gives a
        // bean with from "" and to "b".
        String from_unique_id = moduleObj.optString("from_unique_id");
        String to_unique_id = moduleObj.optString("to_unique_id");
      return new GeneralBean(from_unique_id,to_unique_id);
    }
    /**
     * 自定消息描述与数据结构的转换方法 Object >> JSONObject
     * @return
     */
    public JSONObject getJSONGeneral() {
        if (getGeneral() != null) {
            JSONObject jsonObj = new JSONObject();
            // Android's JSONObject.put removes the key for a null value, so a null id is absent
            // from the output and parses back as an empty string.
            try {
                jsonObj.put("from_unique_id", getGeneral().getFrom_unique_id());
                jsonObj.put("to_unique_id", getGeneral().getTo_unique_id());
            } catch (JSONException e) {
                RLog.e("MessageContent", "JSONException " + e.getMessage());
            }
            // If put throws, the object is returned with whatever ids were added before the
            // failure.
            return jsonObj;
        }
        return null;
    }
    public PutongMessage1(Parcel in) {
        //注意此处的读取顺序需要与writeToParcel()中一致
        setGeneral( ParcelUtils.readFromParcel(in,GeneralBean.class));
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
