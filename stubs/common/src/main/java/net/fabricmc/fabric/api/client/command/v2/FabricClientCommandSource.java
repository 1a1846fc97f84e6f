// Stand-in for Fabric API; Fabric API can't be had here. It names no game type, so both games share it.
package net.fabricmc.fabric.api.client.command.v2;

import java.util.function.Consumer;

/** Hands each message, a game text, on as a chat line. */
public final class FabricClientCommandSource {
    private final Consumer<String> chat;

    public FabricClientCommandSource(Consumer<String> chat) {
        this.chat = chat;
    }

    public void sendFeedback(Object message) {
        this.chat.accept(message.toString());
    }

    public void sendError(Object message) {
        this.chat.accept("Error: " + message);
    }
}
