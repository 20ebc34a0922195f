/*
 * Turns PlacesDao calls into SQLite work on the saved_places table, using the Room database passed
 * to the constructor. Inserts go through one adapter and run in a write transaction. Deletes run a
 * prepared statement in the same way and report the changed-row count. getAll returns a Flow that
 * Room queries again each time saved_places changes, and each query maps rows to PlacesModel
 * through read. Every prepared statement is closed in a finally block, so a read that throws still
 * releases it.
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

import lib.module.mapmodule.domain.PlacesModel;

/**
 * Room DAO for the saved_places table. Bind positions follow the column list order of the insert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlacesDao_Impl implements PlacesDao {
  public final RoomDatabase __db;

  // Built once per DAO, so every insert reuses the same SQL text and the same bind order.
  public final EntityInsertAdapter<PlacesModel> __insertAdapter;

  public PlacesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<PlacesModel>() {
      @NonNull
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite picks a new rowid. A model with id 0
        // becomes a new row, while a model with id 5 replaces any row whose id is 5.
        return "INSERT OR REPLACE INTO `saved_places` (`id`,`name`,`address`,`latitude`,`longitude`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final PlacesModel entity) {
        statement.bindLong(1, entity.getId());
        // Name and address may be null and are stored as SQL NULL; the other four columns are
        // primitives and are always bound.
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
  public Object insert(final PlacesModel model, final Continuation<? super Long> $completion) {
    // The two flags ask for a read-write connection inside a transaction. The result is the rowid
    // the insert produced, such as the new id SQLite picked for a model whose id was 0.
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      return __insertAdapter.insertAndReturnId(connection, model);
    }, $completion);
  }

  @Override
  public Flow<List<PlacesModel>> getAll() {
    final String _sql = "SELECT * FROM saved_places ORDER BY date DESC";
    // Because the block lists saved_places, Room runs it again after each write to that table, so
    // collectors get a fresh newest-first list.
    return FlowUtil.createFlow(__db, false, new String[] {"saved_places"}, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        return read(_stmt);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteById(final int id, final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM saved_places WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        _stmt.bindLong(1, id);
        _stmt.step();
        // SQLite's change count for this delete: 1 when a row had this id, 0 when none did.
        return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Column positions are looked up by name once, before the loop, and a missing column throws
  // instead of reading the wrong field.
  static List<PlacesModel> read(final SQLiteStatement _stmt) {
    final int _id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
    final int _address = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
    final int _latitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
    final int _longitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
    final int _date = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
    final List<PlacesModel> _result = new ArrayList<PlacesModel>();
    // Each step moves to the next row; a table with no rows gives an empty list, never null.
    while (_stmt.step()) {
      _result.add(new PlacesModel(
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
