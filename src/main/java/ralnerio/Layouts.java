package ralnerio;

/** Holder the live cams bindings read: the merged R.layout values under this name. */
public abstract class Layouts extends com.zalvorix.trip.speedometer.R.layout {
}
