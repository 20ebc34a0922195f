package io;

import com.zalvorix.trip.speedometer.R;

// Static holder for the drawables the satellite map screen shows on its target button.
public abstract class DrawableRes {
    public static int ic_target = R.drawable.ic_target;
    public static int offlinemap_ic_loc = R.drawable.offlinemap_ic_loc;
}
