/*
 * Casts any object to Geocoder.GeocodeListener, throwing ClassCastException when it is not one.
 */
package navigation;

import android.location.Geocoder;

public abstract class GeocodeListeners {

    public static Geocoder.GeocodeListener asGeocodeListener(Object listener) {
        return (Geocoder.GeocodeListener) listener;
    }
}
