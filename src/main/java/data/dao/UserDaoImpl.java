/*
 * Carries out UserDao on the users table: a suspending insert that reports the new row id, and a
 * blocking lookup by user name. The insert adapter is built once in the constructor and binds five
 * columns, writing SQL NULL for null fields; the lookup prepares its statement on each call and
 * closes it in finally.
 */
package data.dao;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<User> __insertionAdapterOfUser;

  public UserDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertAdapter<User>() {
      @NonNull
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique constraint is removed and this row is
        // written in its place, rather than the insert failing.
        return "INSERT OR REPLACE INTO `users` (`id`,`first_name`,`user_name`,`phone_number`,`user_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final User entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFirstName());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPhoneNumber());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUserId());
        }
      }
    };
  }

  // insertAndReturnId passes the inserted row's id to the Continuation as a Long; the write runs
  // on a writable connection inside a transaction.
  @Override
  public Object insertUser(final User user, final Continuation<? super Long> p1) {
    return DBUtil.performSuspending(__db, false, true,
        (connection) -> {
          return __insertionAdapterOfUser.insertAndReturnId(connection, user);
        }, p1);
  }

  // Runs synchronously on the caller's thread; only the first matching row is read.
  @Override
  public User getUserByName(final String userName) {
    final String _sql = "SELECT * FROM users WHERE user_name = ?";
    return DBUtil.performBlocking(__db, true, false, (connection) -> {
      final SQLiteStatement stmt = connection.prepare(_sql);
      try {
        // A null userName binds NULL; user_name = NULL matches nothing, so the result is null.
        if (userName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, userName);
        }
        User _result = null;
        if (stmt.step()) {
          // Column positions are resolved only once a row exists; id, phone_number and user_id are
          // checked for null before they are read.
          final int id = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
          final int phoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "phone_number");
          final int userId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_id");
          _result = new User(stmt.isNull(id) ? null : stmt.getLong(id),
              stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "first_name")),
              stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_name")),
              stmt.isNull(phoneNumber) ? null : stmt.getText(phoneNumber),
              stmt.isNull(userId) ? null : stmt.getText(userId));
        }
        return _result;
      } finally {
        stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
