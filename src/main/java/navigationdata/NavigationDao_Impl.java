/*
 * Implements NavigationDao on Room's SQLiteStatement API. Writes run through
 * DBUtil.performSuspending as non-read-only transactions. One-shot reads run read-only without a
 * transaction. The two Flow reads come from FlowUtil.createFlow and re-run their query whenever
 * the places table changes. The insert and delete adapters are built once in the constructor and
 * reused by every call. All SELECTs turn rows into Place objects through readPlaces. The category
 * column holds the PlaceType enum name, written with name() and read back with valueOf.
 */
package navigationdata;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import model.Place;
import types.PlaceType;

/**
 * Room DAO for the places table. Bind positions follow the column list order of the insert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NavigationDao_Impl implements NavigationDao {
  // Every statement runs through this database, and the Flow reads watch it for changes to the
  // places table.
  public final RoomDatabase __db;

  public final EntityInsertAdapter<Place> __insertAdapterOfPlace;

  public final EntityDeleteOrUpdateAdapter<Place> __deleteAdapterOfPlace;

  public NavigationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) binds NULL in place of an id of 0, so a place still carrying the default id 0
    // is not written with id 0 and does not collide on that id under OR REPLACE.
    this.__insertAdapterOfPlace = new EntityInsertAdapter<Place>() {
      @NonNull
      @Override
      protected String createQuery() {
        // OR REPLACE: saving a place with an existing id overwrites it.
        return "INSERT OR REPLACE INTO `places` (`id`,`name`,`description`,`latitude`,`longitude`,`category`,`city`,`label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Positions 1 to 8 must match the column list of createQuery; adding or reordering a column
      // means changing both together.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Place entity) {
        // The id is bound even when it is 0; the nullif in the query handles that case.
        statement.bindLong(1, entity.getId());
        bindText(statement, 2, entity.getName());
        bindText(statement, 3, entity.getDescription());
        bindDouble(statement, 4, entity.getLatitude());
        bindDouble(statement, 5, entity.getLongitude());
        // The category is stored as the enum constant's name. readPlaces parses it with
        // PlaceType.valueOf, so renaming a constant makes valueOf throw on rows already stored
        // under the old name.
        statement.bindText(6, entity.getCategory().name());
        bindText(statement, 7, entity.getCity());
        bindText(statement, 8, entity.getLabel());
      }
    };
    // Delete matches on id alone, so the other fields of the passed Place do not affect which row
    // goes.
    this.__deleteAdapterOfPlace = new EntityDeleteOrUpdateAdapter<Place>() {
      @NonNull
      @Override
      protected String createQuery() {
        return "DELETE FROM `places` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Place entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Nullable text columns go through here so a null field is stored as SQL NULL.
  private static void bindText(SQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindText(index, value);
    }
  }

  // The value is a boxed Double. Passing null straight to bindDouble would unbox it and throw, so
  // null becomes SQL NULL instead.
  private static void bindDouble(SQLiteStatement statement, int index, Double value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindDouble(index, value);
    }
  }

  // Resolves to the rowid of the written row. Under OR REPLACE with an existing id, that is the id
  // of the row that was replaced.
  @Override
  public Object insert(final Place place, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      return __insertAdapterOfPlace.insertAndReturnId(connection, place);
    }, $completion);
  }

  // Resolves to the number of rows removed: 0 when no row has the place's id, otherwise 1.
  @Override
  public Object delete(final Place place, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      return __deleteAdapterOfPlace.handle(connection, place);
    }, $completion);
  }

  // Callers pass a PlaceType name. NavigationRepository uses SEARCH here, so home and saved places
  // are left in place.
  @Override
  public Object deleteByCategory(final String category, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM places WHERE category = ?";
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        _stmt.bindText(1, category);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Emits the whole table, highest id first, and emits again after each change to places.
  @Override
  public Flow<List<Place>> getAll() {
    final String _sql = "SELECT * FROM places ORDER BY id DESC";
    return FlowUtil.createFlow(__db, false, new String[] {"places"}, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        return readPlaces(_stmt);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<Place>> observeByCategory(final String category) {
    final String _sql = "SELECT * FROM places WHERE category = ? ORDER BY id DESC";
    return FlowUtil.createFlow(__db, false, new String[] {"places"}, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        _stmt.bindText(1, category);
        return readPlaces(_stmt);
      } finally {
        _stmt.close();
      }
    });
  }

  // Same query as observeByCategory, but reads once.
  @Override
  public Object getByCategory(final String category, final Continuation<? super List<Place>> $completion) {
    final String _sql = "SELECT * FROM places WHERE category = ? ORDER BY id DESC";
    return DBUtil.performSuspending(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        _stmt.bindText(1, category);
        return readPlaces(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM places";
    return DBUtil.performSuspending(__db, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        // COUNT(*) yields one row; the 0 covers a step that returns no row.
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Column indexes are looked up by name once per query, so the column order of SELECT * does not
  // matter. A missing column throws.
  private static List<Place> readPlaces(final SQLiteStatement _stmt) {
    final int _id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
    final int _description = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
    final int _latitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
    final int _longitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
    final int _category = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
    final int _city = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
    final int _label = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
    final List<Place> _result = new ArrayList<Place>();
    // Loops until step runs out of rows; a query that matches nothing returns an empty list.
    while (_stmt.step()) {
      _result.add(new Place(
          (int) _stmt.getLong(_id),
          _stmt.isNull(_name) ? null : _stmt.getText(_name),
          _stmt.isNull(_description) ? null : _stmt.getText(_description),
          _stmt.isNull(_latitude) ? null : _stmt.getDouble(_latitude),
          _stmt.isNull(_longitude) ? null : _stmt.getDouble(_longitude),
          PlaceType.valueOf(_stmt.getText(_category)),
          _stmt.isNull(_city) ? null : _stmt.getText(_city),
          _stmt.isNull(_label) ? null : _stmt.getText(_label)));
    }
    return _result;
  }

  // Returns an empty list, since the enum column is converted by hand rather than by a Room type
  // converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
