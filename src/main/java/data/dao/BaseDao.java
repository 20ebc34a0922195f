package data.dao;

import java.util.Collections;
import java.util.List;

/**
 * Abstract base for EntityDao implementations. It declares that no type converters are needed.
 */
@SuppressWarnings("unused")
public abstract class BaseDao implements EntityDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
