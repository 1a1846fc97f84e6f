// Stand-in for Minecraft 26.1 and 26.2 under Mojang's names; the game can't be had here.
package net.minecraft.client.renderer;

/** The render pipelines. */
public final class RenderPipelines {
    public static final Object GUI_TEXTURED = "gui_textured";
}
