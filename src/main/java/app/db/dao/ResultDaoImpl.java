/*
 * Implements the ResultDao reads over one RoomDatabase, the only state the class holds. Each read
 * method acquires a statement whose SQL text comes from decryptString, checks for a suspending
 * transaction, and runs the query. It then resolves column indices by name and copies each row
 * into an entity, keeping SQL NULL strings as null. Finally it closes the cursor and releases the
 * statement. The constructor stores the database and builds one insertion adapter per entity.
 */
package app.db.dao;

import app.binding.router.db.entity.QuizQuestion;
import app.binding.router.db.entity.QuizResult;
import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultDaoImpl implements ResultDao {
    /**
     * Every query in this class runs against this database, which is set once in the constructor.
     */
    public final RoomDatabase __db;

  /**
   * No type converters are needed, because every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public ResultDaoImpl(RoomDatabase __db) {

    this.__db = __db;
    // The insertion adapters are created but not kept.
    new EntityInsertionAdapter<QuizResult>(__db) {
      @Override
      public String createQuery() {
        // The insert SQL text comes from decryptString, and bind below fills its placeholders 1 to
        // 7 in the order that text must list the columns.
        return StringDecryptKt.decryptString(new byte[] {}, 20);
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, QuizResult value) {
        // Placeholder 1 takes the id as a long, and each later string field binds SQL NULL when it
        // is null instead of calling bindString.
        stmt.bindLong(1, value.getResultId());
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        } 
        if (value.getOptionA() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOptionA());
        } 
        if (value.getOptionB() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOptionB());
        } 
        if (value.getOptionC() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOptionC());
        } 
        if (value.getOptionD() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOptionD());
        } 
        if (value.getAnswer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnswer());
        } 
      }
    };
    new EntityInsertionAdapter<QuizQuestion>(__db) {
      @Override
      public String createQuery() {
        // The SQL text for this adapter must have four placeholders in the order bind fills them.
        return StringDecoder.decryptString(new byte[] {}, 202);
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, QuizQuestion value) {
        // The same pattern applies with four placeholders: the id first, then title, description
        // and hint, each of which may be NULL.
        stmt.bindLong(1, value.getQuestionId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        } 
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        } 
        if (value.getHint() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHint());
        } 
      }
    };
  }

  @Override
  public List<QuizResult> getResults() {
    StringDecryptKt.decryptString(new byte[] {}, 124);
    // Acquires a pooled statement with zero bind arguments, and the finally block must release it
    // on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decryptString(new byte[] {}, 140), 0);
    // Fails at once if this blocking read is made while a suspending transaction is open on the
    // same database.
    this.__db.assertNotSuspendingTransaction();
    // Passing false and null runs the query without copying the cursor and without a cancellation
    // signal.
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Indices are looked up once before the loop, and a missing column name throws before any
      // row is read.
      int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decryptString(new byte[] {}, 4));
      int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decryptString(new byte[] {}, 253));
      int _cursorIndexOfOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decryptString(new byte[] {}, 224));
      int _cursorIndexOfOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[] {}, 249));
      int _cursorIndexOfOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[] {}, 140));
      int _cursorIndexOfOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[] {}, 220));
      int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decryptString(new byte[] {}, 39));
      // The list is sized from the row count, so a query with no rows returns a list of size 0
      // rather than null.
      List<QuizResult> _result = new ArrayList<QuizResult>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        String _tmpAnswer;
        String _tmpOptionD;
        String _tmpOptionC;
        String _tmpOptionB;
        String _tmpOptionA;
        String _tmpQuestion;
        int _tmpResultId = _cursor.getInt(_cursorIndexOfResultId);
        // Each string column is tested with isNull first, so SQL NULL becomes a null field rather
        // than a read of a NULL value.
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        } 
        if (_cursor.isNull(_cursorIndexOfOptionA)) {
          _tmpOptionA = null;
        } else {
          _tmpOptionA = _cursor.getString(_cursorIndexOfOptionA);
        } 
        if (_cursor.isNull(_cursorIndexOfOptionB)) {
          _tmpOptionB = null;
        } else {
          _tmpOptionB = _cursor.getString(_cursorIndexOfOptionB);
        } 
        if (_cursor.isNull(_cursorIndexOfOptionC)) {
          _tmpOptionC = null;
        } else {
          _tmpOptionC = _cursor.getString(_cursorIndexOfOptionC);
        } 
        if (_cursor.isNull(_cursorIndexOfOptionD)) {
          _tmpOptionD = null;
        } else {
          _tmpOptionD = _cursor.getString(_cursorIndexOfOptionD);
        } 
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        } 
        // The argument order is id, question, options A to D, then answer, and it must match the
        // QuizResult constructor.
        QuizResult _item = new QuizResult(_tmpResultId, _tmpQuestion, _tmpOptionA, _tmpOptionB, _tmpOptionC, _tmpOptionD, _tmpAnswer);
        _result.add(_item);
      } 
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, both on return and when
      // mapping throws.
      _cursor.close();
      _statement.release();
    } 
  }

  @Override
  public List<QuizQuestion> getQuestions() {
    StringDecoder.decryptString(new byte[] {}, 61);
      // Works like getResults, with a pooled statement of zero arguments that is released in the
      // finally block below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecryptKt.decryptString(new byte[] {}, 218), 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
        // Resolves the four column indices up front, so a schema that lacks any of these names
        // fails before the loop.
        int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decryptString(new byte[] {}, 38));
        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[] {}, 176));
        int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[] {}, 65));
        int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decryptString(new byte[] {}, 134));
        List<QuizQuestion> _result = new ArrayList<QuizQuestion>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          String _tmpTitle;
          String _tmpDescription;
          String _tmpHint;
          // Reads the id as an int without a null check, while the three strings that follow may
          // be NULL.
          int _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          } 
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          } 
          if (_cursor.isNull(_cursorIndexOfHint)) {
            _tmpHint = null;
          } else {
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
          } 
          // The argument order is id, title, description, hint, matching the QuizQuestion
          // constructor.
          QuizQuestion _item = new QuizQuestion(_tmpQuestionId, _tmpTitle, _tmpDescription, _tmpHint);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Cleanup happens whether the loop finishes or throws, so no cursor or pooled statement is
        // leaked.
        _cursor.close();
        _statement.release();
      }
  }
}
