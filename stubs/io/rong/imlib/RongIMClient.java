/* Stand-in for RongCloud IM's client (not served here): only the members lalifa calls. It talks to
 * the stand-in server's /im/... endpoints at the app's server setting: sends there, and while connected
 * polls the signed-in user's inbox (private and joined chat rooms) every 200 ms, handing each new message
 * to the receive listener on the main thread; joining a chat room hands it the room's last messages the same way. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    /** Open conversation views, told when a message of theirs was sent or received. */
    public static final List<Runnable> WATCHERS = new CopyOnWriteArrayList<>();
    private static OnReceiveMessageListener listener;
    /** The kit's notifier: told of each received message the app's listener left, unless its conversation is muted. */
    public static OnReceiveMessageListener notifier;
    static String token;
    static String userId;
    private static int session;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum ConnectionErrorCode {RC_CONN_TOKEN_INCORRECT, RC_NET_UNAVAILABLE}

    public enum DatabaseOpenStatus {DATABASE_OPEN_SUCCESS}

    public enum ErrorCode {UNKNOWN, RC_NET_UNAVAILABLE}

    public enum TimestampOrder {RC_TIMESTAMP_ASC}

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode code);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        TYPES.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener l) {
        listener = l;
    }

    /** Connects with the token the server issued at login; another token is refused. */
    public static void connect(final String imToken, final ConnectCallback callback) {
        final int s = ++session;
        new Thread(() -> {
            Map reply = call("/im/connect", "im_token", imToken);
            final Object uid = reply == null ? null : reply.get("data");
            main(() -> {
                if (reply == null) {
                    callback.onError(ConnectionErrorCode.RC_NET_UNAVAILABLE);
                } else if (uid == null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                } else if (s == session) {
                    token = imToken;
                    userId = String.valueOf(uid);
                    poll(s);
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(userId);
                }
            });
        }).start();
    }

    private static void poll(final int s) {
        final String t = token, me = userId;
        new Thread(() -> {
            while (s == session) {
                Map r = call("/im/poll", "im_token", t);
                hand(r == null || !(r.get("data") instanceof List) ? new ArrayList() : (List) r.get("data"), s, me);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }).start();
    }

    /** Hands each message row to the receive listener (and the notifier) on the main thread. */
    private static void hand(List rows, final int s, String me) {
        for (int i = 0; i < rows.size(); i++) {
            final Message m = decode((Map) rows.get(i), me);
            final int left = rows.size() - 1 - i;
            final boolean mute = Boolean.TRUE.equals(((Map) rows.get(i)).get("mute"));
            if (m != null) main(() -> {
                if (s != session) return;
                boolean done = listener != null && listener.onReceived(m, left);
                if (!done && !mute && notifier != null) notifier.onReceived(m, left);
                for (Runnable w : WATCHERS) w.run();
            });
        }
    }

    public void logout() {
        session++;
        token = null;
        userId = null;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        if (callback != null) callback.onAttached(message);
        // pushContent and pushData are ignored in this stub, so no push text reaches users who are
        // offline; RongCloud IM uses them as the text and payload of the remote notification.
        MessageContent c = message.getContent();
        String name = c.getClass().getAnnotation(MessageTag.class).value();
        ask("/im/send", r -> {
            if (r instanceof Map) {
                Message sent = decode((Map) r, userId);
                message.setExpansion(new HashMap<>(sent.getExpansion()));
                if (callback != null) callback.onSuccess(sent);
                for (Runnable w : WATCHERS) w.run();
            } else if (callback != null) {
                callback.onError(message, (ErrorCode) r);
            }
        }, "type", message.getConversationType().name(), "target", message.getTargetId(), "name", name,
                "content", new String(c.encode(), StandardCharsets.UTF_8), "expansion", new JSONObject(message.getExpansion()).toString());
    }

    /** The messages of one conversation, oldest first, as the server keeps them for this user. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, final ResultCallback<List<Message>> cb) {
        ask("/im/history", r -> {
            if (r instanceof ErrorCode) {
                cb.onError((ErrorCode) r);
                return;
            }
            List<Message> list = new ArrayList<>();
            for (Object row : (List) r) {
                Message m = decode((Map) row, userId);
                if (m != null) list.add(m);
            }
            cb.onSuccess(list);
        }, "type", type.name(), "target", targetId);
    }

    public void getChatroomHistoryMessages(String roomId, long recordTime, int count, TimestampOrder order, final IRongCallback.IChatRoomHistoryMessageCallback cb) {
        getHistoryMessages(Conversation.ConversationType.CHATROOM, roomId, new ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                // recordTime and order are ignored in this stub: it gives the first count
                // messages, oldest first, with a sync time of 0, while RongCloud IM starts from
                // recordTime, follows the given order and reports a real sync time for the batch.
                cb.onSuccess(new ArrayList<>(list.subList(0, Math.min(count, list.size()))), 0);
            }

            @Override
            public void onError(ErrorCode code) {
                cb.onError(code);
            }
        });
    }

    public void getConversationList(final ResultCallback<List<Conversation>> cb) {
        ask("/im/conversations", r -> {
            if (r instanceof ErrorCode) {
                cb.onError((ErrorCode) r);
                return;
            }
            List<Conversation> list = new ArrayList<>();
            for (Object o : (List) r) {
                Map row = (Map) o;
                Message latest = decode((Map) row.get("latest"), userId);
                list.add(new Conversation(Conversation.ConversationType.valueOf((String) row.get("type")), (String) row.get("target"), latest,
                        ((Number) row.get("unread")).intValue(), Boolean.TRUE.equals(row.get("top")),
                        Boolean.TRUE.equals(row.get("mute")) ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY));
            }
            cb.onSuccess(list);
        });
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> cb) {
        ask("/im/unread", r -> result(cb, r instanceof Number ? ((Number) r).intValue() : r));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> cb) {
        ask("/im/read", r -> result(cb, r instanceof ErrorCode ? r : true), "type", type.name(), "target", targetId);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, boolean needCreate, ResultCallback<Boolean> cb) {
        // needCreate is ignored in this stub and the server call is made either way; in RongCloud
        // IM it decides whether a conversation that does not exist yet is created.
        ask("/im/state", r -> result(cb, r instanceof ErrorCode ? r : true), "type", type.name(), "target", targetId, "top", String.valueOf(top));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> cb) {
        ask("/im/state", r -> result(cb, r instanceof ErrorCode ? r : status), "type", type.name(), "target", targetId,
                "mute", String.valueOf(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> cb) {
        ask("/im/delete", r -> cleared(cb, r), "type", type.name(), "target", targetId);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> cb) {
        ask("/im/delete", r -> cleared(cb, r), "type", type.name(), "target", targetId, "remove", "true");
    }

    private static void cleared(ResultCallback<Boolean> cb, Object r) {
        result(cb, r instanceof ErrorCode ? r : true);
        for (Runnable w : WATCHERS) w.run();
    }

    public void updateMessageExpansion(Map<String, String> kv, String uid, final OperationCallback cb) {
        ask("/im/expansion", r -> done(cb, r), "uid", uid, "kv", new JSONObject(kv).toString());
    }

    /** Joins a chat room; its last defMessageCount messages, which the server answers, arrive as received ones. */
    public void joinChatRoom(String roomId, int defMessageCount, final OperationCallback cb) {
        final int s = session;
        ask("/im/room/join", r -> {
            done(cb, r);
            if (r instanceof List) hand((List) r, s, userId);
        }, "room", roomId, "count", String.valueOf(defMessageCount));
    }

    public void quitChatRoom(String roomId, final OperationCallback cb) {
        ask("/im/room/quit", r -> done(cb, r), "room", roomId);
    }

    public void getChatRoomInfo(String roomId, int count, ChatRoomInfo.ChatRoomMemberOrder order, final ResultCallback<ChatRoomInfo> cb) {
        // count and order are ignored in this stub: the ChatRoomInfo carries only the member
        // total, while RongCloud IM also fills in up to count members in the asked order.
        ask("/im/room/info", r -> result(cb, r instanceof Number ? new ChatRoomInfo(((Number) r).intValue()) : r), "room", roomId);
    }

    /** Stores a file's bytes on the server; its address, or null. */
    public static String upload(String name, byte[] data) {
        Map r = token == null ? null : call("/im/file", "im_token", token, "name", name, "data", android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP));
        return r == null || r.get("data") == null ? null : System.getProperty("lalifa.server", "http://127.0.0.1:8080") + r.get("data");
    }

    @SuppressWarnings("unchecked")
    private static void result(ResultCallback cb, Object r) {
        if (cb == null) return;
        if (r instanceof ErrorCode) cb.onError((ErrorCode) r);
        else cb.onSuccess(r);
    }

    private static void done(OperationCallback cb, Object r) {
        if (cb == null) return;
        if (r instanceof ErrorCode) cb.onError((ErrorCode) r);
        else cb.onSuccess();
    }

    private static Message decode(Map row, String me) {
        Class<? extends MessageContent> c = row == null ? null : TYPES.get((String) row.get("name"));
        if (c == null) return null;
        try {
            MessageContent content = c.getConstructor(byte[].class).newInstance(((String) row.get("content")).getBytes(StandardCharsets.UTF_8));
            return Message.from(row, content, me);
        } catch (Exception e) {
            return null;
        }
    }

    private interface Reply {
        void on(Object dataOrError);
    }

    /** Calls the server on a worker thread as the connected user; the reply's data (or an ErrorCode) arrives on the main thread. */
    private static void ask(final String path, final Reply reply, final String... kv) {
        final String t = token;
        new Thread(() -> {
            String[] all = java.util.Arrays.copyOf(kv, kv.length + 2);
            all[kv.length] = "im_token";
            all[kv.length + 1] = t;
            Map r = t == null ? null : call(path, all);
            Object data = r == null ? ErrorCode.RC_NET_UNAVAILABLE
                    : !Double.valueOf(200).equals(r.get("code")) ? ErrorCode.UNKNOWN : r.get("data");
            main(() -> reply.on(data));
        }).start();
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Posts form fields to the stand-in server; null when it can't be reached. */
    public static Map call(String path, String... kv) {
        try {
            String base = System.getProperty("lalifa.server", "http://127.0.0.1:8080");
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], "UTF-8"));
            }
            OutputStream out = c.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = c.getInputStream();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return new Gson().fromJson(b.toString("UTF-8"), Map.class);
        } catch (Exception e) {
            return null;
        }
    }
}
