// Stand-in for osmbonuspack's OSRMRoadManager (com.github.MKergall:osmbonuspack, which Maven Central
// does not serve). No routing server is asked: the road goes straight from waypoint to waypoint,
// each leg as long as the great-circle distance between its ends, and takes as long as that length
// at the mean's typical speed (car 50 km/h, bike 15 km/h, foot 5 km/h).
package org.osmdroid.bonuspack.routing;

import android.content.Context;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

public class OSRMRoadManager extends RoadManager {
    public static final String MEAN_BY_CAR = "routed-car";
    public static final String MEAN_BY_BIKE = "routed-bike";
    public static final String MEAN_BY_FOOT = "routed-foot";

    private String mean = MEAN_BY_CAR;

    public OSRMRoadManager(Context context, String userAgent) {
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    @Override
    public Road getRoad(ArrayList<GeoPoint> waypoints) {
        double kmPerHour = MEAN_BY_FOOT.equals(mean) ? 5.0 : MEAN_BY_BIKE.equals(mean) ? 15.0 : 50.0;
        Road road = new Road();
        road.mRouteHigh = new ArrayList<>(waypoints);
        for (int i = 1; i < waypoints.size(); i++) {
            double km = waypoints.get(i - 1).distanceToAsDouble(waypoints.get(i)) / 1000.0;
            double seconds = km / kmPerHour * 3600.0;
            road.mLength += km;
            road.mDuration += seconds;
        }
        return road;
    }
}
