/* Stand-in for RongCloud IMKit's RongExtension (not served here): the input bar of a conversation (text and
 * send) and its panel of plugins from the registered extension modules, built in code. */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private final ConversationFragment fragment;
    private final Button more;
    private final LinearLayout panel;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private IPluginModule waiting;

    public RongExtension(Context c, ConversationFragment fragment) {
        super(c);
        this.fragment = fragment;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(c);
        final EditText input = new EditText(c);
        input.setHint("输入消息");
        bar.addView(input, new LayoutParams(0, -2, 1));
        Button send = new Button(c);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            TextMessage m = TextMessage.obtain(text);
            m.setUserInfo(RongIM.getInstance().getUserInfo(RongIMClient.getInstance().getCurrentUserId()));
            RongIM.getInstance().sendMessage(Message.obtain(getTargetId(), getConversationType(), m), null, null, new IRongCallback.ISendMessageCallback() {
                public void onAttached(Message message) {
                }

                public void onSuccess(Message message) {
                    input.setText("");
                }

                public void onError(Message message, RongIMClient.ErrorCode code) {
                }
            });
        });
        bar.addView(send);
        more = new Button(c);
        more.setText("+");
        bar.addView(more);
        addView(bar);
        panel = new LinearLayout(c);
        panel.setVisibility(GONE);
        addView(panel);
        more.setOnClickListener(v -> panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) plugins.addAll(m.getPluginModules(getConversationType()));
        for (final IPluginModule p : plugins) {
            TextView t = new TextView(c);
            t.setText(p.obtainTitle(c));
            t.setPadding(16, 16, 16, 16);
            t.setCompoundDrawablesWithIntrinsicBounds(null, p.obtainDrawable(c), null, null);
            t.setOnClickListener(v -> p.onClick(fragment, this));
            panel.addView(t);
        }
    }

    public void setInputBarStyle(InputBar.Style style) {
        more.setVisibility(style == InputBar.Style.STYLE_CONTAINER ? GONE : VISIBLE);
        if (style == InputBar.Style.STYLE_CONTAINER) panel.setVisibility(GONE);
    }

    public String getTargetId() {
        return fragment.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return fragment.getConversationType();
    }

    /** Starts a screen for a plugin; its result goes back to that plugin. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        waiting = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Stores a picked file on the stand-in server and sends it to this conversation as a picture or a file. */
    public void sendMedia(final Uri uri, final boolean image) {
        final String target = getTargetId();
        final Conversation.ConversationType type = getConversationType();
        new Thread(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                final String name = uri.getLastPathSegment();
                final String url = RongIMClient.upload(name, b.toByteArray());
                if (url != null) post(() -> RongIM.getInstance().sendMessage(Message.obtain(target, type,
                        image ? ImageMessage.obtain(name, url) : FileMessage.obtain(name, url)), null, null, null));
            } catch (Exception ignored) {
            }
        }).start();
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (waiting != null) waiting.onActivityResult(requestCode, resultCode, data);
        waiting = null;
    }
}
