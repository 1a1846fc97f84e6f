// Stand-in for Minecraft 26.1 and 26.2 under Mojang's names; the game can't be had here.
package net.minecraft.resources;

/** An identifier. */
public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
