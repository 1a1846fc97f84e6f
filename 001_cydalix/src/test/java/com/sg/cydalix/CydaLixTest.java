/*
 * Drives the mod end to end through its client entry point. start() runs onInitializeClient once
 * and fires the command-registration event into one shared dispatcher, so every test types into
 * the same command tree and changes the one static CydaLix.CONFIG. Before each test,
 * sprintingInWorld deletes the settings file, reloads the defaults and sets the shared client to
 * the state in which the indicator draws. Results are read back as chat lines, as the saved file
 * with its keys sorted, or as the sprites of one frame.
 */
package com.sg.cydalix;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_310;
import net.minecraft.class_332;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CydaLixTest {
    /**
     * The tests delete, read and block this relative path, so they hold only while the mod keeps
     * its settings exactly here under the working directory.
     */
    static final Path FILE = Path.of("config/sg-sprint-indicator.properties");
    static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    static final class_310 CLIENT = class_310.method_1551();
    /**
     * JUnit makes a new instance for each test method by default, so chat starts empty in every
     * test and chat.get(0) is the reply to that test's first command.
     */
    final List<String> chat = new ArrayList<>();

    @BeforeAll
    static void start() {
        // The start must come first: the dispatcher only gets commands from listeners of the
        // event, so firing it earlier would reach none and leave DISPATCHER empty.
        new CydaLix().onInitializeClient();
        ClientCommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null);
    }

    @BeforeEach
    void sprintingInWorld() throws IOException {
        Files.deleteIfExists(FILE);
        // CONFIG is static and outlives each test; loading with no file present brings back the
        // defaults, so no earlier test's values leak in.
        CydaLix.CONFIG.load();
        CLIENT.field_1724 = "player";
        CLIENT.field_1687 = "level";
        CLIENT.field_1755 = null;
        CLIENT.field_1690.field_1842 = false;
        CLIENT.field_1690.field_1867.held = true;
    }

    int run(String command) throws CommandSyntaxException {
        return DISPATCHER.execute(command, new FabricClientCommandSource(this.chat::add));
    }

    /**
     * Properties keeps no order, so the keys go through a TreeMap to give a comparable string such
     * as {anchor=TOP_LEFT, enabled=true, size=24, x=7, y=7}.
     */
    static String saved() throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            properties.load(reader);
        }
        return new TreeMap<>(properties).toString();
    }

    static String frame() {
        class_332 graphics = new class_332(320, 240);
        HudElementRegistry.render(graphics, null);
        return graphics.sprites.toString();
    }

    @Test
    void bareCommandListsTheValuesAndChangesNothing() throws Exception {
        assertEquals(1, run("cydalix"));
        assertTrue(this.chat.get(0).endsWith("Current: TOP_LEFT (7, 7), 24px, enabled=true"), this.chat.get(0));
        assertFalse(Files.exists(FILE));
    }

    @Test
    void positionIsAnOffsetFromTheCurrentAnchor() throws Exception {
        run("cydalix anchor bottom_right");
        assertEquals(1, run("cydalix position 5 -3"));
        assertEquals("{anchor=BOTTOM_RIGHT, enabled=true, size=24, x=5, y=-3}", saved());
    }

    @Test
    void anchorStartsCornersAtSevenAndCenterAtZero() throws Exception {
        // The offset 50 60 is replaced on each anchor change: 0,0 for the center and 7,7 for a
        // corner.
        run("cydalix position 50 60");
        assertEquals(1, run("cydalix anchor center"));
        assertEquals("{anchor=CENTER, enabled=true, size=24, x=0, y=0}", saved());
        run("cydalix anchor top_right");
        assertEquals("{anchor=TOP_RIGHT, enabled=true, size=24, x=7, y=7}", saved());
    }

    @Test
    void size() throws Exception {
        assertEquals(1, run("cydalix size 16"));
        assertEquals("{anchor=TOP_LEFT, enabled=true, size=16, x=7, y=7}", saved());
    }

    @Test
    void enabled() throws Exception {
        assertEquals(1, run("cydalix enabled false"));
        assertEquals("{anchor=TOP_LEFT, enabled=false, size=24, x=7, y=7}", saved());
    }

    @Test
    void resetGoesBackToTheDefaults() throws Exception {
        run("cydalix anchor center");
        run("cydalix size 8");
        assertEquals(1, run("cydalix reset"));
        assertEquals("{anchor=TOP_LEFT, enabled=true, size=24, x=7, y=7}", saved());
    }

    @Test
    void reloadDropsUnsavedChangesAndWritesNothing() throws Exception {
        run("cydalix size 16");
        // Changed only in memory after size 16 was saved, so reload must bring back the saved
        // enabled=true together with size 16.
        CydaLix.CONFIG.enabled(false);
        assertEquals(1, run("cydalix reload"));
        assertEquals("16 true", CydaLix.CONFIG.size() + " " + CydaLix.CONFIG.enabled());

        Files.delete(FILE);
        run("cydalix reload");
        assertEquals(24, CydaLix.CONFIG.size());
        assertFalse(Files.exists(FILE));
    }

    @Test
    void hudDrawsTheSpriteAtTheAnchoredPlaceOnlyWhileSprinting() throws Exception {
        run("cydalix anchor top_right");
        // 289 is 320 - 24 - 7: the right edge less the sprite width and the offset of 7.
        assertEquals("[sg:sprint at 289,7 size 24x24]", frame());
        // Nothing unless enabled, in a world, HUD shown, no screen open and sprint held.
        List<Runnable> hiders = List.of(
                () -> CydaLix.CONFIG.enabled(false),
                () -> CLIENT.field_1690.field_1867.held = false,
                () -> CLIENT.field_1690.field_1842 = true,
                () -> CLIENT.field_1755 = "screen",
                () -> CLIENT.field_1724 = null,
                () -> CLIENT.field_1687 = null);
        for (Runnable hide : hiders) {
            // Restores the full drawing state before each hider, so every empty frame comes from
            // that one change alone.
            sprintingInWorld();
            hide.run();
            assertEquals("[]", frame());
        }
    }

    @Test
    void valueOutOfBoundsIsRefusedBeforeTheSettings() {
        CommandSyntaxException e = assertThrows(CommandSyntaxException.class, () -> run("cydalix size 30"));
        assertEquals("Integer must not be more than 24, found 30", e.getMessage());
        assertEquals(24, CydaLix.CONFIG.size());
        assertFalse(Files.exists(FILE));
    }

    @Test
    void failedSaveAnswersWithAnErrorAndKeepsTheValue() throws Exception {
        // A non-empty directory now stands where the settings file goes, so the mod's write to
        // that path fails.
        Path blocker = Files.createDirectories(FILE.resolve("blocker"));
        try {
            assertEquals(0, run("cydalix size 16"));
            assertTrue(this.chat.get(0).startsWith("Error: Settings applied for this session"), this.chat.get(0));
            assertEquals(16, CydaLix.CONFIG.size());
        } finally {
            // The child goes first, because Files.delete refuses a non-empty directory.
            Files.delete(blocker);
            Files.delete(FILE);
        }
    }
}
