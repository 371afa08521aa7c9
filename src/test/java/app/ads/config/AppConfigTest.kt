package app.ads.config

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class AppConfigTest {

    @Test
    fun parsedCountsFallBackOrClampAndAltNamesSitOnFields() {
        val gson = Gson()
        assertEquals(1, gson.fromJson("""{"payloadOne":"0"}""", AppConfig::class.java).adCount)
        assertEquals(50, gson.fromJson("""{"payloadOne":"x"}""", AppConfig::class.java).adCount)
        assertEquals(7, gson.fromJson("""{"payloadOne":"7"}""", AppConfig::class.java).adCount)

        val ads = gson.fromJson("""{"appid":"a1","related_msg":"r","s1":"ignored"}""", AdConfig::class.java)
        val wrapper = AdInfoWrapper(ads)
        assertEquals("a1", wrapper.getAppName())
        assertEquals("r", wrapper.getAdId())

        // AltNameFieldNamingStrategy reads the annotation from the Java field, also for constructor properties
        assertNotNull(ClientProfile::class.java.getDeclaredField("primaryName").getAnnotation(AltName::class.java))
        assertNotNull(AdConfig::class.java.getDeclaredField("s1Value").getAnnotation(AltName::class.java))
    }
}
