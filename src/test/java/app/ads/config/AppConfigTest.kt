/*
 * Checks through plain Gson how AppConfig turns its string count into adCount and which JSON names
 * AdConfig and AdInfoWrapper read, then checks that a Gson built with AltNameFieldNamingStrategy
 * also reads the alternative names.
 */
package app.ads.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class AppConfigTest {

    @Test
    fun parsedCountsFallBackOrClampAndAltNamesAreRead() {
        val gson = Gson()
        // A count of 0 is raised to 1, a non-numeric value falls back to 50, and 7 passes through
        // unchanged.
        assertEquals(1, gson.fromJson("""{"payloadOne":"0"}""", AppConfig::class.java).adCount)
        assertEquals(50, gson.fromJson("""{"payloadOne":"x"}""", AppConfig::class.java).adCount)
        assertEquals(7, gson.fromJson("""{"payloadOne":"7"}""", AppConfig::class.java).adCount)

        // Plain Gson does not read the alternative name s1, so only appid and related_msg reach
        // the wrapper.
        val ads = gson.fromJson("""{"appid":"a1","related_msg":"r","s1":"ignored"}""", AdConfig::class.java)
        val wrapper = AdInfoWrapper(ads)
        assertEquals("a1", wrapper.getAppName())
        assertEquals("r", wrapper.getAdId())

        // with AltNameFieldNamingStrategy (as ApiServiceFactory builds Gson) the alternative names are read,
        // also for constructor properties
        val altGson = GsonBuilder().setFieldNamingStrategy(AltNameFieldNamingStrategy()).create()
        // When both s1 and s1Value are present, the value under s1 is the one that lands in
        // s1Value.
        assertEquals("s", altGson.fromJson("""{"s1":"s","s1Value":"x"}""", AdConfig::class.java).s1Value)
        assertEquals("n", altGson.fromJson("""{"n1":"n"}""", ClientProfile::class.java).primaryName)
    }
}
