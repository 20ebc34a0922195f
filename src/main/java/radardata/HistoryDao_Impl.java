/*
 * Implements HistoryDao on a RoomDatabase. The constructor builds three reusable write adapters:
 * insert, delete, and an upsert that pairs an INSERT with an UPDATE. Each suspending method passes
 * a lambda to DBUtil.performSuspending, which runs reads read-only and writes inside a
 * transaction. Every write binds its columns through bindRecord and every query turns rows into
 * records through readAll, so a column change has to touch the SQL strings and both helpers
 * together.
 */
package radardata;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import app.repository.HistoryRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps HistoryRecord to the history table. Queries read the nine columns by name and build
 * HistoryRecord in constructor order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // The database every method runs against; the adapters get their connection from
  // performSuspending, not from this field.
  private final RoomDatabase __db;

  // Backs insert. INSERT OR ABORT makes a record whose id already exists fail with a constraint
  // error instead of replacing the row.
  private final EntityInsertAdapter<HistoryRecord> __insertAdapterOfHistoryRecord;

  // Backs delete and matches on id alone, so only the id of the passed record matters.
  private final EntityDeleteOrUpdateAdapter<HistoryRecord> __deleteAdapterOfHistoryRecord;

  // Backs upsert: the adapter runs the plain INSERT first and falls back to the UPDATE when the
  // insert hits a conflict.
  private final EntityUpsertAdapter<HistoryRecord> __upsertAdapterOfHistoryRecord;

  public HistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHistoryRecord = new EntityInsertAdapter<HistoryRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `history` (`id`,`name`,`phone`,`email`,`address`,`note`,`city`,`country`,`score`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final HistoryRecord entity) {
        bindRecord(statement, entity);
      }
    };
    this.__deleteAdapterOfHistoryRecord = new EntityDeleteOrUpdateAdapter<HistoryRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `history` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final HistoryRecord entity) {
        // A record without an id binds NULL, and id = NULL is never true in SQL, so such a record
        // deletes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__upsertAdapterOfHistoryRecord = new EntityUpsertAdapter<HistoryRecord>(new EntityInsertAdapter<HistoryRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT, so a row with the same id makes it fail, which is the case the UPDATE
        // below handles.
        return "INSERT INTO `history` (`id`,`name`,`phone`,`email`,`address`,`note`,`city`,`country`,`score`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final HistoryRecord entity) {
        bindRecord(statement, entity);
      }
    }, new EntityDeleteOrUpdateAdapter<HistoryRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Ten placeholders: bindRecord fills the nine SET values at 1 to 9 and the WHERE id comes
        // last at 10, so the row keeps its own id.
        return "UPDATE `history` SET `id` = ?,`name` = ?,`phone` = ?,`email` = ?,`address` = ?,`note` = ?,`city` = ?,`country` = ?,`score` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final HistoryRecord entity) {
        bindRecord(statement, entity);
        // For a record with id 7, positions 1 and 10 both get 7 and the statement becomes UPDATE
        // ... SET id = 7, ... WHERE id = 7.
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getId());
        }
      }
    });
  }

  // Bind positions follow the column list, from 1 for id through 9 for score.
  private static void bindRecord(final SQLiteStatement statement, final HistoryRecord entity) {
    // The Long id is unboxed for bindLong only after the null check, which keeps a null id from
    // throwing here.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    bindText(statement, 2, entity.getName());
    bindText(statement, 3, entity.getPhone());
    bindText(statement, 4, entity.getEmail());
    bindText(statement, 5, entity.getAddress());
    bindText(statement, 6, entity.getNote());
    bindText(statement, 7, entity.getCity());
    bindText(statement, 8, entity.getCountry());
    // Score is an Integer; it widens to long for binding and comes back narrowed to int in
    // readAll.
    if (entity.getScore() == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, entity.getScore());
    }
  }

  // Maps a null String to SQL NULL, and text() maps it back, so the seven nullable text fields
  // survive a round trip unchanged.
  private static void bindText(final SQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindText(index, value);
    }
  }

  @Override
  public Object insert(final HistoryRecord item, final Continuation<? super Long> $completion) {
    // Runs as a write inside a transaction and returns the rowid of the inserted row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfHistoryRecord.insertAndReturnId(_connection, item);
    }, $completion);
  }

  @Override
  public Object upsert(final HistoryRecord item, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfHistoryRecord.upsert(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final HistoryRecord item, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfHistoryRecord.handle(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<HistoryRecord>> $completion) {
    final String _sql = "SELECT * FROM history ORDER BY id";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        return readAll(_stmt);
      } finally {
        // Closing in finally releases the prepared statement even when readAll throws, for example
        // on a missing column.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getById(final long id, final Continuation<? super HistoryRecord> $completion) {
    final String _sql = "SELECT * FROM history WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, id);
        final List<HistoryRecord> _list = readAll(_stmt);
        // Returns the first matching row, or null when no row has this id.
        return _list.isEmpty() ? null : _list.get(0);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLast(final Continuation<? super HistoryRecord> $completion) {
    final String _sql = "SELECT * FROM history ORDER BY id DESC LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<HistoryRecord> _list = readAll(_stmt);
        // LIMIT 1 leaves zero or one row: null for an empty table, otherwise the row with the
        // highest id.
        return _list.isEmpty() ? null : _list.get(0);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getRange(final int start, final int count,
      final Continuation<? super List<HistoryRecord>> $completion) {
    final String _sql = "SELECT * FROM history ORDER BY id LIMIT ? OFFSET ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // LIMIT is the first placeholder and OFFSET the second, so count binds to 1 and start to
        // 2. With start 20 and count 10, the query returns the 21st to 30th rows in id order.
        _stmt.bindLong(1, count);
        _stmt.bindLong(2, start);
        return readAll(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Columns are found by name, so the SELECT * column order does not matter.
  private static List<HistoryRecord> readAll(final SQLiteStatement _stmt) {
    // getColumnIndexOrThrow fails fast when the result lacks a column, before any row is read.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
    final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
    final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
    final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
    final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
    final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
    final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
    final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
    final List<HistoryRecord> _result = new ArrayList<HistoryRecord>();
    // Each step moves to the next row until none remain; an empty result gives an empty list,
    // never null.
    while (_stmt.step()) {
      final Long _tmpId = _stmt.isNull(_columnIndexOfId) ? null : _stmt.getLong(_columnIndexOfId);
      // The score is read as a long and cast to int, so stored values are expected to fit in an
      // int.
      final Integer _tmpScore = _stmt.isNull(_columnIndexOfScore) ? null : (int) _stmt.getLong(_columnIndexOfScore);
      // Arguments follow HistoryRecord's constructor order: id, then the seven text columns from
      // name to country, then score.
      _result.add(new HistoryRecord(_tmpId,
          text(_stmt, _columnIndexOfName),
          text(_stmt, _columnIndexOfPhone),
          text(_stmt, _columnIndexOfEmail),
          text(_stmt, _columnIndexOfAddress),
          text(_stmt, _columnIndexOfNote),
          text(_stmt, _columnIndexOfCity),
          text(_stmt, _columnIndexOfCountry),
          _tmpScore));
    }
    return _result;
  }

  private static String text(final SQLiteStatement _stmt, final int index) {
    return _stmt.isNull(index) ? null : _stmt.getText(index);
  }

  // Every column maps to Long, Integer or String, so no type converters are listed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
