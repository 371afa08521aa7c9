package app.binding.router.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.u.boh.StringDecoder

@Entity(tableName = "tab_result")
data class QuizResult(
    @PrimaryKey(autoGenerate = true)
    val resultId: Int = 0,
    val question: String = "",
    val optionA: String = "",
    val optionB: String = "",
    val optionC: String = "",
    val optionD: String = "",
    val answer: String = ""
) {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 25)
        }
    }
}
