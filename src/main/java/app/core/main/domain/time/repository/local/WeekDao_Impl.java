/*
 * Room implementation of WeekDao over week_table. Inserts and updates go through prebuilt
 * statement adapters inside a transaction. getWeek and observeWeek share one query builder and one
 * cursor reader. The days list is written and read as JSON text through DaysConverter. getWeek
 * releases its query after a single read, while observeWeek keeps its query alive for the LiveData
 * and reruns it whenever week_table changes.
 */
package app.core.main.domain.time.repository.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.DaysConverter;
import app.data.dao.WeekDao;
import app.data.model.Week;

import java.util.concurrent.Callable;

public final class WeekDao_Impl implements WeekDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Week> __insertionAdapterOfWeek;

  private final EntityDeletionOrUpdateAdapter<Week> __updateAdapterOfWeek;

  public WeekDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeek = new EntityInsertionAdapter<Week>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so the database chooses the id. A conflicting row
        // aborts the statement and throws.
        return "INSERT OR ABORT INTO `week_table` (`id`,`week`,`days`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Week value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.week);
        stmt.bindString(3, DaysConverter.fromDays(value.days));
      }
    };
    this.__updateAdapterOfWeek = new EntityDeletionOrUpdateAdapter<Week>(__db) {
      @Override
      public String createQuery() {
        // The same id is both set and matched, so the row keeps its id. A Week with no matching
        // row changes nothing.
        return "UPDATE OR ABORT `week_table` SET `id` = ?,`week` = ?,`days` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Week value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.week);
        stmt.bindString(3, DaysConverter.fromDays(value.days));
        stmt.bindLong(4, value.id);
      }
    };
  }

  // Writes run in a transaction: its end is what tells the invalidation tracker (and observeWeek).
  @Override
  public long insert(final Week week) {
    // This is Room's check that a blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the id of the new row. If binding or inserting throws, the transaction ends
      // without success and is rolled back.
      long _result = __insertionAdapterOfWeek.insertAndReturnId(week);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Week week) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWeek.handle(week);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Week getWeek(final long week) {
    return __readWeek(__acquireWeek(week), true);
  }

  @Override
  public LiveData<Week> observeWeek(final long week) {
    final RoomSQLiteQuery _statement = __acquireWeek(week);
    // Passing false runs the query outside a transaction. The tracker reruns the callable whenever
    // week_table is invalidated while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"week_table"}, false, new Callable<Week>() {
      @Override
      public Week call() {
        // Passing false keeps the statement, so later reruns can bind and run it again.
        return __readWeek(_statement, false);
      }

      @Override
      protected void finalize() {
        // Release waits until the callable is collected, because the statement must outlive every
        // rerun.
        _statement.release();
      }
    });
  }

  private static RoomSQLiteQuery __acquireWeek(long week) {
    // With LIMIT 1, only the first row the query yields is returned when several rows share a week
    // number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM week_table WHERE week = ? LIMIT 1", 1);
    _statement.bindLong(1, week);
    return _statement;
  }

  private Week __readWeek(RoomSQLiteQuery _statement, boolean _release) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result gives null, both from getWeek and as the LiveData's value.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are looked up by name, so a missing column throws instead of reading a wrong
      // index.
      return new Week(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "week")),
              DaysConverter.toDays(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "days"))));
    } finally {
      // The cursor is always closed; the statement is released only for one-shot reads.
      _cursor.close();
      if (_release) {
        _statement.release();
      }
    }
  }
}
