package com.zalrenix.lalifa;

import android.app.Application;

import com.zalrenix.base.AppManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.ui.live.mode.LiveTxtBean;
import com.zalrenix.lalifa.ui.rongyun.FlashMessage;
import com.zalrenix.lalifa.ui.rongyun.GiftMessage;
import com.zalrenix.lalifa.ui.rongyun.MyExtensionModule;
import com.zalrenix.lalifa.ui.rongyun.MyFlashProvider;
import com.zalrenix.lalifa.ui.rongyun.MyGiftProvider;
import com.zalrenix.lalifa.ui.rongyun.MyShareProvider;
import com.zalrenix.lalifa.ui.rongyun.PutongMessage1;
import com.zalrenix.lalifa.ui.rongyun.ShareMessage;
import com.zalrenix.lalifa.ui.rongyun.mode.GiftBean;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * The app's process: the context of PreferencesManager and the set-up of the services.
 */
public class AppApplication extends Application {
    private static AppApplication instance;
    private final RxManager rxManager = new RxManager();

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initIm();
    }

    /** RongIM: the app's message types and their views, its chat plugins, and the events of incoming messages. */
    private void initIm() {
        RongIM.init(this, "lalifa");
        RongIM.registerMessageType(FlashMessage.class);
        RongIM.registerMessageType(GiftMessage.class);
        RongIM.registerMessageType(PutongMessage1.class);
        RongIM.registerMessageType(ShareMessage.class);
        RongIM.registerMessageTemplate(new MyFlashProvider());
        RongIM.registerMessageTemplate(new MyGiftProvider());
        RongIM.registerMessageTemplate(new MyShareProvider());
        RongExtensionManager manager = RongExtensionManager.getInstance();
        for (IExtensionModule module : manager.getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) {
                manager.unregisterExtensionModule(module);
            }
        }
        manager.registerExtensionModule(new MyExtensionModule());
        RongIM.setOnReceiveMessageListener(this::onReceived);
    }

    /** A random match (general/call: the peer's IM id), live-room text and gifts, and a gift in private chat. */
    private boolean onReceived(Message message, int left) {
        MessageContent content = message.getContent();
        if (content instanceof PutongMessage1 && ((PutongMessage1) content).getGeneral() != null) {
            String type = "call".equals(message.getExpansion().get("type")) ? "call" : "general";
            rxManager.post(type, ((PutongMessage1) content).getGeneral().getFrom_unique_id());
        } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM && content instanceof TextMessage) {
            LiveTxtBean bean = new LiveTxtBean();
            bean.setName(content.getUserInfo() != null ? content.getUserInfo().getName() : message.getSenderUserId());
            bean.setContent(((TextMessage) content).getContent());
            rxManager.post("chatRoom_txt", bean);
        } else if (content instanceof GiftMessage) {
            GiftBean bean = GsonUtil.getObject(((GiftMessage) content).getContent(), GiftBean.class);
            rxManager.post(message.getConversationType() == Conversation.ConversationType.CHATROOM ? "chatRoom_gift" : "AC:GiftMsg", bean);
        }
        return false;
    }

    /** Closes every open screen. */
    public void exit() {
        AppManager.getAppManager().finishAllActivity();
    }
}
