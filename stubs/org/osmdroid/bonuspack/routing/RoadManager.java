// Stand-in for osmbonuspack's RoadManager (com.github.MKergall:osmbonuspack, which Maven Central
// does not serve): computes a road through waypoints.
package org.osmdroid.bonuspack.routing;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

public abstract class RoadManager {
    public abstract Road getRoad(ArrayList<GeoPoint> waypoints);
}
