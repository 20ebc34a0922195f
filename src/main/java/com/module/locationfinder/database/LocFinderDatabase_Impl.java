/*
 * Room database class that supplies the user and follower DAOs, builds schema version 1 and
 * verifies it when opened. The DAO getters create their implementations lazily under the
 * database's monitor and then reuse them. createOpenDelegate returns the delegate Room calls on
 * open. In that delegate, createAllTables builds the three tables and the room_master_table hash
 * row, and onValidateSchema compares each table against TableInfo read from the connection. onOpen
 * starts the invalidation tracker for the same three tables that clearAllTables empties.
 */
package com.module.locationfinder.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import data.dao.BaseDao;
import data.dao.FollowerDao;
import data.dao.FollowerDaoImpl;
import locationdata.RequestDao;
import data.dao.UserDao;
import data.dao.UserDaoImpl;

/**
 * Room database with the tables users, followers and requests. onValidateSchema checks each
 * existing table against the expected columns before the database is accepted.
 */
public final class LocFinderDatabase_Impl extends LocFinderDatabase {

    /**
     * Built lazily by locationDao and volatile, so the unlocked null check sees a fully
     * constructed object.
     */
    public volatile UserDao userDao;

    public volatile FollowerDao followerDao;

    @Override
    public UserDao locationDao() {
        // The fast path returns the cached DAO without locking; otherwise the check is repeated
        // under the lock, so concurrent first calls share one UserDaoImpl.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public FollowerDao followerDao() {
        // Same double-checked pattern as locationDao, locking on the same monitor, this database
        // instance.
        if (followerDao != null) {
            return followerDao;
        } else {
            synchronized (this) {
                if (followerDao == null) {
                    followerDao = new FollowerDaoImpl(this);
                }
                return followerDao;
            }
        }
    }

    /**
     * Room calls the returned delegate when a connection is opened, and the version 1 and the two
     * hashes identify the schema it expects.
     */
    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The first hash must equal the identity_hash that createAllTables writes into
        // room_master_table. A schema change that updates only one of them makes the two disagree.
        final RoomOpenDelegate openHelperDelegate = new RoomOpenDelegate(1, "41d838210074ed5de7310b0fb7bcfc40", "e52cdf5034d6e4502b12af458c885d78") {
            @Override
            public void createAllTables(SQLiteConnection db) {
                // NOT NULL here must line up with the third argument of each column entry in
                // onValidateSchema.
                // In users, phone_number and user_id stay nullable.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `first_name` TEXT NOT NULL, `user_name` TEXT NOT NULL, `phone_number` TEXT, `user_id` TEXT)");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `followers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `permission_id` TEXT, `first_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `follower_id` TEXT NOT NULL, `followed_id` TEXT NOT NULL, `status_id` INTEGER NOT NULL, `request_time` INTEGER NOT NULL)");
                // Only requests declares its id NOT NULL, which matches the true flag for
                // requests.id in onValidateSchema.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `requests` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requester_id` INTEGER, `requested_id` INTEGER NOT NULL)");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE means that running createAllTables again overwrites the
                // identity row instead of failing on its primary key.
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41d838210074ed5de7310b0fb7bcfc40')");
            }

            @Override
            public void dropAllTables(SQLiteConnection db) {
                // Only the three entity tables are dropped, and room_master_table is left in
                // place.
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `users`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `followers`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `requests`");
            }

            @Override
            public void onCreate(SQLiteConnection db) {
            }

            @Override
            public void onOpen(SQLiteConnection db) {
                // Hands the opened connection to the invalidation tracker so that writes to the
                // tracked tables can notify observers.
                LocFinderDatabase_Impl.this.internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SQLiteConnection db) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection db) {
                // After a migration, Room's helper removes any full-text-search sync triggers
                // present on the connection.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
                // Each Column gives the name, SQL type, NOT NULL flag, primary-key position (0
                // when the column is not part of the key), default value and a source flag. The
                // size hint 5 matches the five users columns.
                final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(5);
                // users.id is at primary-key position 1 but is not flagged NOT NULL, matching its
                // CREATE TABLE text, which lacks that clause.
                _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsUsers.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
                _columnsUsers.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                _columnsUsers.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
                _columnsUsers.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUsers = new HashSet(0);
                final HashSet _indicesUsers = new HashSet(0);
                // No foreign keys or indices are expected for users.
                final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final TableInfo _existingUsers = TableInfo.read(db, "users");
                // A mismatch returns at once with both descriptions, so followers and requests are
                // not checked when users fails.
                if (!_infoUsers.equals(_existingUsers)) {
                    return new RoomOpenDelegate.ValidationResult(false, "users(com.module.locationfinder.database.models.User).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                final HashMap<String, TableInfo.Column> _columnsFollowers = new HashMap<String, TableInfo.Column>(8);
                _columnsFollowers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsFollowers.put("permission_id", new TableInfo.Column("permission_id", "TEXT", false, 0, null, 1));
                _columnsFollowers.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
                _columnsFollowers.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
                _columnsFollowers.put("follower_id", new TableInfo.Column("follower_id", "TEXT", true, 0, null, 1));
                _columnsFollowers.put("followed_id", new TableInfo.Column("followed_id", "TEXT", true, 0, null, 1));
                _columnsFollowers.put("status_id", new TableInfo.Column("status_id", "INTEGER", true, 0, null, 1));
                _columnsFollowers.put("request_time", new TableInfo.Column("request_time", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysFollowers = new HashSet(0);
                final HashSet _indicesFollowers = new HashSet(0);
                final TableInfo _infoFollowers = new TableInfo("followers", _columnsFollowers, _foreignKeysFollowers, _indicesFollowers);
                final TableInfo _existingFollowers = TableInfo.read(db, "followers");
                if (!_infoFollowers.equals(_existingFollowers)) {
                    return new RoomOpenDelegate.ValidationResult(false, "followers(com.module.locationfinder.database.models.Follows).\n"
                            + " Expected:\n" + _infoFollowers + "\n"
                            + " Found:\n" + _existingFollowers);
                }
                final HashMap<String, TableInfo.Column> _columnsRequests = new HashMap<String, TableInfo.Column>(3);
                _columnsRequests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // requester_id is the only nullable data column in requests, while requested_id
                // must be present.
                _columnsRequests.put("requester_id", new TableInfo.Column("requester_id", "INTEGER", false, 0, null, 1));
                _columnsRequests.put("requested_id", new TableInfo.Column("requested_id", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRequests = new HashSet(0);
                final HashSet _indicesRequests = new HashSet(0);
                final TableInfo _infoRequests = new TableInfo("requests", _columnsRequests, _foreignKeysRequests, _indicesRequests);
                final TableInfo _existingRequests = TableInfo.read(db, "requests");
                if (!_infoRequests.equals(_existingRequests)) {
                    return new RoomOpenDelegate.ValidationResult(false, "requests(com.module.locationfinder.database.models.Request).\n"
                            + " Expected:\n" + _infoRequests + "\n"
                            + " Found:\n" + _existingRequests);
                }
                // Reached only when all three tables match the expected layout.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return openHelperDelegate;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only the three named
        // tables are watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "followers", "requests");
    }

    @Override
    public void clearAllTables() {
        // The false argument tells Room the schema declares no foreign keys. The listed tables are
        // emptied, not dropped.
        super.performClear(false, "users", "followers", "requests");
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // Returns a new empty list because no automatic migrations are defined for this database.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Maps each DAO type to the type converters its implementation needs, and RequestDao takes
        // its list from BaseDao.
        final Map map = new HashMap();
        map.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        map.put(FollowerDao.class, FollowerDaoImpl.getRequiredConverters());
        map.put(RequestDao.class, BaseDao.getRequiredConverters());
        return map;
    }
}
