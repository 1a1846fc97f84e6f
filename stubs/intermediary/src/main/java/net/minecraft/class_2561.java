// Stand-in for Minecraft 1.21 under intermediary names; the game can't be had here.
package net.minecraft;

/** A text. */
public record class_2561(String string) {
    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    @Override
    public String toString() {
        return this.string;
    }
}
