/* Stand-in for RongCloud IM's ImageMessage (not served here): a picture sent from a conversation. */
package io.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Unlike the SDK's, extends FileMessage.
 */
@MessageTag(value = "RC:ImgMsg", flag = 3)
public class ImageMessage extends FileMessage {
    public static ImageMessage obtain(String name, String url) {
        ImageMessage m = new ImageMessage(null);
        m.name = name;
        m.url = url;
        return m;
    }

    public ImageMessage(byte[] data) {
        super(data);
    }
}
