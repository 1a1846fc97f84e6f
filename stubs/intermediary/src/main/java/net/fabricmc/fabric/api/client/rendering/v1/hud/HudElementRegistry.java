// Stand-in for Fabric API, with 1.21's intermediary names; Fabric API can't be had here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public final class HudElementRegistry {
    public interface HudElement {
        void render(class_332 graphics, Object tickCounter);
    }

    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /** The game's part: one frame through every element, in order. */
    public static void render(class_332 graphics, Object tickCounter) {
        ELEMENTS.values().forEach(element -> element.render(graphics, tickCounter));
    }
}
