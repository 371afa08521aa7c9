/*
 * Tests StartupChain. The first test adds three steps that record their number and answer true,
 * false and true, then checks that runAll stops after the first false and leaves nothing to run a
 * second time. The second test checks that ContinuationWrapper passes on only the first of two
 * resumes.
 */
package app.startup

import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test

class StartupChainTest {

    @Test
    fun stepsRunInOrderUntilOneAnswersFalse() = runBlocking {
        val ran = mutableListOf<Int>()
        val chain = StartupChain.getInstance()
        fun step(n: Int, answer: Boolean) = object : StartupChain.Step {
            override suspend fun check(): Boolean {
                ran += n
                return answer
            }
        }
        chain.add(step(1, true))
        chain.add(step(2, false))
        chain.add(step(3, true))
        chain.runAll()
        assertEquals(listOf(1, 2), ran)
        // the steps were used up: running again does nothing
        chain.runAll()
        assertEquals(listOf(1, 2), ran)
    }

    @Test
    fun aStepThatIsToldTwiceGoesOnOnce() = runBlocking {
        // A bare suspendCoroutine continuation throws IllegalStateException when resumed twice, so
        // the wrapper must drop the second call for the result to come back true.
        val result = suspendCoroutine<Boolean> { cr ->
            val continuation = StartupChain.ContinuationWrapper(cr)
            continuation.resume(true)
            continuation.resume(false)
        }
        assertEquals(true, result)
    }
}
