package resources;

/** Holder the area calculator bindings and the live cams directions read: the merged R.layout values under this name. */
public abstract class Layout extends com.zalvorix.trip.speedometer.R.layout {
}
