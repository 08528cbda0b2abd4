/*
 * Adds a gift button to the chat input panel by supplying its icon and title. A tap only publishes
 * a "send_gift" event with the value "cg" through RxManager, and whatever listens for that event
 * does the rest.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class GiftPlugin implements IPluginModule {
    private RxManager rxManager = new RxManager();

    public GiftPlugin() {

    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.chat_liwu);
    }

    @Override
    public String obtainTitle(Context context) {
        return "礼物";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        rxManager.post("send_gift", "cg");
    }

    /**
     * Nothing is started for a result here, so there is nothing to handle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
