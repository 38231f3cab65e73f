package com.jalrerix.customscreens.config;

import com.jalrerix.customscreens.Constants;

import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;

@EventBusSubscriber(modid = Constants.MOD_ID)
public class ConfigReload {

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // No specific player means the data is being synced to everyone,
        // i.e. a global reload rather than a single player joining.
        if (event.getPlayer() == null) {
            // No target player means a global sync, so presets are re-read from disk.
            ConfigManager.load();
            Constants.LOGGER.info("Custom Screens presets reloaded!");

            // Everyone gets this message even if loading failed, because load reports errors only
            // to the log.
            event.getPlayerList().broadcastSystemMessage(Component.translatable("arcana.customscreens.reload_success"), false);
        }
    }
}
