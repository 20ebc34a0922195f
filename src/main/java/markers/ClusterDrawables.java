package markers;

import com.zalvorix.trip.speedometer.R;

// Static holder for the marker drawables of the map screens.
public abstract class ClusterDrawables {
    public static int marker_cluster = R.drawable.marker_cluster;
}
