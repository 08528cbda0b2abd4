/* Stand-in for RongCloud IM's Conversation (not served here): one conversation of the signed-in user as the
 * stand-in server keeps it (latest message, unread count, top and notification state). */
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only two conversation types exist here, unlike RongCloud, whose enum also has others such as
     * GROUP and SYSTEM.
     */
    public enum ConversationType {
        PRIVATE, CHATROOM;

        public String getName() {
            return name().toLowerCase();
        }
    }

    public enum ConversationNotificationStatus {DO_NOT_DISTURB, NOTIFY}

    private final ConversationType type;
    private final String targetId;
    private final Message latest;
    private final int unread;
    private final boolean top;
    private final ConversationNotificationStatus status;

    public Conversation(ConversationType type, String targetId, Message latest, int unread, boolean top, ConversationNotificationStatus status) {
        this.type = type;
        this.targetId = targetId;
        this.latest = latest;
        this.unread = unread;
        this.top = top;
        this.status = status;
    }

    public ConversationType getConversationType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latest == null ? null : latest.getContent();
    }

    public long getSentTime() {
        return latest == null ? 0 : latest.getSentTime();
    }

    public int getUnreadMessageCount() {
        return unread;
    }

    public boolean isTop() {
        return top;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return status;
    }
}
