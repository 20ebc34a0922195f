/*
 * Carries out FollowerDao against the followers table through a Room database. The constructor
 * builds three statement adapters, one each for insert, delete by id and full-row update, and each
 * bind method maps a Follows object onto numbered placeholders, binding SQL NULL for null fields.
 * Suspending methods hand a lambda to DBUtil.performSuspending along with the caller's
 * Continuation, while the two single-row lookups use DBUtil.performBlocking and return directly.
 * Every query prepares its statement inside the lambda, closes it in a finally block, and rebuilds
 * Follows objects column by column in the constructor's argument order.
 */
package data.dao;

import androidx.annotation.NonNull;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowerDaoImpl implements FollowerDao {
  // Database shared by all methods; every statement is prepared on a connection that DBUtil lends
  // to the lambda passed to it.
  public final RoomDatabase __db;

  // Binds the eight columns of a Follows row in the same order as the INSERT column list.
  public final EntityInsertAdapter<Follows> __insertionAdapterOfFollows;

  // Binds only the id, since deletes match rows by id alone.
  public final EntityDeleteOrUpdateAdapter<Follows> __deletionAdapterOfFollows;

  // Binds nine placeholders: the eight column values, then the id again for the WHERE clause.
  public final EntityDeleteOrUpdateAdapter<Follows> __updateAdapterOfFollows;

  // All three adapters are built once here and reused by every insert, delete and update call.
  public FollowerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollows = new EntityInsertAdapter<Follows>() {
      @NonNull
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and raise an error instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `followers` (`id`,`permission_id`,`first_name`,`phone_number`,`follower_id`,`followed_id`,`status_id`,`request_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Follows entity) {
        // Placeholder numbers start at 1 and follow the column list above; a null id binds NULL
        // instead of failing when the boxed value is unboxed for bindLong.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getPermissionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPermissionId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFirstName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPhoneNumber());
        }
        if (entity.getFollowerId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFollowerId());
        }
        if (entity.getFollowedId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFollowedId());
        }
        // Status and request time are bound directly with no null branch, so this adapter never
        // writes NULL into these two columns.
        statement.bindLong(7, entity.getStatusId());
        statement.bindLong(8, entity.getRequestTime());
      }
    };
    this.__deletionAdapterOfFollows = new EntityDeleteOrUpdateAdapter<Follows>() {
      @NonNull
      @Override
      public String createQuery() {
        // Rows are matched by id alone; the other fields of the passed object play no part.
        return "DELETE FROM `followers` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Follows entity) {
        // With a null id the condition becomes id = NULL, which SQL never treats as true, so
        // nothing is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfFollows = new EntityDeleteOrUpdateAdapter<Follows>() {
      @NonNull
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, for the row whose id equals the object's id; OR
        // ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `followers` SET `id` = ?,`permission_id` = ?,`first_name` = ?,`phone_number` = ?,`follower_id` = ?,`followed_id` = ?,`status_id` = ?,`request_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Follows entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getPermissionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPermissionId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFirstName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPhoneNumber());
        }
        if (entity.getFollowerId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFollowerId());
        }
        if (entity.getFollowedId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFollowedId());
        }
        statement.bindLong(7, entity.getStatusId());
        statement.bindLong(8, entity.getRequestTime());
        // Placeholder 9 repeats the id for the WHERE clause, so SET id = ? at placeholder 1 writes
        // back the same value; a null id matches no row, and the update then changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
      }
    };
  }

  // Suspends until the insert finishes; the Continuation receives Unit, so the new row id is not
  // passed back to the caller.
  @Override
  public Object insertFollower(final Follows user,
      final Continuation<? super Unit> p1) {
    // Writes pass isReadOnly false and inTransaction true, so each insert, delete and update runs
    // on a writable connection inside its own transaction.
    return DBUtil.performSuspending(__db, false, true,
        (connection) -> {
          __insertionAdapterOfFollows.insert(connection, user);
          return Unit.INSTANCE;
        }, p1);
  }

  @Override
  public Object deleteFollower(final Follows user,
      final Continuation<? super Unit> p1) {
    return DBUtil.performSuspending(__db, false, true,
        (connection) -> {
          // handle runs the DELETE with this object's id bound; when no row has that id, zero rows
          // change and no error is raised.
          __deletionAdapterOfFollows.handle(connection, user);
          return Unit.INSTANCE;
        }, p1);
  }

  @Override
  public Object updateFollower(final Follows user,
      final Continuation<? super Unit> p1) {
    return DBUtil.performSuspending(__db, false, true,
        (connection) -> {
          // An update likewise changes zero rows when no row has this id, without raising an
          // error.
          __updateAdapterOfFollows.handle(connection, user);
          return Unit.INSTANCE;
        }, p1);
  }

  // Lists rows created by followerId that have the given status; the list is empty when nothing
  // matches.
  @Override
  public Object getFollowersByFollowerId(final String followerId, final int statusId,
      final Continuation<? super List<Follows>> p2) {
    // Reads pass isReadOnly true and inTransaction false, which gives a read connection with no
    // explicit transaction.
    return DBUtil.performSuspending(__db, true, false,
        (connection) -> {
          final String _sql = "SELECT * FROM followers WHERE follower_id = ? And status_id = ?";
          // The statement is prepared on the connection lent for this call and is closed in the
          // finally block, even when binding or reading throws.
          final SQLiteStatement _stmt = connection.prepare(_sql);
          try {
            int _argIndex = 1;
            // A null followerId binds NULL, and follower_id = NULL matches no row, so the result
            // is an empty list rather than an error.
            if (followerId == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, followerId);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, statusId);
            // Column positions are looked up by name because the query selects *; a column missing
            // from the table makes this throw before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPermissionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permission_id");
            final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_name");
            final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
            final int _columnIndexOfFollowerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "follower_id");
            final int _columnIndexOfFollowedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followed_id");
            final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status_id");
            final int _columnIndexOfRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "request_time");
            // Filled in the order the query returns rows, one Follows per row; it is returned
            // empty, not null, when no row matches.
            final List<Follows> _result = new ArrayList<Follows>();
            // step moves to the next row and returns false after the last one, which ends the
            // loop.
            while (_stmt.step()) {
              final Follows _item;
              final Long _tmpId;
              // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null
              // rather than whatever getLong or getText would yield for it.
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _stmt.getLong(_columnIndexOfId);
              }
              final String _tmpPermissionId;
              if (_stmt.isNull(_columnIndexOfPermissionId)) {
                _tmpPermissionId = null;
              } else {
                _tmpPermissionId = _stmt.getText(_columnIndexOfPermissionId);
              }
              final String _tmpFirstName;
              if (_stmt.isNull(_columnIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
              }
              final String _tmpPhoneNumber;
              if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
              }
              final String _tmpFollowerId;
              if (_stmt.isNull(_columnIndexOfFollowerId)) {
                _tmpFollowerId = null;
              } else {
                _tmpFollowerId = _stmt.getText(_columnIndexOfFollowerId);
              }
              final String _tmpFollowedId;
              if (_stmt.isNull(_columnIndexOfFollowedId)) {
                _tmpFollowedId = null;
              } else {
                _tmpFollowedId = _stmt.getText(_columnIndexOfFollowedId);
              }
              final int _tmpStatusId;
              // status_id is read as a long and narrowed to int; a stored value outside the int
              // range wraps, so 4294967297 becomes 1.
              _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
              final long _tmpRequestTime;
              _tmpRequestTime = _stmt.getLong(_columnIndexOfRequestTime);
              // Arguments follow the constructor order: id, permission id, first name, phone,
              // follower id, followed id, status, request time. This is the same order the
              // adapters bind.
              _item = new Follows(_tmpId,_tmpPermissionId,_tmpFirstName,_tmpPhoneNumber,_tmpFollowerId,_tmpFollowedId,_tmpStatusId,_tmpRequestTime);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, p2);
  }

  // Works like getFollowersByFollowerId but filters on followed_id, returning the rows whose
  // followed_id is followedId and whose status matches.
  @Override
  public Object getFollowers(final String followedId, final int status,
      final Continuation<? super List<Follows>> p2) {
    return DBUtil.performSuspending(__db, true, false,
        (connection) -> {
          final String _sql = "SELECT * FROM followers WHERE followed_id = ? And status_id = ?";
          final SQLiteStatement _stmt = connection.prepare(_sql);
          try {
            int _argIndex = 1;
            // A null followedId binds NULL and yields an empty list, since followed_id = NULL is
            // never true.
            if (followedId == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, followedId);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, status);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPermissionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permission_id");
            final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_name");
            final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
            final int _columnIndexOfFollowerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "follower_id");
            final int _columnIndexOfFollowedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followed_id");
            final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status_id");
            final int _columnIndexOfRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "request_time");
            final List<Follows> _result = new ArrayList<Follows>();
            // Each row is mapped column for column exactly as in getFollowersByFollowerId.
            while (_stmt.step()) {
              final Follows _item;
              final Long _tmpId;
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _stmt.getLong(_columnIndexOfId);
              }
              final String _tmpPermissionId;
              if (_stmt.isNull(_columnIndexOfPermissionId)) {
                _tmpPermissionId = null;
              } else {
                _tmpPermissionId = _stmt.getText(_columnIndexOfPermissionId);
              }
              final String _tmpFirstName;
              if (_stmt.isNull(_columnIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
              }
              final String _tmpPhoneNumber;
              if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
              }
              final String _tmpFollowerId;
              if (_stmt.isNull(_columnIndexOfFollowerId)) {
                _tmpFollowerId = null;
              } else {
                _tmpFollowerId = _stmt.getText(_columnIndexOfFollowerId);
              }
              final String _tmpFollowedId;
              if (_stmt.isNull(_columnIndexOfFollowedId)) {
                _tmpFollowedId = null;
              } else {
                _tmpFollowedId = _stmt.getText(_columnIndexOfFollowedId);
              }
              final int _tmpStatusId;
              _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
              final long _tmpRequestTime;
              _tmpRequestTime = _stmt.getLong(_columnIndexOfRequestTime);
              _item = new Follows(_tmpId,_tmpPermissionId,_tmpFirstName,_tmpPhoneNumber,_tmpFollowerId,_tmpFollowedId,_tmpStatusId,_tmpRequestTime);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, p2);
  }

  // Filters on status alone, so it returns every row with that status regardless of either user
  // id.
  @Override
  public Object getFollowersByStatus(final int status,
      final Continuation<? super List<Follows>> p1) {
    return DBUtil.performSuspending(__db, true, false,
        (connection) -> {
          // There is only one placeholder here, so the status binds at index 1.
          final String _sql = "SELECT * FROM followers WHERE status_id = ?";
          final SQLiteStatement _stmt = connection.prepare(_sql);
          try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, status);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPermissionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permission_id");
            final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_name");
            final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
            final int _columnIndexOfFollowerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "follower_id");
            final int _columnIndexOfFollowedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followed_id");
            final int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status_id");
            final int _columnIndexOfRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "request_time");
            final List<Follows> _result = new ArrayList<Follows>();
            while (_stmt.step()) {
              final Follows _item;
              final Long _tmpId;
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _stmt.getLong(_columnIndexOfId);
              }
              final String _tmpPermissionId;
              if (_stmt.isNull(_columnIndexOfPermissionId)) {
                _tmpPermissionId = null;
              } else {
                _tmpPermissionId = _stmt.getText(_columnIndexOfPermissionId);
              }
              final String _tmpFirstName;
              if (_stmt.isNull(_columnIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
              }
              final String _tmpPhoneNumber;
              if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
              }
              final String _tmpFollowerId;
              if (_stmt.isNull(_columnIndexOfFollowerId)) {
                _tmpFollowerId = null;
              } else {
                _tmpFollowerId = _stmt.getText(_columnIndexOfFollowerId);
              }
              final String _tmpFollowedId;
              if (_stmt.isNull(_columnIndexOfFollowedId)) {
                _tmpFollowedId = null;
              } else {
                _tmpFollowedId = _stmt.getText(_columnIndexOfFollowedId);
              }
              final int _tmpStatusId;
              _tmpStatusId = (int) (_stmt.getLong(_columnIndexOfStatusId));
              final long _tmpRequestTime;
              _tmpRequestTime = _stmt.getLong(_columnIndexOfRequestTime);
              _item = new Follows(_tmpId,_tmpPermissionId,_tmpFirstName,_tmpPhoneNumber,_tmpFollowerId,_tmpFollowedId,_tmpStatusId,_tmpRequestTime);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, p1);
  }

  // Counts the rows with the given status; the count reaches the Continuation as an Integer.
  @Override
  public Object countByStatus(final int statusId, final Continuation<? super Integer> p1) {
    return DBUtil.performSuspending(__db, true, false,
        (connection) -> {
          // COUNT(*) returns one row even when nothing matches, so a status with no rows gives 0.
          final String _sql = "SELECT COUNT(*) FROM followers WHERE status_id = ?";
          final SQLiteStatement _stmt = connection.prepare(_sql);
          try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, statusId);
            final Integer _result;
            if (_stmt.step()) {
              final Integer _tmp;
              if (_stmt.isNull(0)) {
                _tmp = null;
              } else {
                // The count is read as a long and narrowed to int.
                _tmp = (int) (_stmt.getLong(0));
              }
              _result = _tmp;
            } else {
              _result = null;
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, p1);
  }

  // Blocking lookup by permission_id that runs on the calling thread and returns the first
  // matching row, or null.
  @Override
  public Follows getFollowerByPermissionId(final String requestId) {
    final String _sql = "SELECT * FROM followers WHERE permission_id = ?";
    // performBlocking runs the lambda and returns its value directly, so the caller waits until
    // the query completes.
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement stmt = connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (requestId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindText(_argIndex, requestId);
        }
        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
        int _columnIndexOfPermissionId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "permission_id");
        int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "first_name");
        int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "phone_number");
        int _columnIndexOfFollowerId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "follower_id");
        int _columnIndexOfFollowedId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "followed_id");
        int _columnIndexOfStatusId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status_id");
        int _columnIndexOfRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "request_time");
        // Stays null when the query yields no row; only the first row is read, even if several
        // rows share the permission id.
        Follows _result = null;
        if (stmt.step()) {
          final Long _result2;
          if (stmt.isNull(_columnIndexOfId)) {
            _result2 = null;
          } else {
            _result2 = stmt.getLong(_columnIndexOfId);
          }
          final String _result3;
          if (stmt.isNull(_columnIndexOfPermissionId)) {
            _result3 = null;
          } else {
            _result3 = stmt.getText(_columnIndexOfPermissionId);
          }
          final String _result4;
          if (stmt.isNull(_columnIndexOfFirstName)) {
            _result4 = null;
          } else {
            _result4 = stmt.getText(_columnIndexOfFirstName);
          }
          final String _result5;
          if (stmt.isNull(_columnIndexOfPhoneNumber)) {
            _result5 = null;
          } else {
            _result5 = stmt.getText(_columnIndexOfPhoneNumber);
          }
          final String _result6;
          if (stmt.isNull(_columnIndexOfFollowerId)) {
            _result6 = null;
          } else {
            _result6 = stmt.getText(_columnIndexOfFollowerId);
          }
          final String _result7;
          if (stmt.isNull(_columnIndexOfFollowedId)) {
            _result7 = null;
          } else {
            _result7 = stmt.getText(_columnIndexOfFollowedId);
          }
          // Status and request time are read without isNull checks, as in the list queries.
          int _tmpStatusId = (int)(stmt.getLong(_columnIndexOfStatusId));
          long _tmpRequestTime = stmt.getLong(_columnIndexOfRequestTime);
          _result = new Follows(_result2, _result3, _result4, _result5, _result6, _result7, _tmpStatusId, _tmpRequestTime);
        }
        return _result;
      } finally {
        stmt.close();
      }
    });
  }

  // Runs synchronously on the caller's thread, like getFollowerByPermissionId.
  @Override
  public Follows findByUserId(final String userId) {
    // Matches on followed_id and keeps only the first row, so when several rows name userId, the
    // one returned depends on the order SQLite yields them.
    final String _sql = "SELECT * FROM followers WHERE followed_id = ?";
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement stmt = connection.prepare(_sql);
      try {
        if (userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, userId);
        }
        Follows _result = null;
        if (stmt.step()) {
          // Column positions are looked up only after a row exists, so with no match the method
          // returns null without checking any column names.
          final int id = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
          final int permissionId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "permission_id");
          _result = new Follows(stmt.isNull(id) ? null : stmt.getLong(id),
              stmt.isNull(permissionId) ? null : stmt.getText(permissionId),
              stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "first_name")),
              stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "phone_number")),
              stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "follower_id")),
              stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "followed_id")),
              (int) stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status_id")),
              stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "request_time")));
        }
        // Null when no row has followed_id equal to userId, and also when userId is null, since
        // followed_id = NULL is never true.
        return _result;
      } finally {
        stmt.close();
      }
    });
  }

  // An empty list: this class declares no type converters for its columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
