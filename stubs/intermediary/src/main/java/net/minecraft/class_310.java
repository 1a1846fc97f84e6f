// Stand-in for Minecraft 1.21 under intermediary names; the game can't be had here.
package net.minecraft;

/** The client: the state the HUD element reads, set by the stand-in start or a test. */
public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public Object field_1724;
    public Object field_1687;
    public final class_315 field_1690 = new class_315();
    public Object field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** The options: the HUD hidden (F1), and the sprint key. */
    public static final class class_315 {
        public boolean field_1842;
        public final class_304 field_1867 = new class_304();
    }

    public static final class class_304 {
        public boolean held;

        public boolean method_1434() {
            return this.held;
        }
    }
}
