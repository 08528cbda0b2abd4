/*
 * Adds a "private image" button to the RongIM input extension. A click posts the "send_flash"
 * event, which ChatActivity1 listens for to open the image picker, so the picker result goes to
 * that activity and this plugin's onActivityResult does nothing.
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

public class FlashPlugin implements IPluginModule {

    private RxManager rxManager = new RxManager();

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.chat_shantu);
    }

    @Override
    public String obtainTitle(Context context) {
        return "隐私图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        rxManager.post("send_flash", "cg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
