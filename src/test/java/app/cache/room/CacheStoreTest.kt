package app.cache.room

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheStoreTest {
    // the Room key-value table behind the screens' settings: each type reads back the column it was written to
    @Test
    fun valuesReadBackFromTheRoomTable() {
        val store = CacheStore.rxStore // Room refuses the main thread; the store's Rx side runs on io
        store.putLongAsync("last", 1234L).blockingGet()
        store.putIntAsync("count", 7).blockingGet()
        store.putBooleanAsync("flag", true).blockingGet()
        store.putStringAsync("name", "x").blockingGet()
        assertEquals(1234L, store.getLongAsync("last").blockingGet())
        assertEquals(7, store.getIntAsync("count").blockingGet())
        assertTrue(store.getBooleanAsync("flag").blockingGet())
        assertEquals("x", store.getStringAsync("name").blockingGet())

        store.putBooleanAsync("flag", false).blockingGet()
        assertFalse(store.getBooleanAsync("flag", true).blockingGet())
        assertTrue(store.delete("count").blockingGet())
        assertEquals(5, store.getIntAsync("count", 5).blockingGet())
    }
}
