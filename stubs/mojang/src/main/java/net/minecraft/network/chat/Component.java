// Stand-in for Minecraft 26.1 and 26.2 under Mojang's names; the game can't be had here.
package net.minecraft.network.chat;

/** A text. */
public record Component(String string) {
    public static Component literal(String string) {
        return new Component(string);
    }

    @Override
    public String toString() {
        return this.string;
    }
}
