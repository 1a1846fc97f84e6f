/*
 * Draws a square sprint sprite on the HUD at a spot set by one shared IndicatorConfig, which is
 * loaded at client start and then edited by the /cydalix commands. Settings are loaded before the
 * commands and HUD element are registered, so the first frame already uses saved values. Each
 * frame the callback reads enabled, size and anchored position straight from the config, so
 * command changes show up at once.
 */
package com.sg.cydalix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class CydaLix implements ClientModInitializer {
    /**
     * Static and package-visible so the render callback and IndicatorCommands share this one
     * instance; the file lives in the loader's config directory.
     */
    static final IndicatorConfig CONFIG = new IndicatorConfig(
            FabricLoader.getInstance().getConfigDir().resolve("sg-sprint-indicator.properties"));

    @Override
    public void onInitializeClient() {
        // Must run before anything reads CONFIG; a missing or unreadable file still leaves
        // defaults in place.
        CONFIG.load();
        IndicatorCommands.register(CONFIG);

        // Built once and reused on every frame.
        class_2960 sprite = class_2960.method_60655("sg", "sprint");
        HudElementRegistry.addLast(class_2960.method_60655("sg", "sprint_indicator"),
                (graphics, tickCounter) -> {
                    class_310 client = class_310.method_1551();
                    // Shown only in-world, with the HUD visible, no screen open and sprint held.
                    if (!CONFIG.enabled()
                            || client.field_1724 == null
                            || client.field_1687 == null
                            || client.field_1690.field_1842
                            || client.field_1755 != null
                            || !client.field_1690.field_1867.method_1434()) {
                        return;
                    }

                    // The same value sets both width and height. For example, with width 320,
                    // TOP_RIGHT, offset 7 and size 24, screenX gives 320-24-7 = 289.
                    int size = CONFIG.size();
                    int x = CONFIG.screenX(graphics.method_51421());
                    int y = CONFIG.screenY(graphics.method_51443());
                    graphics.method_52706(class_10799.field_56883, sprite, x, y, size, size);
                });
    }
}
