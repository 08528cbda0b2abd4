/*
 * Wraps a sender and receiver unique id pair as a custom RongCloud media message under the tag
 * "Rand:general". The ids live in the inner General object. encode nests them under "general",
 * next to the base class's user and mention info, and the byte[] constructor reads that JSON back.
 * For Parcel transfer, writeToParcel and the Parcel constructor carry only the two ids, from first
 * and then to. CREATOR sends incoming parcels to that constructor.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.message.MediaMessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rand:general
 */

@MessageTag(value = "Rand:general", flag = 3)
@SuppressLint("ParcelCreator")
public class PutongMessage extends io.rong.message.MediaMessageContent {
    private General general;

    public General getGeneral() {
        return general;
    }

    public void setGeneral(General general) {
        this.general = general;
    }

    /**
     * General is a non-static inner class, so code outside PutongMessage needs an existing message
     * to create one, as in msg.new General().
     */
    public class General {
        private  String from_unique_id;;
        private  String to_unique_id;;

        public String getFrom_unique_id() {
            return from_unique_id;
        }

        public void setFrom_unique_id(String from_unique_id) {
            this.from_unique_id = from_unique_id;
        }

        public String getTo_unique_id() {
            return to_unique_id;
        }

        public void setTo_unique_id(String to_unique_id) {
            this.to_unique_id = to_unique_id;
        }
    }

    public PutongMessage() {
    }

    public PutongMessage(General general) {
        this.general = general;

    }

    /**
     * The given General may be null, in which case encode writes no "general" key.
     */
    public static PutongMessage obtain(General general) {
        return new PutongMessage(general);

    }
    /**
     * Reads in the order writeToParcel writes, from id and then to id; a General is created here
     * even when the written one was null.
     */
    public PutongMessage(Parcel in) {
        general = new General();
        getGeneral().setFrom_unique_id( ParcelUtils.readFromParcel(in));
        getGeneral().setTo_unique_id( ParcelUtils.readFromParcel(in));
    }

    public PutongMessage(byte[] data) {
        String jsonStr = null;
        // With a null payload nothing is parsed and getGeneral stays null.
        if (data == null) {
            RLog.e("ConversationFragment", "data is null ");
            return;
        }

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e("ConversationFragment", "UnsupportedEncodingException ", e1);
        }

        // Reached only when UTF-8 decoding threw; the message is then left without any parsed
        // fields.
        if (jsonStr == null) {
            Log.e("ConversationFragment", "jsonStr is null ");
            return;
        }

        // A JSON error stops parsing at that point, but user or mention info set before it stays
        // on the message.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

            if (jsonObj.has("general")) {
               General general = new General();
                JSONObject general1 = jsonObj.getJSONObject("general");
                // optString gives an empty string for a missing key, so
                // {"general":{"from_unique_id":"a"}} yields from "a" and to "".
                general.setFrom_unique_id(general1.optString("from_unique_id"));
                general.setTo_unique_id(general1.optString("to_unique_id"));
                setGeneral(general);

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

            // The two ids are nested under "general", where the decoding constructor reads them.
            General general1=getGeneral();
            // putOpt skips null values, so a General with a null to id encodes as
            // {"from_unique_id":"a"} and decodes back with to as an empty string.
            if (general1 != null) {
                JSONObject general = new JSONObject();
                general.putOpt("from_unique_id", general1.getFrom_unique_id());
                general.putOpt("to_unique_id", general1.getTo_unique_id());
                jsonObj.putOpt("general", general);
            }

        } catch (JSONException e) {
            RLog.e("ConversationFragment", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("ConversationFragment", "UnsupportedEncodingException ", e);
        }
        // null is returned only when UTF-8 encoding is reported unsupported.
        return null;
    }



    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * 写入 Parcel 结构。
     *
     * @param dest 写入的 Parcel。
     * @param flags 数据写入的模式。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A missing General is passed as two null ids, keeping both write calls in the order the
        // Parcel constructor reads them.
        General g = getGeneral();
        ParcelUtils.writeToParcel(dest, g == null ? null : g.getFrom_unique_id());
        ParcelUtils.writeToParcel(dest, g == null ? null : g.getTo_unique_id());
    }

    public static final Creator<PutongMessage> CREATOR = new Creator<PutongMessage>() {

        @Override
        public PutongMessage createFromParcel(Parcel source) {
            return new PutongMessage(source);
        }

        @Override
        public PutongMessage[] newArray(int size) {
            return new PutongMessage[size];
        }
    };

}
