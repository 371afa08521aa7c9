/*
 * Checks ParamStore.loadFrom. JSON that names a source is accepted and exposes appid as the
 * secondary value. JSON without a source, and text that is not JSON, are rejected, after which the
 * secondary value reads empty.
 */
package ad.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParamStoreTest {

    @Test
    public void engineParametersAreValidOnlyWhenTheyNameAnAdapter() {
        ParamStore store = new ParamStore();
        assertTrue(store.loadFrom("{\"source\":\"headline\",\"appid\":\"5001\"}"));
        assertEquals("5001", store.getSecondaryValue());
        assertFalse(store.loadFrom("{\"appid\":\"5001\"}"));
        assertFalse(store.loadFrom("not json"));
        assertEquals("", store.getSecondaryValue());
    }
}
