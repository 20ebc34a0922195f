package app.mapmodule.search;

import kotlin.coroutines.Continuation;

// Lookup of the nearest results around a coordinate.
public interface NearestLookup {

    /**
     * Default-arguments entry point: the bit value 4 in mask marks the limit as omitted, and obj
     * must be null.
     */
    static Object getNearest(NearestLookup nearestLookup, double d, double d2, int i,
            Continuation continuation, int mask, Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getNearest");
        }
        if ((mask & 4) != 0) {
            // Limit not given: use the default of 5.
            i = 5;
        }
        // Other mask bits are ignored; the coordinates are passed through unchanged.
        return nearestLookup.getNearest(d, d2, i, continuation);
    }

    // Retrieves the closest results around the given coordinates, bounded by the provided limit.
    Object getNearest(double lat, double lng, int limit, Continuation continuation);
}
