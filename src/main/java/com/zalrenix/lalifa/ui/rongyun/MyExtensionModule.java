/*
 * Customises the chat input panel's plugin list for every conversation type. It starts from the
 * library's default list and removes the file, image, audio-call and video-call plugins. It then
 * appends the app's own photo, video, voice, file, flash and gift plugins in that order.
 */
package com.zalrenix.lalifa.ui.rongyun;

import com.zalrenix.lalifa.ui.rongyun.plugin.FilePlugin1;
import com.zalrenix.lalifa.ui.rongyun.plugin.PhotoPlugin;
import com.zalrenix.lalifa.ui.rongyun.plugin.ShipinPlugin;
import com.zalrenix.lalifa.ui.rongyun.plugin.YuyinPlugin;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModuleList = super.getPluginModules(conversationType);

        // Removing through the ListIterator is what allows deleting while iterating; removing from
        // the list directly would throw ConcurrentModificationException on the next call to next.
        ListIterator<IPluginModule> iterator = pluginModuleList.listIterator();
        while (iterator.hasNext()) {
            IPluginModule module = iterator.next();
            if (module instanceof FilePlugin) {
                iterator.remove();
            }

            if (module instanceof ImagePlugin) {
                iterator.remove();
            }

            if (module instanceof AudioPlugin) {
                iterator.remove();
            }

            if (module instanceof VideoPlugin) {
                iterator.remove();
            }
        }
        // New plugin instances are built on every call, so each plugin's own state, such as
        // GiftPlugin's RxManager, is not shared between calls.
        pluginModuleList.add(new PhotoPlugin());
        pluginModuleList.add(new ShipinPlugin());
        pluginModuleList.add(new YuyinPlugin());
        pluginModuleList.add(new FilePlugin1());
        pluginModuleList.add(new FlashPlugin());

        pluginModuleList.add(new GiftPlugin());
        return pluginModuleList;
    }

}
