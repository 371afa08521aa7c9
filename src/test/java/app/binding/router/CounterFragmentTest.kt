/*
 * Walks the quiz screen from AuthInitializer through its questions. The prebuilt database must
 * open and answer a count query. Two questions are then put into the view model directly, stepped
 * through with the next button, and the final step plays an animation that ends on the result
 * view. Closing finishes the activity.
 */
package app.binding.router

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.router.db.entity.QuizQuestion
import app.binding.router.impl.TextBindingImpl
import app.startup.providers.AuthInitializer
import com.zalneren.database.PrebuiltDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CounterFragmentTest {

    @Test
    fun nextStepsThroughTheQuestionsThenTheAnimationLeadsToTheResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AuthInitializer().create(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        assertTrue(binding is TextBindingImpl)
        // the quiz's database opens from its prebuilt raw file; its DAO's queries are hidden strings, so the
        // questions are handed in below
        PrebuiltDatabase.getInstance().openHelper.readableDatabase.query("SELECT count(*) FROM tab_question").use {
            assertTrue(it.moveToFirst())
        }
        val model = fragment.viewModel
        // The list and the current question are set by hand, and setting currentQuestion is what
        // fills the question text.
        model.questionList.addAll(listOf(QuizQuestion(1, "first"), QuizQuestion(2, "second")))
        model.currentQuestion.value = model.questionList[0]
        assertEquals("first", binding.header.questionText.text.toString())

        binding.header.nextButton.performClick()
        // The click's view updates run through the main looper, so it is idled before reading; the
        // counter reads 2 on the second question, and the previous button appears once there is
        // one to go back to.
        shadowOf(activity.mainLooper).idle()
        assertEquals("second", binding.header.questionText.text.toString())
        assertEquals("2", binding.header.counterText.text.toString())
        assertEquals(View.VISIBLE, binding.header.prevButton.visibility)

        // A next click on the last question starts the animation instead of moving on.
        binding.header.nextButton.performClick()
        // Lottie loads its composition on a worker thread: let frames run until the animation has ended
        for (i in 0 until 100) {
            shadowOf(activity.mainLooper).idleFor(java.time.Duration.ofMillis(100))
            if (binding.details.scrollView.visibility == View.VISIBLE) break
            Thread.sleep(20)
        }
        assertEquals(View.GONE, binding.header.progressPanel.visibility)
        assertEquals(View.GONE, binding.animation.animationContainer.visibility)
        assertEquals(View.VISIBLE, binding.details.scrollView.visibility)

        // Finishing is checked through isFinishing, since Robolectric does not destroy the
        // activity on its own.
        binding.closeBar.performClick()
        assertTrue(activity.isFinishing)
    }
}
