/*
 * Checks in one pass that the start joins the commands and the HUD element. A command moves the
 * indicator to the bottom right. One graphics object then renders three frames: the first
 * drawable, the second with a screen open, and the third with the HUD hidden.
 */
package com.sg.cydalix;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.*;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.Test;

/** 26.1's HUD element, and the commands it takes from 002, through the mod's start. */
class CydaLixTest {
    @Test
    void startJoinsTheCommandsAndTheHudFollowsTheGame() throws Exception {
        Files.deleteIfExists(Path.of("config/sg-sprint-indicator.properties"));
        new CydaLix().onInitializeClient();
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        assertEquals(1, dispatcher.execute("cydalix anchor bottom_right", new FabricClientCommandSource(line -> {})));

        Minecraft client = Minecraft.getInstance();
        client.player = "player";
        client.level = "level";
        client.options.keySprint.held = true;
        GuiGraphics graphics = new GuiGraphics(320, 240);
        HudElementRegistry.render(graphics, null);
        client.screen = "screen";
        HudElementRegistry.render(graphics, null);
        // Clearing the screen leaves hideGui as the only thing that stops the third frame.
        client.screen = null;
        client.options.hideGui = true;
        HudElementRegistry.render(graphics, null);
        // sprites gathers all three renders, so a single entry means only the first one drew;
        // 289,209 is 320 - 24 - 7 by 240 - 24 - 7.
        assertEquals("[sg:sprint at 289,209 size 24x24]", graphics.sprites.toString());
    }
}
