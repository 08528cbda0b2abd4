/*
 * Wraps the inherited video call plugin so that its click proceeds only when the user may place
 * video calls.
 */
package com.zalrenix.lalifa.ui.rongyun.plugin;

import android.support.v4.app.Fragment;

import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.rong.callkit.VideoPlugin;
import io.rong.imkit.RongExtension;

public class ShipinPlugin  extends VideoPlugin{
    private RxManager rxManager = new RxManager();


    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Exactly 1 from send_video_call() allows the inherited click. Every other value,
        // including 0, shows a disabled-by-administrator toast and starts nothing.
        if (UserUtil.send_video_call() == 1) {
            super.onClick(currentFragment, extension);
        } else {
            ToastUtil.show("您发送视频通话的权限已经被管理员给禁止了,可以联系客服进行沟通", currentFragment.getContext());
        }
    }
}
