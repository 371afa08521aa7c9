package app.binding.router.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.u.boh.StringDecoder

@Entity(tableName = "tab_question")
data class QuizQuestion(
    @PrimaryKey(autoGenerate = true)
    val questionId: Int = 0,
    val title: String = "",
    val description: String = "",
    val hint: String = ""
) {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 37)
        }
    }
}
