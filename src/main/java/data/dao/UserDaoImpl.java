package data.dao;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteStatement;

import androidx.room.util.DBUtil;

/**
 * Writes User rows to the users table. Bind positions 1 to 5 follow the column list order.
 */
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
        // OR REPLACE: a conflicting row, for example one with the same id, is deleted and this one
        // inserted. Re-inserting a user overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `users` (`id`,`first_name`,`user_name`,`phone_number`,`user_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final User entity) {
        // Null fields, including a null id, are bound as SQL NULL.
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

  @Override
  public Object insertUser(final User user, final Continuation<? super Long> p1) {
    return DBUtil.performSuspending(__db, false, true,
        (connection) -> {
          // The Long result is the row id of the row just inserted.
          return __insertionAdapterOfUser.insertAndReturnId(connection, user);
        }, p1);
  }

  // Empty, because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
