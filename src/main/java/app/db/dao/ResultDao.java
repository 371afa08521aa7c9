/*
 * Declares the two read queries Room runs for this DAO: one returns every stored quiz result, the
 * other every stored quiz question.
 */
package app.db.dao;

import app.binding.router.db.entity.QuizQuestion;
import app.binding.router.db.entity.QuizResult;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract interface ResultDao {
  @Query("SELECT * FROM tab_result")
  public abstract List<QuizResult> getResults();
  
  @Query("SELECT * FROM tab_question")
  public abstract List<QuizQuestion> getQuestions();
}
