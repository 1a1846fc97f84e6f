/*
 * Builds a Brigadier command tree under /cydalix that edits the shared IndicatorConfig. register
 * hooks the Fabric client command event, which later calls registerCommands with the dispatcher.
 * Each setting leaf changes the config through its clamping setters and then goes through save,
 * whose 1 or 0 becomes the command result. The bare root prints usage and current values, and
 * reload re-reads the file without saving.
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
import net.minecraft.class_2561;

/**
 * Client command tree for /cydalix. Each subcommand changes the shared config first and
 * saves second, so a failed save still leaves the change in effect for the session.
 */
final class IndicatorCommands {
    private IndicatorCommands() {}

    /**
     * Fixes the source type so the builder chains type-check without explicit type witnesses.
     */
    private static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    private static <T> RequiredArgumentBuilder<FabricClientCommandSource, T> argument(
            String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    static void register(IndicatorConfig config) {
        // The registry argument is unused; config is captured so every command acts on the same
        // instance.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registry) ->
                registerCommands(dispatcher, config));
    }

    static void registerCommands(
            CommandDispatcher<FabricClientCommandSource> dispatcher,
            IndicatorConfig config) {
        // Running /cydalix with no arguments only reports; it changes nothing and returns 1.
        var root = literal("cydalix")
                .executes(context -> {
                    context.getSource().sendFeedback(class_2561.method_43470(
                            "SG Sprint Indicator: /cydalix position <x> <y>, anchor <corner|center>, "
                                    + "size <8-24>, enabled <true|false>, reset, reload. Current: "
                                    + config.anchor() + " (" + config.x() + ", " + config.y() + "), "
                                    + config.size() + "px, enabled=" + config.enabled()));
                    return 1;
                });

        // Keeps the current anchor, so x and y are offsets from that anchor. The ±10000 argument
        // range equals the clamp in position, so any accepted value is stored unchanged.
        root.then(literal("position")
                .then(argument("x", IntegerArgumentType.integer(-10000, 10000))
                        .then(argument("y", IntegerArgumentType.integer(-10000, 10000))
                                .executes(context -> {
                                    config.position(
                                            config.anchor(),
                                            IntegerArgumentType.getInteger(context, "x"),
                                            IntegerArgumentType.getInteger(context, "y"));
                                    return save(context.getSource(), config);
                                }))));

        var anchors = literal("anchor");
        // Switching anchor resets the offset: centered has none, corners keep a small margin.
        for (IndicatorConfig.Anchor anchor : IndicatorConfig.Anchor.values()) {
            // One literal per enum constant, lower-cased with Locale.ROOT so TOP_LEFT becomes
            // top_left whatever the default locale is; a new constant gets a subcommand
            // automatically.
            anchors.then(literal(anchor.name().toLowerCase(Locale.ROOT))
                    .executes(context -> {
                        // For example, bottom_right stores offset (7, 7), placing the sprite 7 px
                        // in from the right and bottom edges.
                        config.position(
                                anchor,
                                anchor == IndicatorConfig.Anchor.CENTER ? 0 : 7,
                                anchor == IndicatorConfig.Anchor.CENTER ? 0 : 7);
                        return save(context.getSource(), config);
                    }));
        }
        root.then(anchors);

        // The range 8 to MAX_SIZE matches the clamp in size(), so the setter never alters an
        // accepted value.
        root.then(literal("size")
                .then(argument("pixels", IntegerArgumentType.integer(8, IndicatorConfig.MAX_SIZE))
                        .executes(context -> {
                            config.size(IntegerArgumentType.getInteger(context, "pixels"));
                            return save(context.getSource(), config);
                        })));

        root.then(literal("enabled")
                .then(argument("value", BoolArgumentType.bool())
                        .executes(context -> {
                            config.enabled(BoolArgumentType.getBool(context, "value"));
                            return save(context.getSource(), config);
                        })));

        root.then(literal("reset")
                .executes(context -> {
                    // Restores every default in memory, and the save below also writes them to the
                    // file.
                    config.reset();
                    return save(context.getSource(), config);
                }));

        root.then(literal("reload")
                .executes(context -> {
                    // load resets before reading, so when the file is missing this replaces
                    // unsaved session changes with defaults rather than keeping them.
                    config.load();
                    context.getSource().sendFeedback(
                            class_2561.method_43470("Sprint indicator settings reloaded."));
                    return 1;
                }));

        dispatcher.register(root);
    }

    /**
     * Returns 0 when the write fails so the command reports failure, although the in-memory change
     * stays active.
     */
    private static int save(FabricClientCommandSource source, IndicatorConfig config) {
        if (!config.save()) {
            source.sendError(class_2561.method_43470(
                    "Settings applied for this session, but could not be saved. "
                            + "Check the game log and config folder permissions."));
            return 0;
        }
        source.sendFeedback(class_2561.method_43470("Sprint indicator settings saved."));
        return 1;
    }
}
