package com.zalrenix.lalifa.ui.rongyun.fragment;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * The conversation of ChatActivity: the IM's conversation view for the targetId of the activity's uri.
 */
public class MyConversotionFragment extends ConversationFragment {
}
