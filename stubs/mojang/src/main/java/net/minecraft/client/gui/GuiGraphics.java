// Stand-in for Minecraft 26.1 and 26.2 under Mojang's names; the game can't be had here.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

/** The HUD graphics; it keeps the sprites drawn, for the caller to read. */
public final class GuiGraphics {
    public final List<String> sprites = new ArrayList<>();
    private final int width;
    private final int height;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return this.width;
    }

    public int guiHeight() {
        return this.height;
    }

    public void blitSprite(Object pipeline, Identifier sprite, int x, int y, int width, int height) {
        this.sprites.add(sprite + " at " + x + "," + y + " size " + width + "x" + height);
    }
}
