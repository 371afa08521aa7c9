/*
 * Checks that SessionStarter's delay follows SdkConfig's primary ad config LiveData. It is five
 * minutes while that holds a failure resource and one hour once it holds a success, even one with
 * an empty descriptor list.
 */
package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.model.timed

import ads.banner.manager.SdkConfig
import app.binding.callback.AdLiveResult
import app.model.descriptor.DescriptorList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SessionStarterTest {

    @Test
    fun aSessionStartsAndComesBackInAnHourOnceTheAdConfigLoadedElseInFiveMinutes() {
        val starter = SessionStarter()
        SdkConfig.getInstance().primaryLiveData.value = AdLiveResult.createResource(message = "down")
        assertEquals(TimeUnit.MINUTES.toMillis(5), starter.getDelay(0))

        SdkConfig.getInstance().primaryLiveData.value = AdLiveResult.createSuccess(DescriptorList(emptyList()))
        assertEquals(TimeUnit.HOURS.toMillis(1), starter.getDelay(0))
    }
}
