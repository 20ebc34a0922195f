package com.module.locationfinder.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import data.dao.BaseDao;
import data.dao.FollowerDao;
import data.dao.FollowerDaoImpl;
import dao.RequestDao;
import data.dao.UserDao;
import data.dao.UserDaoImpl;

import n5.y_2;

/**
 * Room database with the tables users, followers and requests. j() checks each existing table
 * against the expected columns before the database is accepted.
 */
public final class LocFinderDatabase_Impl extends LocFinderDatabase {

    public volatile UserDao userDao;

    public volatile FollowerDao followerDao;

    @Override
    public UserDao locationDao() {
        // Once set, the DAO is returned without locking. synchronized(this) with the re-check
        // ensures only one UserDaoImpl is built.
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
        // The same double-checked creation as locationDao(), so at most one FollowerDaoImpl
        // exists.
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

    @Override
    public y_2 l() {
        // The first hash must equal the identity_hash that a() writes into room_master_table. A
        // schema change that updates only one of them makes the two disagree.
        final y_2 openHelperDelegate = new y_2(1, "41d838210074ed5de7310b0fb7bcfc40", "e587a45f3a9b53ea89ffeb0956095db7") {
            @Override
            public void a(w5.b_2 db) {
                // NOT NULL here must line up with the third argument of each column entry in j().
                // In users, phone_number and user_id stay nullable.
                w5.a_2.a(db, "CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `first_name` TEXT NOT NULL, `user_name` TEXT NOT NULL, `phone_number` TEXT, `user_id` TEXT)");
                w5.a_2.a(db, "CREATE TABLE IF NOT EXISTS `followers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `permission_id` TEXT, `first_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `follower_id` TEXT NOT NULL, `followed_id` TEXT NOT NULL, `status_id` INTEGER NOT NULL, `request_time` INTEGER NOT NULL)");
                // Only requests declares its id NOT NULL, which matches the true flag for
                // requests.id in j().
                w5.a_2.a(db, "CREATE TABLE IF NOT EXISTS `requests` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requester_id` INTEGER, `requested_id` INTEGER NOT NULL)");
                w5.a_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row id is always 42, so INSERT OR REPLACE overwrites one row rather than
                // adding more.
                w5.a_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41d838210074ed5de7310b0fb7bcfc40')");
            }

            @Override
            public void b(w5.b_2 db) {
                // Drops the three data tables only. room_master_table is left in place.
                w5.a_2.a(db, "DROP TABLE IF EXISTS `users`");
                w5.a_2.a(db, "DROP TABLE IF EXISTS `followers`");
                w5.a_2.a(db, "DROP TABLE IF EXISTS `requests`");
            }

            @Override
            public void f(w5.b_2 db) {
            }

            @Override
            public void g(w5.b_2 db) {
                LocFinderDatabase_Impl.this.I(db);
            }

            @Override
            public void h(w5.b_2 db) {
            }

            @Override
            public void i(w5.b_2 db) {
                s5.b_2.a(db);
            }

            @Override
            public y_2.a_2 j(w5.b_2 db) {
                final HashMap<String, s5.o_2.a_2> _columnsUsers = new HashMap<String, s5.o_2.a_2>(5);
                // The third argument mirrors NOT NULL in the CREATE statement. The fourth argument
                // is 1 only for the id column of each table.
                _columnsUsers.put("id", new s5.o_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsUsers.put("first_name", new s5.o_2.a_2("first_name", "TEXT", true, 0, null, 1));
                _columnsUsers.put("user_name", new s5.o_2.a_2("user_name", "TEXT", true, 0, null, 1));
                _columnsUsers.put("phone_number", new s5.o_2.a_2("phone_number", "TEXT", false, 0, null, 1));
                _columnsUsers.put("user_id", new s5.o_2.a_2("user_id", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUsers = new HashSet(0);
                final HashSet _indicesUsers = new HashSet(0);
                final s5.o_2 _infoUsers = new s5.o_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final s5.o_2 _existingUsers = s5.o_2.a(db, "users");
                // The first table that does not match returns a failed result naming the table and
                // model, with the expected and found definitions. Tables after it are not checked.
                if (!_infoUsers.equals(_existingUsers)) {
                    return new y_2.a_2(false, "users(com.module.locationfinder.database.models.User).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                final HashMap<String, s5.o_2.a_2> _columnsFollowers = new HashMap<String, s5.o_2.a_2>(8);
                _columnsFollowers.put("id", new s5.o_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsFollowers.put("permission_id", new s5.o_2.a_2("permission_id", "TEXT", false, 0, null, 1));
                _columnsFollowers.put("first_name", new s5.o_2.a_2("first_name", "TEXT", true, 0, null, 1));
                _columnsFollowers.put("phone_number", new s5.o_2.a_2("phone_number", "TEXT", true, 0, null, 1));
                _columnsFollowers.put("follower_id", new s5.o_2.a_2("follower_id", "TEXT", true, 0, null, 1));
                _columnsFollowers.put("followed_id", new s5.o_2.a_2("followed_id", "TEXT", true, 0, null, 1));
                _columnsFollowers.put("status_id", new s5.o_2.a_2("status_id", "INTEGER", true, 0, null, 1));
                _columnsFollowers.put("request_time", new s5.o_2.a_2("request_time", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysFollowers = new HashSet(0);
                final HashSet _indicesFollowers = new HashSet(0);
                final s5.o_2 _infoFollowers = new s5.o_2("followers", _columnsFollowers, _foreignKeysFollowers, _indicesFollowers);
                final s5.o_2 _existingFollowers = s5.o_2.a(db, "followers");
                if (!_infoFollowers.equals(_existingFollowers)) {
                    return new y_2.a_2(false, "followers(com.module.locationfinder.database.models.Follows).\n"
                            + " Expected:\n" + _infoFollowers + "\n"
                            + " Found:\n" + _existingFollowers);
                }
                final HashMap<String, s5.o_2.a_2> _columnsRequests = new HashMap<String, s5.o_2.a_2>(3);
                _columnsRequests.put("id", new s5.o_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsRequests.put("requester_id", new s5.o_2.a_2("requester_id", "INTEGER", false, 0, null, 1));
                _columnsRequests.put("requested_id", new s5.o_2.a_2("requested_id", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRequests = new HashSet(0);
                final HashSet _indicesRequests = new HashSet(0);
                final s5.o_2 _infoRequests = new s5.o_2("requests", _columnsRequests, _foreignKeysRequests, _indicesRequests);
                final s5.o_2 _existingRequests = s5.o_2.a(db, "requests");
                if (!_infoRequests.equals(_existingRequests)) {
                    return new y_2.a_2(false, "requests(com.module.locationfinder.database.models.Request).\n"
                            + " Expected:\n" + _infoRequests + "\n"
                            + " Found:\n" + _existingRequests);
                }
                // Reached only when users, followers and requests all match.
                return new y_2.a_2(true, null);
            }
        };
        return openHelperDelegate;
    }

    @Override
    public InvalidationTracker k() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // All three tables are registered for change tracking. There are no shadow tables and no
        // views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "followers", "requests");
    }

    @Override
    public List o(Map autoMigrationSpecs) {
        // No auto migrations: always an empty list, whatever specs are passed in.
        return new ArrayList();
    }

    @Override
    public Set v() {
        return new HashSet();
    }

    @Override
    public Map y() {
        final Map map = new HashMap();
        map.put(UserDao.class, UserDaoImpl.emptyList());
        map.put(FollowerDao.class, FollowerDaoImpl.emptyList());
        // RequestDao is listed even though this class has no accessor that returns it.
        map.put(RequestDao.class, BaseDao.emptyList());
        return map;
    }
}
