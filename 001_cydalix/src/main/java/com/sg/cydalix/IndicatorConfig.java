/*
 * Holds the indicator's anchor, offset, size and enabled flag, keeps them in fixed ranges, and
 * turns them into a top-left pixel position for a given screen size. It persists them as a Java
 * properties file. load starts from defaults and falls back to them for each missing or invalid
 * key, and save writes a temporary file in the same folder before moving it over the target.
 */
package com.sg.cydalix;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class IndicatorConfig {
    /**
     * Also the default size and the upper bound of the size command argument.
     */
    public static final int MAX_SIZE = 24;

    /**
     * Stored with name() and read back with valueOf, so renaming a constant makes older files fall
     * back to TOP_LEFT.
     */
    public enum Anchor {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        CENTER
    }

    private static final Logger LOGGER = Logger.getLogger("SG Sprint Indicator");

    /**
     * May be relative; save resolves it to an absolute path before use.
     */
    private final Path path;
    private Anchor anchor = Anchor.TOP_LEFT;
    private int x = 7;
    private int y = 7;
    private int size = MAX_SIZE;
    private boolean enabled = true;

    public IndicatorConfig(Path path) {
        this.path = path;
    }

    public boolean enabled() {
        return this.enabled;
    }

    public int size() {
        return this.size;
    }

    public Anchor anchor() {
        return this.anchor;
    }

    public int x() {
        return this.x;
    }

    public int y() {
        return this.y;
    }

    public void position(Anchor anchor, int x, int y) {
        // A null anchor throws before any field changes.
        this.anchor = Objects.requireNonNull(anchor);
        this.x = clamp(x, -10_000, 10_000);
        this.y = clamp(y, -10_000, 10_000);
    }

    public void size(int size) {
        this.size = clamp(size, 8, MAX_SIZE);
    }

    public void enabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void reset() {
        this.anchor = Anchor.TOP_LEFT;
        this.x = 7;
        this.y = 7;
        this.size = MAX_SIZE;
        this.enabled = true;
    }

    /**
     * Right anchors measure from the right edge and CENTER adds the offset to the centred spot.
     * With width 320 and size 24, CENTER with x 7 gives 296/2+7 = 155. The final clamp keeps the
     * whole sprite on screen, and Math.max pins it to 0 when the screen is narrower than the
     * sprite.
     */
    public int screenX(int width) {
        int x = switch (this.anchor) {
            case TOP_RIGHT, BOTTOM_RIGHT -> width - this.size - this.x;
            case CENTER -> (width - this.size) / 2 + this.x;
            default -> this.x;
        };
        return clamp(x, 0, Math.max(0, width - this.size));
    }

    /**
     * Mirrors screenX vertically, with bottom anchors measured up from the bottom edge.
     */
    public int screenY(int height) {
        int y = switch (this.anchor) {
            case BOTTOM_LEFT, BOTTOM_RIGHT -> height - this.size - this.y;
            case CENTER -> (height - this.size) / 2 + this.y;
            default -> this.y;
        };
        return clamp(y, 0, Math.max(0, height - this.size));
    }

    private static int clamp(int value, int minimum, int maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    /**
     * A missing key yields "", which parseInt rejects, so the fallback is used; out-of-range
     * numbers pass through and are clamped later by the setters.
     */
    private static int number(Properties properties, String key, int fallback) {
        try {
            return Integer.parseInt(properties.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void load() {
        // Starting from defaults means a missing file or absent key leaves the default value.
        reset();
        if (!Files.isRegularFile(this.path)) {
            return;
        }

        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(this.path)) {
            properties.load(reader);

            try {
                // Matching is trimmed and case-insensitive, and an unknown name falls back to
                // TOP_LEFT.
                this.anchor = Anchor.valueOf(
                        properties.getProperty("anchor", "TOP_LEFT").trim().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException ignored) {
                this.anchor = Anchor.TOP_LEFT;
            }

            // Routed through position so file values are clamped, so x=99999 becomes 10000.
            position(this.anchor, number(properties, "x", 7), number(properties, "y", 7));
            size(number(properties, "size", MAX_SIZE));
            // Only the text "false", in any case, disables; any other value, typos included,
            // leaves it enabled.
            this.enabled = !"false".equalsIgnoreCase(properties.getProperty("enabled", "true").trim());
        } catch (IOException | IllegalArgumentException e) {
            reset();
            LOGGER.log(Level.WARNING, "Could not load sprint indicator settings; using defaults", e);
        }
    }

    public boolean save() {
        Properties properties = new Properties();
        properties.setProperty("anchor", this.anchor.name());
        properties.setProperty("x", Integer.toString(this.x));
        properties.setProperty("y", Integer.toString(this.y));
        properties.setProperty("size", Integer.toString(this.size));
        properties.setProperty("enabled", Boolean.toString(this.enabled));

        Path temp = null;
        try {
            // Made absolute first because a bare relative file name has no parent.
            Path parent = this.path.toAbsolutePath().getParent();
            Files.createDirectories(parent);
            // Created beside the target so the move stays on one file system, where an atomic
            // rename is possible.
            temp = Files.createTempFile(parent, "sg-sprint-", ".tmp");

            try (Writer writer = Files.newBufferedWriter(temp)) {
                properties.store(writer, "SG Sprint Indicator");
            }

            try {
                // An atomic replace means a reader never sees a half-written file; where it is
                // unsupported, a plain replace is used instead.
                Files.move(
                        temp,
                        this.path.toAbsolutePath(),
                        StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE);
            } catch (AtomicMoveNotSupportedException ignored) {
                Files.move(temp, this.path.toAbsolutePath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return true;
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Could not save sprint indicator settings", e);
            return false;
        } finally {
            // After a successful move the temp file is gone and this does nothing; after a failure
            // it removes the leftover, and a failed delete does not change the result.
            if (temp != null) {
                try {
                    Files.deleteIfExists(temp);
                } catch (IOException e) {
                    LOGGER.log(Level.FINE, "Could not remove temporary settings file", e);
                }
            }
        }
    }
}
