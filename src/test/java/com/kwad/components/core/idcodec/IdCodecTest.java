/*
 * Checks that IdCodec.formatId never yields the plain decimal text, that the formatted text parses
 * back to the same long, and that parseId throws on malformed text.
 */
package com.kwad.components.core.idcodec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class IdCodecTest {
    @Test
    public void formattedIdParsesBackToTheSameId() {
        // Zero, a negative value and Long.MAX_VALUE cover the sign and width extremes.
        long[] ids = {0L, 1L, 123456789012345L, -42L, Long.MAX_VALUE};
        for (long id : ids) {
            String formatted = IdCodec.formatId(id);
            assertNotEquals(Long.toString(id), formatted);
            assertEquals(id, IdCodec.parseId(formatted));
        }
    }

    @Test(expected = RuntimeException.class)
    public void parseRejectsTextThatIsNotAnEightByteBlock() {
        IdCodec.parseId("AAAA");
    }
}
