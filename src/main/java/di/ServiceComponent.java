package di;

import com.zalvorix.trip.speedometer.utils.LocationUpdatesService;

/**
 * Hilt_LocationUpdatesService casts its generated component to this type and injects once.
 */
public interface ServiceComponent {

    void injectService(LocationUpdatesService service);
}
