// Stand-in for Google Maps (play-services-maps needs Google Play services at run time, which a
// plain device or Robolectric lacks): a camera move, the position GoogleMap.animateCamera goes to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
