package resources;

/** Holder the area calculator bindings and the live cams directions read: the merged R.id values under this name. */
public abstract class Ids extends com.zalvorix.trip.speedometer.R.id {
}
