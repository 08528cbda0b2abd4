/* Stand-in for RongCloud IMKit's ConversationFragment (not served here): shows one conversation (its
 * messages as the stand-in server keeps them, each drawn by the provider registered for its type) above a
 * RongExtension, built in code; ids rc_list and rc_extension are looked up by name. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private final List<Message> messages = new ArrayList<>();
    private BaseAdapter adapter;
    private RongExtension extension;
    private final Runnable reload = this::load;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    private Uri uri() {
        return uri != null ? uri : getActivity().getIntent().getData();
    }

    public String getTargetId() {
        return uri().getQueryParameter("targetId");
    }

    public Conversation.ConversationType getConversationType() {
        // Any path other than chatroom, a group or system conversation included, counts as private
        // in this stub, unlike RongCloud IMKit, which reads every conversation type from the URI.
        return "chatroom".equals(uri().getLastPathSegment()) ? Conversation.ConversationType.CHATROOM : Conversation.ConversationType.PRIVATE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        AutoRefreshListView list = new AutoRefreshListView(c);
        list.setId(c.getResources().getIdentifier("rc_list", "id", c.getPackageName()));
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        extension = new RongExtension(c, this);
        extension.setId(c.getResources().getIdentifier("rc_extension", "id", c.getPackageName()));
        root.addView(extension, new LinearLayout.LayoutParams(-1, -2));
        adapter = new BaseAdapter() {
            public int getCount() {
                return messages.size();
            }

            public Object getItem(int i) {
                return messages.get(i);
            }

            public long getItemId(int i) {
                return i;
            }

            @SuppressWarnings("unchecked")
            public View getView(final int i, View old, ViewGroup parent) {
                final Message m = messages.get(i);
                final UIMessage ui = new UIMessage(m);
                LinearLayout row = new LinearLayout(c);
                row.setGravity(m.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
                final IContainerItemProvider.MessageProvider p = RongIM.getInstance().getMessageProvider(m.getContent().getClass());
                View v;
                if (p != null) {
                    v = p.newView(c, row);
                    p.bindView(v, i, m.getContent(), ui);
                    row.setOnClickListener(x -> p.onItemClick(x, i, m.getContent(), ui));
                } else {
                    v = new TextView(c);
                    ((TextView) v).setText(m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent()
                            : (m.getContent() instanceof ImageMessage ? "[图片] " : "[文件] ") + ((FileMessage) m.getContent()).getName());
                }
                row.addView(v);
                return row;
            }
        };
        list.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.WATCHERS.add(reload);
        load();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.WATCHERS.remove(reload);
    }

    private void load() {
        RongIMClient.getInstance().getHistoryMessages(getConversationType(), getTargetId(), new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                messages.clear();
                for (Message m : list) {
                    if (m.getContent() instanceof TextMessage || m.getContent() instanceof FileMessage || RongIM.getInstance().getMessageProvider(m.getContent().getClass()) != null) messages.add(m);
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                RongIMClient.getInstance().clearMessagesUnreadStatus(getConversationType(), getTargetId(), null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }
}
