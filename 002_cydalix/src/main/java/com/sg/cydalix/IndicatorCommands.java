/*
 * The register method builds the tree inside Fabric's client command registration event. Each
 * setting subcommand changes the shared config in memory and then calls save, whose return value
 * becomes the command result. The reload subcommand rereads the file instead and does not save.
 */
package com.sg.cydalix;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import java.util.Locale;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.network.chat.Component;

/**
 * Builds the client-side /cydalix command tree. Every setting change is written to disk
 * immediately through save.
 */
final class IndicatorCommands {
    private IndicatorCommands() {}

    private static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return LiteralArgumentBuilder.literal(name); }
    private static <T> RequiredArgumentBuilder<FabricClientCommandSource, T> argument(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    static void register(IndicatorConfig config) {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> registerCommands(dispatcher, config));
    }

    static void registerCommands(CommandDispatcher<FabricClientCommandSource> dispatcher, IndicatorConfig config) {
        // With no arguments, the command prints usage and the current anchor, offsets, size and
        // enabled flag, then returns 1.
        var root = literal("cydalix").executes(c -> { c.getSource().sendFeedback(Component.literal(
                "SG Sprint Indicator: /cydalix position <x> <y>, anchor <corner|center>, size <8-24>, enabled <true|false>, reset, reload. Current: " +
                        config.anchor() + " (" + config.x() + ", " + config.y() + "), " + config.size() + "px, enabled=" + config.enabled())); return 1; });

        // Position keeps the current anchor and replaces only the two offsets. Brigadier limits
        // each offset to -10000..10000 before this runs, so /cydalix position 5 -3 stores 5 and -3
        // under the unchanged anchor.
        root.then(literal("position").then(argument("x", IntegerArgumentType.integer(-10_000, 10_000)).then(argument("y", IntegerArgumentType.integer(-10_000, 10_000))
                .executes(c -> { config.position(config.anchor(), IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y")); return save(c.getSource(), config); }))));

        // Corner anchors start with a small margin from the screen edge; center starts with no offset.
        var anchors = literal("anchor");
        // One lowercase literal is added for each Anchor constant, using Locale.ROOT so the names
        // do not change with the user's locale. Choosing an anchor discards any earlier custom
        // offsets.
        for (var anchor : IndicatorConfig.Anchor.values()) anchors.then(literal(anchor.name().toLowerCase(Locale.ROOT)).executes(c -> {
            config.position(anchor, anchor == IndicatorConfig.Anchor.CENTER ? 0 : 7, anchor == IndicatorConfig.Anchor.CENTER ? 0 : 7);
            return save(c.getSource(), config);
        }));
        root.then(anchors);

        // Brigadier rejects sizes outside 8..MAX_SIZE before the handler runs.
        root.then(literal("size").then(argument("pixels", IntegerArgumentType.integer(8, IndicatorConfig.MAX_SIZE)).executes(c -> { config.size(IntegerArgumentType.getInteger(c, "pixels")); return save(c.getSource(), config); })));
        root.then(literal("enabled").then(argument("value", BoolArgumentType.bool()).executes(c -> { config.enabled(BoolArgumentType.getBool(c, "value")); return save(c.getSource(), config); })));
        root.then(literal("reset").executes(c -> { config.reset(); return save(c.getSource(), config); }));
        // Reload replaces the in-memory settings with the file's contents, so unsaved session
        // changes are lost. It returns 1 after calling load.
        root.then(literal("reload").executes(c -> { config.load(); c.getSource().sendFeedback(Component.literal("Sprint indicator settings reloaded.")); return 1; }));
        dispatcher.register(root);
    }

    /**
     * Because the change is already applied, a failed write keeps it for the session only.
     * Returning 0 reports the command as unsuccessful.
     */
    private static int save(FabricClientCommandSource source, IndicatorConfig config) {
        if (!config.save()) {
            source.sendError(Component.literal("Settings applied for this session, but could not be saved. Check the game log and config folder permissions."));
            return 0;
        }
        source.sendFeedback(Component.literal("Sprint indicator settings saved."));
        return 1;
    }
}
