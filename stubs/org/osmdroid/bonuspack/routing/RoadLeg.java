// Stand-in for osmbonuspack's RoadLeg (com.github.MKergall:osmbonuspack, which Maven Central does
// not serve): the part of a road between two waypoints.
package org.osmdroid.bonuspack.routing;

public class RoadLeg {
    /** Length in kilometres. */
    public double mLength;
    /** Duration in seconds. */
    public double mDuration;

    public RoadLeg(double length, double duration) {
        mLength = length;
        mDuration = duration;
    }
}
