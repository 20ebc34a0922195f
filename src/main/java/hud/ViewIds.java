package hud;

/** Holder the head-up display bindings read: the merged R.id values under this name. */
public abstract class ViewIds extends com.zalvorix.trip.speedometer.R.id {
}
