/* Stand-in for RongCloud IM's Message (not served here): only the members lalifa calls. */
package io.rong.imlib.model;

import java.util.HashMap;
import java.util.Map;

public class Message {
    public enum MessageDirection {SEND, RECEIVE}

    String targetId, senderUserId, uId, objectName;
    Conversation.ConversationType type;
    MessageContent content;
    HashMap<String, String> expansion = new HashMap<>();
    boolean canIncludeExpansion;
    long sentTime;
    MessageDirection direction = MessageDirection.SEND;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.type = type;
        m.content = content;
        return m;
    }

    /** A message as the stand-in server lists it, seen by the user me. */
    @SuppressWarnings("unchecked")
    public static Message from(Map<String, Object> row, MessageContent content, String me) {
        Message m = obtain((String) row.get("target"), Conversation.ConversationType.valueOf((String) row.get("type")), content);
        m.senderUserId = (String) row.get("sender");
        m.uId = (String) row.get("uid");
        m.objectName = (String) row.get("name");
        m.sentTime = ((Number) row.get("sent")).longValue();
        if (row.get("expansion") instanceof Map) m.expansion.putAll((Map<String, String>) row.get("expansion"));
        m.direction = m.senderUserId.equals(me) ? MessageDirection.SEND : MessageDirection.RECEIVE;
        return m;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return type;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getUId() {
        return uId;
    }

    public String getObjectName() {
        return objectName;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageDirection getMessageDirection() {
        return direction;
    }

    public Map<String, String> getExpansion() {
        return expansion;
    }

    public void setExpansion(HashMap<String, String> expansion) {
        this.expansion = expansion;
    }

    public void setCanIncludeExpansion(boolean can) {
        canIncludeExpansion = can;
    }
}
