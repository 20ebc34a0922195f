package styles;

/** Holder the radar text spans read: the merged R.style values under this name. */
public abstract class TextStyles extends com.zalvorix.trip.speedometer.R.style {
}
