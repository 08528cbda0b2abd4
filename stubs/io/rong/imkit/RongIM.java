/* Stand-in for RongCloud IMKit (not served here): only the members lalifa calls. The work is done by the
 * RongIMClient stand-in; this keeps the user-info cache and the message providers, and opens conversations. */
package io.rong.imkit;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> PROVIDERS = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts the IM with the app key: its text, picture and file types, the default plugins and the notices of new messages. */
    public static void init(Context context, String appKey) {
        // The appKey is ignored in this stub, which reaches the server named by the lalifa.server
        // system property instead; RongCloud IMKit uses the key to identify the app to its cloud
        // service.
        final Context app = context.getApplicationContext();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) nm.createNotificationChannel(new NotificationChannel("rong_im", "消息", NotificationManager.IMPORTANCE_DEFAULT));
        RongIMClient.notifier = (m, left) -> {
            if (m.getConversationType() == Conversation.ConversationType.PRIVATE) INSTANCE.notify(app, nm, m);
            return true;
        };
        RongIMClient.registerMessageType(TextMessage.class);
        RongIMClient.registerMessageType(ImageMessage.class);
        RongIMClient.registerMessageType(FileMessage.class);
        RongExtensionManager m = RongExtensionManager.getInstance();
        for (IExtensionModule e : m.getExtensionModules()) m.unregisterExtensionModule(e);
        m.registerExtensionModule(new DefaultExtensionModule());
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        PROVIDERS.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public IContainerItemProvider.MessageProvider getMessageProvider(Class<?> type) {
        return PROVIDERS.get(type);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info != null) users.put(info.getUserId(), info);
    }

    public UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }

    /** A notice of a private message; tapping it opens the conversation. */
    @SuppressWarnings("unchecked")
    private void notify(Context app, NotificationManager nm, Message m) {
        MessageContent c = m.getContent();
        IContainerItemProvider.MessageProvider p = PROVIDERS.get(c.getClass());
        CharSequence text = c instanceof TextMessage ? ((TextMessage) c).getContent() : p != null ? p.getContentSummary(c)
                : c instanceof FileMessage ? (c instanceof ImageMessage ? "[图片]" : "[文件]") : null;
        if (text == null) return;
        UserInfo u = users.containsKey(m.getSenderUserId()) ? users.get(m.getSenderUserId()) : c.getUserInfo();
        String name = u != null && u.getName() != null ? u.getName() : m.getSenderUserId();
        PendingIntent open = PendingIntent.getActivity(app, m.getSenderUserId().hashCode(), conversation(app, m.getConversationType(), m.getSenderUserId(), name),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        nm.notify(m.getSenderUserId().hashCode(), new Notification.Builder(app, "rong_im").setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(name).setContentText(text).setContentIntent(open).setAutoCancel(true).build());
    }

    private static Intent conversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        intent.setComponent(intent.resolveActivity(context.getPackageManager()));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Opens the app's conversation screen (the activity answering rong://package/conversation/type). */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        // The extras bundle is ignored in this stub, so the conversation screen gets only the
        // type, target and title carried in the URI; RongCloud IMKit passes the bundle's values on
        // with the intent it starts.
        context.startActivity(conversation(context, type, targetId, title));
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> cb) {
        RongIMClient.getInstance().removeConversation(type, targetId, cb);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> cb) {
        RongIMClient.getInstance().deleteMessages(type, targetId, cb);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, boolean needCreate, RongIMClient.ResultCallback<Boolean> cb) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, top, needCreate, cb);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> cb) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, cb);
    }
}
