/*
 * Loads the indicator settings from the config directory at client start, hands the same settings
 * object to the command tree, and adds a HUD layer drawn last that shows the sprint sprite at the
 * size and position the settings give.
 */
package com.sg.cydalix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public final class CydaLix implements ClientModInitializer {
    static final IndicatorConfig CONFIG = new IndicatorConfig(FabricLoader.getInstance().getConfigDir().resolve("sg-sprint-indicator.properties"));

    @Override
    public void onInitializeClient() {
        CONFIG.load();
        IndicatorCommands.register(CONFIG);
        Identifier sprite = Identifier.fromNamespaceAndPath("sg", "sprint");
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("sg", "sprint_indicator"), (graphics, tickCounter) -> {
            Minecraft client = Minecraft.getInstance();
            // The sprite is drawn only while the sprint key is held in a loaded world, with the
            // HUD visible and no screen open. If any check fails, that frame is skipped.
            if (!CONFIG.enabled() || client.player == null || client.level == null || client.gui.hud.isHidden() || client.gui.screen() != null || !client.options.keySprint.isDown()) return;
            int size = CONFIG.size();
            int x = CONFIG.screenX(graphics.guiWidth()), y = CONFIG.screenY(graphics.guiHeight());
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, x, y, size, size);
        });
    }
}
