// Stand-in for the start of Minecraft 1.21 under intermediary names; the game can't be had here.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;

/** Starts the mods, joins a world, and plays the client from the lines on standard input (see README). */
public final class Main {
    public static void main(String[] args) throws IOException {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // The registry access is null here, while Fabric API hands its listeners the game's
        // registry access.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        class_310 client = class_310.method_1551();
        client.field_1724 = "player";
        client.field_1687 = "level";

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            boolean on = line.endsWith(" on");
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), new FabricClientCommandSource(System.out::println));
                } catch (CommandSyntaxException e) {
                    System.out.println("Error: " + e.getMessage());
                }
            } else if (line.matches("frame \\d{1,5} \\d{1,5}")) {
                String[] size = line.split(" ");
                class_332 graphics = new class_332(Integer.parseInt(size[1]), Integer.parseInt(size[2]));
                HudElementRegistry.render(graphics, null);
                System.out.println(graphics.sprites.isEmpty() ? "Nothing drawn." : "Drawn: " + graphics.sprites);
            } else {
                switch (line) {
                    case "sprint on", "sprint off" -> client.field_1690.field_1867.held = on;
                    case "hud on", "hud off" -> client.field_1690.field_1842 = !on;
                    case "screen on", "screen off" -> client.field_1755 = on ? "screen" : null;
                    default -> System.out.println("Not understood: " + line);
                }
            }
        }
    }
}
