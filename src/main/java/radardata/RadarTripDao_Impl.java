/*
 * Implements RadarTripDao by storing the RoomDatabase it is given. With no query methods,
 * construction is its only work, and getRequiredConverters returns an empty list.
 */
package radardata;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * RadarTripDao declares no queries, so this only keeps the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RadarTripDao_Impl implements RadarTripDao {
  private final RoomDatabase __db;

  public RadarTripDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
