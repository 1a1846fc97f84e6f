// Stand-in for Minecraft 1.21 under intermediary names; the game can't be had here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The HUD graphics; it keeps the sprites drawn, for the caller to read. */
public final class class_332 {
    public final List<String> sprites = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return this.width;
    }

    public int method_51443() {
        return this.height;
    }

    public void method_52706(Object pipeline, class_2960 sprite, int x, int y, int width, int height) {
        this.sprites.add(sprite + " at " + x + "," + y + " size " + width + "x" + height);
    }
}
