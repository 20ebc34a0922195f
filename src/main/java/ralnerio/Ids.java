package ralnerio;

/** Holder the live cams bindings read: the merged R.id values under this name. */
public abstract class Ids extends com.zalvorix.trip.speedometer.R.id {
}
