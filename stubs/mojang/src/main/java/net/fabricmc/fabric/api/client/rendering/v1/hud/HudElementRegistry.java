// Stand-in for Fabric API, with Mojang's names for 26.1 and 26.2; Fabric API can't be had here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    public interface HudElement {
        void render(GuiGraphics graphics, Object tickCounter);
    }

    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /** The game's part: one frame through every element, in order. */
    public static void render(GuiGraphics graphics, Object tickCounter) {
        ELEMENTS.values().forEach(element -> element.render(graphics, tickCounter));
    }
}
