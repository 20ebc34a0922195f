/*
 * Implements UserRadarDao against a RoomDatabase. One insert adapter is built in the constructor
 * and reused, while loadAll and deleteById prepare their SQL on each call. Every method runs its
 * lambda through DBUtil.performSuspending, reads read-only and writes inside a transaction. Each
 * prepared statement is closed in a finally block, so it is released even when reading or stepping
 * throws.
 */
package radardata;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import app.repository.UserRadarLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps UserRadarLocal to the user_radars table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserRadarDao_Impl implements UserRadarDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<UserRadarLocal> __insertAdapterOfUserRadarLocal;

  public UserRadarDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserRadarLocal = new EntityInsertAdapter<UserRadarLocal>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT makes an insert whose id already exists fail with a constraint error
        // instead of replacing the row. The four columns bind in the order listed here.
        return "INSERT OR ABORT INTO `user_radars` (`id`,`latitude`,`longitude`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UserRadarLocal entity) {
        // A null id is bound as SQL NULL; a set id is bound as given.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Latitude, longitude and timestamp are bound with no null checks, unlike the id.
        statement.bindDouble(2, entity.getLatitude());
        statement.bindDouble(3, entity.getLongitude());
        statement.bindLong(4, entity.getTimestamp());
      }
    };
  }

  @Override
  public Object insert(final UserRadarLocal item, final Continuation<? super Long> $completion) {
    // Returns the rowid of the inserted row, the kind of value deleteById takes.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfUserRadarLocal.insertAndReturnId(_connection, item);
    }, $completion);
  }

  @Override
  public Object loadAll(final Continuation<? super List<UserRadarLocal>> $completion) {
    // There is no ORDER BY, so callers should not rely on the order of the returned rows.
    final String _sql = "SELECT * FROM user_radars";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<UserRadarLocal> _result = new ArrayList<UserRadarLocal>();
        while (_stmt.step()) {
          // Only the id is checked for NULL. The other three columns are read straight into the
          // constructor in its order: id, latitude, longitude, timestamp.
          final Long _tmpId = _stmt.isNull(_columnIndexOfId) ? null : _stmt.getLong(_columnIndexOfId);
          _result.add(new UserRadarLocal(_tmpId, _stmt.getDouble(_columnIndexOfLatitude),
              _stmt.getDouble(_columnIndexOfLongitude), _stmt.getLong(_columnIndexOfTimestamp)));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM user_radars WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, id);
        // A single step runs the DELETE; an id with no matching row deletes nothing and raises no
        // error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // No type converters are needed, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
