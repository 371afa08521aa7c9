/*
 * Runs a quiz screen by observing QuizViewModel live data and writing it into the binding's
 * header, details and animation panels. Click listeners move the question index forward or back,
 * and the index and current question update the counter, the title and the visibility of the back
 * button. When finished turns true, the score is set to 1, which plays an animation. When the
 * animation ends, a random result is picked and the score is set to 2, which reveals the details
 * panel, so the score serves as a stage flag.
 */
package app.binding.router

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.application.AppLogger
import app.binding.router.bindings.ScreenBinding
import app.tracker.views.ViewUtils
import app.ui.fragment.base.BaseBindingFragment
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

class CounterFragment : BaseBindingFragment<ScreenBinding, QuizViewModel>(R.layout.nc_) {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment.
     */
    override fun createViewModel() =
        ViewModelProvider(this)[QuizViewModel::class.java]

    @SuppressLint("")
    override fun initData() {
        viewModel.indexLive.observe(viewLifecycleOwner) { index ->
            binding.header.counterText.text = (index + 1).toString()
            // The back button is hidden on the first question: index 0 gives GONE, and index 3
            // gives VISIBLE.
            val showPrev = index > 0
            binding.header.prevButton.visibility = if (showPrev) View.VISIBLE else View.GONE
        }

        viewModel.currentQuestion.observe(viewLifecycleOwner) { question ->
            binding.header.questionText.text = question.title
        }

        viewModel.finishedLive.observe(viewLifecycleOwner) { finished ->
            if (finished) {

                // A score of 1 triggers the scoreLive observer below, which starts the animation
                // stage.
                viewModel.setScore(1)
                AppLogger.logMessage(StringDecoder.nativeDecodeString(byteArrayOf(), 182))

            }
        }

        viewModel.randomResultLive.observe(viewLifecycleOwner) { result ->
            val atomic = binding.details
            atomic.questionText.text = result.question
            atomic.optionAText.text = result.optionA
            atomic.optionBText.text = result.optionB
            atomic.optionCText.text = result.optionC
            atomic.optionDText.text = result.optionD
            atomic.answerText.text = result.answer
        }

        viewModel.scoreLive.observe(viewLifecycleOwner) { newValue ->
            when (newValue) {
                2 -> {
                    ViewUtils.hide(binding.animation.animationContainer)
                    ViewUtils.show(binding.details.scrollView)
                }
                1 -> {
                    ViewUtils.hide(binding.header.progressPanel)
                    ViewUtils.show(binding.animation.animationContainer)
                    binding.animation.animationView.playAnimation()
                    // Once the animation ends, pick a random result and move to the result stage
                    binding.animation.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The result is picked first, then the stage moves to 2, which swaps
                            // the animation for the details panel.
                            viewModel.pickRandomResult()
                            viewModel.setScore(2)
                        }
                    })
                }
            }
        }
    }

    override fun getLightStatusBarFlag(): Boolean {
        return true
    }

    override fun initViews() {
        // Starts the question load; the screen is drawn only through the observers in initData.
        viewModel.loadQuestions()
    }

    override fun initListeners() {
        ViewUtils.setOnClick(binding.header.nextButton) {
            viewModel.moveToNext()
        }
        // The wider next area advances exactly like the next button.
        ViewUtils.setOnClick(binding.header.nextArea) {
            viewModel.moveToNext()
        }
        ViewUtils.setOnClick(binding.header.prevButton) {
            viewModel.moveToPrevious()
        }
        // Closing finishes the hosting activity, not just this fragment.
        binding.closeBar.setOnFinish {
            requireActivity().finish()
        }
    }

}
