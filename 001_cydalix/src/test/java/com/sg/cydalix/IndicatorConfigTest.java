/*
 * Tests IndicatorConfig on its own: parsing a written settings file key by key, and turning an
 * anchor and offset into screen coordinates.
 */
package com.sg.cydalix;

import static org.junit.jupiter.api.Assertions.*;

import com.sg.cydalix.IndicatorConfig.Anchor;
import java.io.*;
import java.nio.file.*;
import org.junit.jupiter.api.Test;

class IndicatorConfigTest {
    static final Path FILE = Path.of("config/rules.properties");

    static String values(IndicatorConfig config) {
        return config.anchor() + " " + config.x() + " " + config.y() + " " + config.size() + " " + config.enabled();
    }

    static IndicatorConfig loaded(String text) throws IOException {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, text);
        IndicatorConfig config = new IndicatorConfig(FILE);
        config.load();
        return config;
    }

    @Test
    void loadFallsBackPerKey() throws IOException {
        // Each bad key falls back alone: anchor and x get defaults, y=99999 is clamped to 10000,
        // size=3 is raised to 8, and enabled=no reads as true.
        assertEquals("TOP_LEFT 7 10000 8 true", values(loaded("anchor=sideways\nx=abc\ny=99999\nsize=3\nenabled=no\n")));
        assertEquals("CENTER 7 7 24 false", values(loaded("anchor= center \nenabled=FALSE\n")));
    }

    @Test
    void screenPositionPerAnchorStaysInside() {
        IndicatorConfig config = new IndicatorConfig(FILE);
        // For the center at offset 7,7: 155 = (320 - 24) / 2 + 7 and 115 = (240 - 24) / 2 + 7.
        String[] expected = {"7,7", "289,7", "7,209", "289,209", "155,115"};
        for (Anchor anchor : Anchor.values()) {
            config.position(anchor, 7, 7);
            assertEquals(expected[anchor.ordinal()], config.screenX(320) + "," + config.screenY(240));
        }
        config.position(Anchor.TOP_LEFT, 500, -500);
        // x=500 clamps to 320 - 24 = 296 and y=-500 to 0; a screen 10 wide, narrower than the
        // sprite, gives 0.
        assertEquals("296,0", config.screenX(320) + "," + config.screenY(240));
        assertEquals(0, config.screenX(10));
    }
}
