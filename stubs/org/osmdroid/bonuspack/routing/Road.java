// Stand-in for osmbonuspack's Road (com.github.MKergall:osmbonuspack, which Maven Central does not
// serve): a route with its length in km, duration in s and its shape (mRouteHigh).
package org.osmdroid.bonuspack.routing;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

public class Road {
    public static final int STATUS_OK = 0;

    /** The stand-in's router always builds its road, so this stays STATUS_OK. */
    public int mStatus = STATUS_OK;
    /** Length in kilometres. */
    public double mLength;
    /** Duration in seconds. */
    public double mDuration;
    public ArrayList<GeoPoint> mRouteHigh = new ArrayList<>();
}
