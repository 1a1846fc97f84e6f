// Stand-in for Minecraft 26.1 and 26.2 under Mojang's names; the game can't be had here.
package net.minecraft.client;

/**
 * The client: the state the HUD element reads, set by the stand-in start or a test. 26.2 reads the
 * open screen and the hidden HUD through gui, which answers from the same state that 26.1 reads.
 */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Object player;
    public Object level;
    public final Options options = new Options();
    public Object screen;
    public final Gui gui = new Gui();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static final class Options {
        public boolean hideGui;
        public final KeyMapping keySprint = new KeyMapping();
    }

    public static final class KeyMapping {
        public boolean held;

        public boolean isDown() {
            return this.held;
        }
    }

    public final class Gui {
        public final Hud hud = new Hud();

        public Object screen() {
            return Minecraft.this.screen;
        }
    }

    public final class Hud {
        public boolean isHidden() {
            return Minecraft.this.options.hideGui;
        }
    }
}
