package hud;

/** Holder the head-up display bindings read: the merged R.layout values under this name. */
public abstract class Layouts extends com.zalvorix.trip.speedometer.R.layout {
}
