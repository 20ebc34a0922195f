/*
 * Supplies Room with what it needs to open the map module's database file. createOpenDelegate
 * returns the object Room calls while opening: it creates the two tables and the master row on a
 * new file, drops the entity tables when asked, validates the schema and starts the invalidation
 * tracker in onOpen. createInvalidationTracker lists both tables so observers of either one are
 * notified of writes. The two DAO accessors build their implementations lazily, at most one of
 * each per database object. saved_places and search_history share the same six columns but map to
 * different models, so a column change needs the entity, the CREATE statement and the matching
 * validation map updated together.
 */
package lib.module.mapmodule.data.local;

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

import kotlin.reflect.KClass;

import dao.PlacesDao;
import dao.PlacesDao_Impl;
import dao.SearchHistoryDao;
import dao.SearchHistoryDao_Impl;

/**
 * Room database of the map module with the tables saved_places and search_history. onValidateSchema
 * checks each existing table against the expected columns before the database is accepted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {

    // Volatile so a DAO set inside the lock is visible to threads that read it without locking in
    // placesDao.
    private volatile PlacesDao _placesDao;

    private volatile SearchHistoryDao _searchHistoryDao;

    @NonNull
    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Schema version 1 with two hashes; the first is also written into room_master_table, and
        // Room compares the stored one on later opens to detect a schema that differs from this
        // one.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "b41c7e2d9a0f4e6c8d1b3a5f7e9c0d2a", "5e3bf442b0fdcd2d0fe1cb99b93b3cf5") {
            @Override
            public void createAllTables(@NonNull final SQLiteConnection connection) {
                // AUTOINCREMENT keeps id values from being reused after a row is deleted; name and
                // address are the only nullable columns.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `saved_places` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `date` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `date` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps room_master_table at one row, holding the same identity
                // hash passed to the delegate above.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b41c7e2d9a0f4e6c8d1b3a5f7e9c0d2a')");
            }

            @Override
            public void dropAllTables(@NonNull final SQLiteConnection connection) {
                // Drops only the two entity tables; createAllTables recreates them and rewrites
                // the master row.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `saved_places`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `search_history`");
            }

            @Override
            public void onCreate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull final SQLiteConnection connection) {
                // Runs on every open, so writes through either DAO reach the invalidation tracker
                // set up in createInvalidationTracker.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull final SQLiteConnection connection) {
                // Removes any full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(@NonNull final SQLiteConnection connection) {
            }

            @NonNull
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
                // Expected shape of each column: type affinity, NOT NULL flag, primary-key
                // position (1 for id, 0 for the rest) and no default value. TableInfo.read builds
                // the same shape from the live table, so equals compares the two column by column,
                // including foreign keys and indexes, which are empty here.
                final Map<String, TableInfo.Column> _columns_SavedPlaces = new HashMap<String, TableInfo.Column>(6);
                _columns_SavedPlaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns_SavedPlaces.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns_SavedPlaces.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns_SavedPlaces.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns_SavedPlaces.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns_SavedPlaces.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info_SavedPlaces = new TableInfo("saved_places", _columns_SavedPlaces, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing_SavedPlaces = TableInfo.read(connection, "saved_places");
                // On a mismatch validation fails at once with a message naming the table, its
                // model class and both shapes; search_history is then not checked.
                if (!_info_SavedPlaces.equals(_existing_SavedPlaces)) {
                    return new RoomOpenDelegate.ValidationResult(false, "saved_places(lib.module.mapmodule.domain.PlacesModel).\n"
                            + " Expected:\n" + _info_SavedPlaces + "\n"
                            + " Found:\n" + _existing_SavedPlaces);
                }
                final Map<String, TableInfo.Column> _columns_SearchHistory = new HashMap<String, TableInfo.Column>(6);
                _columns_SearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns_SearchHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns_SearchHistory.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns_SearchHistory.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns_SearchHistory.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns_SearchHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info_SearchHistory = new TableInfo("search_history", _columns_SearchHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing_SearchHistory = TableInfo.read(connection, "search_history");
                // Only when both tables match is the schema accepted below.
                if (!_info_SearchHistory.equals(_existing_SearchHistory)) {
                    return new RoomOpenDelegate.ValidationResult(false, "search_history(lib.module.mapmodule.domain.SearchHistoryModel).\n"
                            + " Expected:\n" + _info_SearchHistory + "\n"
                            + " Found:\n" + _existing_SearchHistory);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No full-text shadow tables and no database views, so both maps stay empty and only the
        // two tables named are tracked.
        final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "saved_places", "search_history");
    }

    @Override
    public void clearAllTables() {
        // Empties both tables named here.
        super.performClear(false, "saved_places", "search_history");
    }

    @NonNull
    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Each DAO is registered with an empty list because neither needs a type converter.
        final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
        _typeConvertersMap.put(kotlin.jvm.JvmClassMappingKt.getKotlinClass(PlacesDao.class), new ArrayList<KClass<?>>());
        _typeConvertersMap.put(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SearchHistoryDao.class), new ArrayList<KClass<?>>());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Version 1 has no auto-migrations, so this set and the migration list below are empty.
        return new HashSet<KClass<? extends AutoMigrationSpec>>();
    }

    @NonNull
    @Override
    public List<Migration> createAutoMigrations(@NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public PlacesDao placesDao() {
        // The unlocked read returns an existing DAO without locking; the second check inside the
        // lock stops two threads from each building one, so this database holds at most one
        // PlacesDao_Impl.
        if (_placesDao != null) {
            return _placesDao;
        } else {
            synchronized (this) {
                if (_placesDao == null) {
                    _placesDao = new PlacesDao_Impl(this);
                }
                return _placesDao;
            }
        }
    }

    @Override
    public SearchHistoryDao searchHistoryDao() {
        // Same pattern as placesDao; both DAOs lock on this database object, so building one
        // briefly blocks building the other.
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            synchronized (this) {
                if (_searchHistoryDao == null) {
                    _searchHistoryDao = new SearchHistoryDao_Impl(this);
                }
                return _searchHistoryDao;
            }
        }
    }
}
