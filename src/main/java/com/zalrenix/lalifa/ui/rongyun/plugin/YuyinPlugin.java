/*
 * Wraps the inherited audio call plugin, letting its click through only for users who have voice
 * call permission.
 */
package com.zalrenix.lalifa.ui.rongyun.plugin;

import android.support.v4.app.Fragment;

import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.rong.callkit.AudioPlugin;
import io.rong.imkit.RongExtension;

public class YuyinPlugin extends AudioPlugin{
    private RxManager rxManager = new RxManager();

    private int anInt = 0;


    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // Only 1 from send_voice_call() passes the tap to the superclass. Otherwise a toast
        // explains that voice calls were disabled, and the inherited click does not run.
        if (UserUtil.send_voice_call() == 1) {
            super.onClick(currentFragment, extension);
        } else {
            ToastUtil.show("您发送语音通话的权限已经被管理员给禁止了,可以联系客服进行沟通", currentFragment.getContext());
        }
    }

}
