/*
 * Registers a client HUD element that draws a square sprite at a configured position while the
 * sprint key is held. The shared configuration is loaded from its properties file before commands
 * and the HUD element are registered.
 */
package com.sg.cydalix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/** HUD indicator: draws the sprint sprite while the sprint key is held. */
public final class CydaLix implements ClientModInitializer {
    /**
     * Static, so the command handlers and the HUD callback read and change one shared instance.
     */
    static final IndicatorConfig CONFIG = new IndicatorConfig(
            FabricLoader.getInstance().getConfigDir().resolve("sg-sprint-indicator.properties"));

    @Override public void onInitializeClient() {
        CONFIG.load();
        IndicatorCommands.register(CONFIG);
        Identifier sprite = Identifier.fromNamespaceAndPath("sg", "sprint");
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("sg", "sprint_indicator"), (g, tickCounter) -> {
            Minecraft mc = Minecraft.getInstance();
            // Checked on every render, so drawing stops in menus, with the GUI hidden, or outside
            // a world.
            if (!CONFIG.enabled() || mc.player == null || mc.level == null || mc.options.hideGui || mc.screen != null
                    || !mc.options.keySprint.isDown()) return;
            // One size value serves as both width and height, keeping the sprite square.
            int size = CONFIG.size(), dx = CONFIG.screenX(g.guiWidth()), dy = CONFIG.screenY(g.guiHeight());
            g.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, dx, dy, size, size);
        });
    }
}
