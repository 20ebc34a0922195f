// Stand-in for Google Maps (play-services-maps needs Google Play services at run time, which a
// plain device or Robolectric lacks): where the map's camera looks and at which zoom.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
