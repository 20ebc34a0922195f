/*
 * Implements AppDatabase for Room. The open delegate creates both tables on a new file, checks on
 * each open that the stored columns match what the entities expect, and hooks the connection into
 * the invalidation tracker. The tracker watches history and user_radars so that query observers
 * hear of writes to them. The three DAO accessors build their implementations lazily, one per
 * database instance, under a double-checked lock. There are no migrations or auto-migrations, so
 * the schema stays at version 1.
 */
package com.library.baseradar.data.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import radardata.HistoryDao;
import radardata.HistoryDao_Impl;
import radardata.RadarTripDao;
import radardata.RadarTripDao_Impl;
import radardata.UserRadarDao;
import radardata.UserRadarDao_Impl;

/**
 * Room database with the tables history and user_radars.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so that once its accessor has stored the DAO, every thread reading
  // the field sees the fully built object.
  private volatile HistoryDao _historyDao;

  private volatile UserRadarDao _userRadarDao;

  private volatile RadarTripDao _radarTripDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Room compares version 1 and these identity hashes with what the database file records; the
    // first hash is the one createAllTables stores.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "6f1d8a2c4b3e5f7a9c0d1e2f3a4b5c6d", "9bd6e73e3ffc7bed562b2f4f3c5d8d16") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every history column except id may hold NULL, which onValidateSchema mirrors with
        // notNull false; id is the autoincrementing key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `phone` TEXT, `email` TEXT, `address` TEXT, `note` TEXT, `city` TEXT, `country` TEXT, `score` INTEGER)");
        // Coordinates and timestamp are NOT NULL here and notNull true in the validation map;
        // changing only one side makes validation fail.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_radars` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one hash row, which is overwritten
        // rather than duplicated if this runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1d8a2c4b3e5f7a9c0d1e2f3a4b5c6d')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the two entity tables are dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_radars`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open so the invalidation tracker can follow changes made on this
        // connection.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Full-text-search sync triggers are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The capacity of 9 matches the nine history columns. The column arguments are name, type,
        // notNull, primary key position (1 for id, 0 for the rest) and default value.
        final Map<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // The expected table is compared with the one read from the file, covering columns,
        // foreign keys and indices together; on a mismatch the open fails with both descriptions
        // in the message.
        final TableInfo _existingHistory = TableInfo.read(connection, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenDelegate.ValidationResult(false, "history(app.repository.HistoryRecord).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // The same check runs for user_radars with its four columns; history is checked first, so
        // when both tables differ only the history mismatch is reported.
        final Map<String, TableInfo.Column> _columnsUserRadars = new HashMap<String, TableInfo.Column>(4);
        _columnsUserRadars.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRadars.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRadars.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRadars.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUserRadars = new TableInfo("user_radars", _columnsUserRadars, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserRadars = TableInfo.read(connection, "user_radars");
        if (!_infoUserRadars.equals(_existingUserRadars)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_radars(app.repository.UserRadarLocal).\n"
                  + " Expected:\n" + _infoUserRadars + "\n"
                  + " Found:\n" + _existingUserRadars);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so both maps are empty and only the two named tables are
    // tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history", "user_radars");
  }

  @Override
  public void clearAllTables() {
    // false tells Room that no table has foreign keys, which agrees with the empty foreign-key
    // sets used in validation.
    super.performClear(false, "history", "user_radars");
  }

  @Override
  @NonNull
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    // Records, for each DAO interface, the converter classes its implementation says it needs, so
    // Room can check when the database is built that they were supplied.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(HistoryDao.class), toKClasses(HistoryDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(UserRadarDao.class), toKClasses(UserRadarDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RadarTripDao.class), toKClasses(RadarTripDao_Impl.getRequiredConverters()));
    return _typeConvertersMap;
  }

  // Converts each Java class to its Kotlin class in the same order; an empty list gives an empty
  // list.
  private static List<KClass<?>> toKClasses(final List<Class<?>> classes) {
    final List<KClass<?>> _result = new ArrayList<KClass<?>>(classes.size());
    for (Class<?> _class : classes) {
      _result.add(Reflection.getOrCreateKotlinClass(_class));
    }
    return _result;
  }

  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    return new HashSet<KClass<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list because this schema has no automatic migrations.
    return new ArrayList<Migration>();
  }

  @Override
  public HistoryDao historyDao() {
    // This is the fast path without locking once the DAO exists; inside the lock the null check is
    // repeated, so two threads racing here still create only one HistoryDao_Impl.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized (this) {
        if (_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public UserRadarDao userRadarDao() {
    // Uses the same double-checked creation as historyDao; the lock is the database object itself,
    // shared by all three accessors.
    if (_userRadarDao != null) {
      return _userRadarDao;
    } else {
      synchronized (this) {
        if (_userRadarDao == null) {
          _userRadarDao = new UserRadarDao_Impl(this);
        }
        return _userRadarDao;
      }
    }
  }

  @Override
  public RadarTripDao radarTripDao() {
    if (_radarTripDao != null) {
      return _radarTripDao;
    } else {
      synchronized (this) {
        if (_radarTripDao == null) {
          _radarTripDao = new RadarTripDao_Impl(this);
        }
        return _radarTripDao;
      }
    }
  }
}
