/*
 * Room's open delegate, invalidation tracker and DAO accessor for RadarDatabase. On a new file the
 * delegate creates the radars table and stores the identity hash. On an opened asset it checks the
 * radars table column by column against the entity. The tracker watches radars, and journeyDao
 * hands out one lazily created DAO per database object.
 */
package lib.module.radardbmodule.local;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import journeydata.JourneyDao;
import journeydata.JourneyDao_Impl;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Room database with the single table radars. The asset copy has no room_master_table, so its
 * first open is checked by onValidateSchema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RadarDatabase_Impl extends RadarDatabase {
  private volatile JourneyDao _journeyDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1, with the identity hash and legacy hash that Room compares against the
    // stored one.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "3c5e7a9b1d2f4e6a8c0b2d4f6a8c0e2b", "5d6f7744ad4b9a3acd3661479fd33f3f") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column is nullable, id included, and id is the primary key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radars` (`id` INTEGER, `x` REAL, `y` REAL, `type` INTEGER, `speed` INTEGER, `DIRTYPE` INTEGER, `DIRECTION` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single master row, id 42, records the identity hash for later opens to compare.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c5e7a9b1d2f4e6a8c0b2d4f6a8c0e2b')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `radars`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on the connection at every open.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape: seven columns, all nullable with no default, id at primary key position
        // 1 and the rest at 0, with no foreign keys and no indices.
        final Map<String, TableInfo.Column> _columnsRadars = new HashMap<String, TableInfo.Column>(7);
        _columnsRadars.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadars.put("x", new TableInfo.Column("x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadars.put("y", new TableInfo.Column("y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadars.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadars.put("speed", new TableInfo.Column("speed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadars.put("DIRTYPE", new TableInfo.Column("DIRTYPE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadars.put("DIRECTION", new TableInfo.Column("DIRECTION", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoRadars = new TableInfo("radars", _columnsRadars, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the actual columns, keys and indices of radars from the opened file.
        final TableInfo _existingRadars = TableInfo.read(connection, "radars");
        // Any difference, such as a TEXT column in the asset where REAL is expected, fails
        // validation, and the message lists both shapes.
        if (!_infoRadars.equals(_existingRadars)) {
          return new RoomOpenDelegate.ValidationResult(false, "radars(radar.RadarEntity).\n"
                  + " Expected:\n" + _infoRadars + "\n"
                  + " Found:\n" + _existingRadars);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so only radars itself is tracked.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "radars");
  }

  @Override
  public void clearAllTables() {
    // false matches the empty foreign key set in the validated schema.
    super.performClear(false, "radars");
  }

  @Override
  @NonNull
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    // JourneyDao is registered with an empty list, so it needs no type converters.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(JourneyDao.class), Collections.<KClass<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // No auto migrations are declared, so this and createAutoMigrations return empty collections.
    return new HashSet<KClass<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public JourneyDao journeyDao() {
    // Double-checked on the volatile field: the lock is taken only while no DAO exists, and every
    // caller gets the same instance.
    if (_journeyDao != null) {
      return _journeyDao;
    } else {
      synchronized (this) {
        if (_journeyDao == null) {
          _journeyDao = new JourneyDao_Impl(this);
        }
        return _journeyDao;
      }
    }
  }
}
