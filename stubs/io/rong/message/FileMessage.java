/* Stand-in for RongCloud IM's FileMessage (not served here): a file sent from a conversation, by name and
 * the address the stand-in server keeps it at. */
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:FileMsg", flag = 3)
public class FileMessage extends MediaMessageContent {
    String name, url;

    /**
     * Takes a file name and an address, unlike RongCloud, whose obtain takes the Uri of a local
     * file.
     */
    public static FileMessage obtain(String name, String url) {
        FileMessage m = new FileMessage(null);
        m.name = name;
        m.url = url;
        return m;
    }

    public FileMessage(byte[] data) {
        if (data == null) return;
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            name = o.optString("name");
            url = o.optString("url");
        } catch (JSONException ignored) {
        }
    }

    public String getName() {
        return name;
    }

    public String getFileUrl() {
        return url;
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("name", name);
            o.put("url", url);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }
}
