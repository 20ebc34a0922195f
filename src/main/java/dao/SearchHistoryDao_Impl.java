/*
 * Turns SearchHistoryDao calls into SQLite work on the search_history table, using the Room
 * database passed to the constructor. insert runs one reusable adapter inside a write transaction
 * and returns the rowid. getAll is a one-shot suspending read: it returns the newest-first list
 * once and does not follow later changes. read maps each row to a SearchHistoryModel by column
 * name, and each statement is closed in a finally block.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import lib.module.mapmodule.domain.SearchHistoryModel;

/**
 * Room DAO for the search_history table. Bind positions follow the column list order of the insert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  public final RoomDatabase __db;

  // Created once in the constructor; every insert shares its SQL and bind logic.
  public final EntityInsertAdapter<SearchHistoryModel> __insertAdapter;

  public SearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<SearchHistoryModel>() {
      @NonNull
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL through nullif, so the insert adds a new row with a fresh rowid.
        // A nonzero id such as 3 replaces the stored row 3.
        return "INSERT OR REPLACE INTO `search_history` (`id`,`name`,`address`,`latitude`,`longitude`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final SearchHistoryModel entity) {
        // Positions 1 to 6 follow the column list in the query; a null name or address is stored
        // as SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAddress());
        }
        statement.bindDouble(4, entity.getLatitude());
        statement.bindDouble(5, entity.getLongitude());
        statement.bindLong(6, entity.getDate());
      }
    };
  }

  @Override
  public Object insert(final SearchHistoryModel model, final Continuation<? super Long> $completion) {
    // Read-write and inside a transaction; returns the rowid of the inserted or replaced row.
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      return __insertAdapter.insertAndReturnId(connection, model);
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<SearchHistoryModel>> $completion) {
    final String _sql = "SELECT * FROM search_history ORDER BY date DESC";
    // Read-only and outside a transaction; the statement is closed even when read throws.
    return DBUtil.performSuspending(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        return read(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Looks up each column index by name once and throws if one is absent, then steps row by row. An
  // empty table yields an empty list.
  static List<SearchHistoryModel> read(final SQLiteStatement _stmt) {
    final int _id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
    final int _address = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
    final int _latitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
    final int _longitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
    final int _date = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
    final List<SearchHistoryModel> _result = new ArrayList<SearchHistoryModel>();
    while (_stmt.step()) {
      _result.add(new SearchHistoryModel(
          (int) _stmt.getLong(_id),
          _stmt.isNull(_name) ? null : _stmt.getText(_name),
          _stmt.isNull(_address) ? null : _stmt.getText(_address),
          _stmt.getDouble(_latitude),
          _stmt.getDouble(_longitude),
          _stmt.getLong(_date)));
    }
    return _result;
  }
}
