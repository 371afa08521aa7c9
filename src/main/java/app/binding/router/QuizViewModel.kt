/*
 * Holds a quiz's question list and a cursor into it, and exposes the current question, cursor,
 * score, finish flag and a random result as LiveData. loadQuestions must run first: it clears the
 * list, then fills it from the DAO on the IO dispatcher and posts the question at currentIndex.
 * moveToNext and moveToPrevious step the cursor, clamping it at both ends.
 */
package app.binding.router

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.viewmodel.BaseViewModel
import app.binding.router.db.entity.QuizQuestion
import app.binding.router.db.entity.QuizResult
import com.zalneren.database.PrebuiltDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizViewModel : BaseViewModel() {
    companion object {
    }

    /**
     * Resolved on first use, which happens inside an IO coroutine.
     */
    private val dao by lazy { PrebuiltDatabase.getInstance().getDao() }
    var currentIndex = 0

    val scoreLive = MutableLiveData(0)

    val questionList = arrayListOf<QuizQuestion>()
    val currentQuestion = MutableLiveData<QuizQuestion>()
    val randomResultLive = MutableLiveData<QuizResult>()
    val indexLive = MutableLiveData<Int>()
    val finishedLive = MutableLiveData<Boolean>()


    fun setScore(score: Int) {
        scoreLive.value = score
    }

    /**
     * At index 0 the cursor stays 0 and nothing is emitted.
     */
    fun moveToPrevious() {
        currentIndex--
        if (currentIndex < 0) {
            currentIndex = 0
            return
        }
        currentQuestion.value = questionList[currentIndex]
        indexLive.postValue(currentIndex)
    }

    /**
     * With 5 questions at index 4, the cursor becomes 5, is reset to 4, and finishedLive fires
     * without re-emitting the question.
     */
    fun moveToNext() {
        currentIndex++
        if (currentIndex >= questionList.size) {
            currentIndex = questionList.size - 1
            finishedLive.value = true
            return
        }
        currentQuestion.value = questionList[currentIndex]
        indexLive.postValue(currentIndex)
    }

    fun pickRandomResult() {
        viewModelScope.launch(Dispatchers.IO) {
            // Kotlin's random() throws if the result table is empty.
            val result = dao.getResults().random()
            randomResultLive.postValue(result)
        }
    }

    fun loadQuestions() {
        // The list is cleared on the caller's thread before the query starts.
        questionList.clear()

        viewModelScope.launch(Dispatchers.IO) {
            val list = dao.getQuestions()
            questionList.addAll(list)
            // currentIndex is not reset, so a reload resumes at the old position; this throws if
            // fewer rows come back.
            currentQuestion.postValue(questionList[currentIndex])
            indexLive.postValue(currentIndex)
        }
    }
}
