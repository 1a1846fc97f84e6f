// Stand-in for Minecraft 1.21 under intermediary names; the game can't be had here.
package net.minecraft;

/** An identifier. */
public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
