/*
 * Runs the mod's start once with no settings file, then steps through each subcommand on one
 * dispatcher, checking the saved lines after each, and renders the HUD while changing the client's
 * state. The steps share CydaLix.CONFIG, so each one sees the values the previous one left.
 */
package com.sg.cydalix;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** 26.2's own command tree and HUD element, through the mod's start. */
class CydaLixTest {
    static final Path FILE = Path.of("config/sg-sprint-indicator.properties");

    @BeforeAll
    static void start() throws IOException {
        // Deleted before the start, so every line checked below was written during this run.
        Files.deleteIfExists(FILE);
        new CydaLix().onInitializeClient();
    }

    @Test
    void eachSubcommandChangesAndSaves() throws Exception {
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        List<String> chat = new ArrayList<>();
        FabricClientCommandSource source = new FabricClientCommandSource(chat::add);
        String[][] steps = {
            {"anchor center", "anchor=CENTER", "x=0", "y=0"},
            {"position 5 -3", "x=5", "y=-3"},
            {"size 16", "size=16"},
            {"enabled false", "enabled=false"},
            {"reset", "anchor=TOP_LEFT", "enabled=true", "size=24", "x=7", "y=7"},
        };
        for (String[] step : steps) {
            assertEquals(1, dispatcher.execute("cydalix " + step[0], source));
            // Whole lines such as x=5 are matched with contains, so key order and any other lines
            // in the file make no difference.
            List<String> saved = Files.readAllLines(FILE);
            for (int i = 1; i < step.length; i++) {
                assertTrue(saved.contains(step[i]), step[0] + ": " + saved);
            }
        }
        // 10 is set only in memory; reload rereads the file that reset wrote, so the bare command
        // then reports 24.
        CydaLix.CONFIG.size(10);
        assertEquals(1, dispatcher.execute("cydalix reload", source));
        assertEquals(1, dispatcher.execute("cydalix", source));
        assertTrue(chat.get(chat.size() - 1).endsWith("Current: TOP_LEFT (7, 7), 24px, enabled=true"));
        // 10001 is outside the argument's range, so parsing throws before any command runs.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("cydalix position 10001 0", source));
    }

    @Test
    void hudReadsTheGameThroughGui() {
        Minecraft client = Minecraft.getInstance();
        // The singleton client keeps these fields for the rest of the run, and screen is still set
        // when this test ends.
        client.player = "player";
        client.level = "level";
        client.options.keySprint.held = true;
        assertEquals("[sg:sprint at 7,7 size 24x24]", frame());
        client.options.hideGui = true;
        assertEquals("[]", frame());
        client.options.hideGui = false;
        client.screen = "screen";
        assertEquals("[]", frame());
    }

    static String frame() {
        GuiGraphics graphics = new GuiGraphics(320, 240);
        HudElementRegistry.render(graphics, null);
        return graphics.sprites.toString();
    }
}
