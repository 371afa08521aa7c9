package app.debug

import app.debug.info.DailyKeyValidator
import org.junit.Assert.assertFalse
import org.junit.Test

class DailyKeyValidatorTest {

    @Test
    fun theDebugPromptAcceptsNoKey() {
        listOf("", "debug", "20261214").forEach { assertFalse(DailyKeyValidator.instance.isValidKey(it)) }
    }
}
