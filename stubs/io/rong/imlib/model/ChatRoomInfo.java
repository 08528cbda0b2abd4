/* Stand-in for RongCloud IM's ChatRoomInfo (not served here): only the members lalifa calls. */
package io.rong.imlib.model;

public class ChatRoomInfo {
    public enum ChatRoomMemberOrder {RC_CHAT_ROOM_MEMBER_ASC, RC_CHAT_ROOM_MEMBER_DESC}

    private final int total;

    public ChatRoomInfo(int total) {
        this.total = total;
    }

    public int getTotalMemberCount() {
        return total;
    }
}
