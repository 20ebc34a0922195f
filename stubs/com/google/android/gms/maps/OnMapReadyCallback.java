// Stand-in for Google Maps (play-services-maps needs Google Play services at run time, which a
// plain device or Robolectric lacks): the callback SupportMapFragment.getMapAsync hands the map to.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
