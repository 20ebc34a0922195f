package data.dao;

import java.util.Collections;
import java.util.List;

import locationdata.RequestDao;

/**
 * Abstract base for RequestDao implementations. It declares that no type converters are needed.
 */
@SuppressWarnings("unused")
public abstract class BaseDao implements RequestDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
