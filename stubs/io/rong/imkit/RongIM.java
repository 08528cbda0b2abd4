/* Stand-in for RongCloud IMKit (not served here): only the members lalifa calls. The work is done by the
 * RongIMClient stand-in; this keeps the user-info cache and the message providers, and opens conversations. */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

    /** Starts the IM with the app key: its text, picture and file types and the default plugins. */
    public static void init(Context context, String appKey) {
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

    /** Opens the app's conversation screen (the activity answering rong://package/conversation/type). */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        intent.setComponent(intent.resolveActivity(context.getPackageManager()));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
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
