/*
 * Runs JourneyDao's nearest-radar query on the radar RoomDatabase. getNearest binds the point and
 * the limit, steps through the result rows, maps each row to a RadarEntity and returns the list
 * through the caller's continuation. Column indexes are resolved by name once per query, and the
 * statement is closed whether reading succeeds or throws.
 */
package journeydata;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import radar.RadarEntity;

/**
 * Reads RadarEntity rows from the radars table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JourneyDao_Impl implements JourneyDao {
  private final RoomDatabase __db;

  public JourneyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getNearest(final double latitude, final double longitude, final int limit,
      final Continuation<? super List<RadarEntity>> $completion) {
    final String _sql = "SELECT * FROM radars ORDER BY (y - ?) * (y - ?) + (x - ?) * (x - ?) LIMIT ?";
    // Read-only and outside a transaction; the caller suspends until the list is ready.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders follow the SQL text: 1 and 2 are the latitude for both y terms, 3 and 4 the
        // longitude for both x terms, 5 the limit. With the point at 48.0, 16.0, a radar at y
        // 48.2, x 16.4 scores 0.04 + 0.16 = 0.2.
        _stmt.bindDouble(1, latitude);
        _stmt.bindDouble(2, latitude);
        _stmt.bindDouble(3, longitude);
        _stmt.bindDouble(4, longitude);
        _stmt.bindLong(5, limit);
        // Each lookup throws if its column is absent, so a radars table missing any of these seven
        // columns fails the whole query.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "x");
        final int _columnIndexOfY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "y");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfDIRTYPE = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DIRTYPE");
        final int _columnIndexOfDIRECTION = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DIRECTION");
        final List<RadarEntity> _result = new ArrayList<RadarEntity>();
        while (_stmt.step()) {
          // A NULL column gives a null field; the integer columns are cast to int, which keeps
          // only the low 32 bits of each value.
          _result.add(new RadarEntity(
              _stmt.isNull(_columnIndexOfId) ? null : _stmt.getLong(_columnIndexOfId),
              _stmt.isNull(_columnIndexOfX) ? null : _stmt.getDouble(_columnIndexOfX),
              _stmt.isNull(_columnIndexOfY) ? null : _stmt.getDouble(_columnIndexOfY),
              _stmt.isNull(_columnIndexOfType) ? null : (int) _stmt.getLong(_columnIndexOfType),
              _stmt.isNull(_columnIndexOfSpeed) ? null : (int) _stmt.getLong(_columnIndexOfSpeed),
              _stmt.isNull(_columnIndexOfDIRTYPE) ? null : (int) _stmt.getLong(_columnIndexOfDIRTYPE),
              _stmt.isNull(_columnIndexOfDIRECTION) ? null : (int) _stmt.getLong(_columnIndexOfDIRECTION)));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: no column here needs a type converter.
    return Collections.emptyList();
  }
}
