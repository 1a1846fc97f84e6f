// Stand-in for Minecraft 1.21 under intermediary names; the game can't be had here.
package net.minecraft;

/** The render pipelines. */
public final class class_10799 {
    public static final Object field_56883 = "gui_textured";
}
