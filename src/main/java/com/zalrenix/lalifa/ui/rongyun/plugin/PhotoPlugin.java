/*
 * Gates the inherited image plugin of the chat extension on a per-user permission value.
 */
package com.zalrenix.lalifa.ui.rongyun.plugin;

import android.support.v4.app.Fragment;

import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;

public class PhotoPlugin  extends ImagePlugin{
    private RxManager rxManager=new RxManager();
    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // Only a value of exactly 1 from UserUtil.send_img() runs the inherited click. Any other
        // value shows a toast saying an administrator has disabled sending images.
        if (UserUtil.send_img()==1){
            super.onClick(currentFragment,extension);
        }else {
            ToastUtil.show("您发送图片的权限已经被管理员给禁止了,可以联系客服进行沟通",currentFragment.getContext());
        }

    }

}
