package app.logging

import android.util.Log
import app.log.Logger2
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class Log2Test {
    private val enabled = Logger2.getInstance().enabled

    /** The logger is process-wide: put its switch back. */
    @After
    fun restore() {
        Logger2.getInstance().enabled = enabled
    }

    // the start-up runs on other threads and logs too: read this test's own lines only
    private fun lastType(): Int = ShadowLog.getLogs().last { it.msg.endsWith("m") && it.tag.endsWith("T") }.type

    @Test
    fun eachLevelPrintsAtItsOwnPriority() {
        Logger2.getInstance().enabled = true
        val logger = Log2.getTaggedLogger("T")

        logger.info("c", "m")
        assertEquals(Log.INFO, lastType())
        logger.warnTagged("c", "m")
        assertEquals(Log.WARN, lastType())
        logger.verbose("m")
        assertEquals(Log.VERBOSE, lastType())
        logger.fatal("m")
        assertEquals(Log.ERROR, lastType())
        Log2.printLog(0, Log.DEBUG, "T", "m")
        assertEquals(Log.DEBUG, lastType())
    }

    @Test
    fun allowedTagsFilterTheOthersOut() {
        Logger2.getInstance().enabled = true
        val logger = Logger2()
        ShadowLog.clear()
        logger.addAllowedTags(listOf("keep"))

        logger.printLog(Log.INFO, "drop", "m", null)
        logger.printLog(Log.INFO, "keep", "m", null)

        // other threads of the start-up may log meanwhile: count this test's lines only
        assertEquals(1, ShadowLog.getLogs().count { it.msg == "m" && (it.tag.endsWith("keep") || it.tag.endsWith("drop")) })
    }
}
