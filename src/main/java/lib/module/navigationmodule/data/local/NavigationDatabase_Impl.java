/*
 * Supplies Room with the setup for a database that holds one table, places. When Room opens the
 * file it calls createAllTables on a fresh database, then onValidateSchema, then onOpen.
 * onValidateSchema compares the places table found on disk with the expected column set, and
 * onOpen starts invalidation tracking. navigationDao() hands out one lazily created DAO that every
 * caller shares. No type converters, auto-migrations or migration specs are declared, so each of
 * those hooks returns an empty collection.
 */
package lib.module.navigationmodule.data.local;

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

import navigationdata.NavigationDao;
import navigationdata.NavigationDao_Impl;

/**
 * Room database with the single table places. onValidateSchema checks the existing table against
 * the expected columns before the database is accepted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NavigationDatabase_Impl extends NavigationDatabase {

    // Created on the first navigationDao() call. It is volatile so the unlocked null check sees a
    // fully built instance.
    private volatile NavigationDao _navigationDao;

    @NonNull
    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Schema version 1 and the two identity hash strings. Room compares the hash stored in
        // room_master_table against these to decide whether the file matches this schema.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "7d5f1c0e9b2a4c3e8f6a1b2c3d4e5f60", "2a62bdd76e06dedc935df67145a9af53") {
            @Override
            public void createAllTables(@NonNull final SQLiteConnection connection) {
                // Because id is AUTOINCREMENT, SQLite never reuses the ids of deleted rows.
                // category is the only NOT NULL column besides id, which matches the notNull flags
                // checked in onValidateSchema.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `places` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `latitude` REAL, `longitude` REAL, `category` TEXT NOT NULL, `city` TEXT, `label` TEXT)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row for this id, so running creation
                // again overwrites the stored hash instead of failing on the primary key.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d5f1c0e9b2a4c3e8f6a1b2c3d4e5f60')");
            }

            @Override
            public void dropAllTables(@NonNull final SQLiteConnection connection) {
                // Only places is dropped here; room_master_table is not touched.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `places`");
            }

            @Override
            public void onCreate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull final SQLiteConnection connection) {
                // Tracking starts on every open, so observers of places are told about writes made
                // through this connection.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull final SQLiteConnection connection) {
                // Runs before any migration so that triggers tied to FTS tables do not interfere
                // with schema changes.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(@NonNull final SQLiteConnection connection) {
            }

            @NonNull
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
                // In each Column, the third argument is notNull and the fourth is the primary-key
                // position. Here id is 1, and every column outside the key is 0.
                final Map<String, TableInfo.Column> _columnsPlaces = new HashMap<String, TableInfo.Column>(8);
                _columnsPlaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaces.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaces.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaces.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaces.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaces.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaces.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaces.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysPlaces = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesPlaces = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaces = new TableInfo("places", _columnsPlaces, _foreignKeysPlaces, _indicesPlaces);
                final TableInfo _existingPlaces = TableInfo.read(connection, "places");
                // TableInfo.equals compares columns, foreign keys and indices. For example, an
                // existing table where category allows NULL, or one without label, fails this
                // check, and the message prints both the expected and the found layout.
                if (!_infoPlaces.equals(_existingPlaces)) {
                    return new RoomOpenDelegate.ValidationResult(false, "places(model.Place).\n"
                            + " Expected:\n" + _infoPlaces + "\n"
                            + " Found:\n" + _existingPlaces);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With no shadow tables and no views, places is the only table whose changes are reported.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "places");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row of places through Room's shared clearing routine; the table itself
        // stays.
        super.performClear(false, "places");
    }

    @NonNull
    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
        // NavigationDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(kotlin.jvm.JvmClassMappingKt.getKotlinClass(NavigationDao.class), new ArrayList<KClass<?>>());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return new HashSet<KClass<? extends AutoMigrationSpec>>();
    }

    @NonNull
    @Override
    public List<Migration> createAutoMigrations(@NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public NavigationDao navigationDao() {
        // Fast path with no locking once the DAO exists. The second null check under the lock
        // stops two threads that both saw null from each creating a DAO.
        if (_navigationDao != null) {
            return _navigationDao;
        } else {
            synchronized (this) {
                if (_navigationDao == null) {
                    _navigationDao = new NavigationDao_Impl(this);
                }
                return _navigationDao;
            }
        }
    }
}
