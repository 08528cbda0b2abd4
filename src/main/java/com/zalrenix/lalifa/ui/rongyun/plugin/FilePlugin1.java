/*
 * Extends the io.rong file plugin for the chat extension bar without changing its click behaviour:
 * onClick hands the tap straight to the inherited handler.
 */
package com.zalrenix.lalifa.ui.rongyun.plugin;

import android.support.v4.app.Fragment;

import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.rong.imkit.RongExtension;
import io.rong.imkit.widget.provider.FilePlugin;

public class FilePlugin1 extends FilePlugin  {
    private RxManager rxManager=new RxManager();


    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
              super.onClick(currentFragment,extension);
    }

}
