package rating

/**
 * The look of a rate dialog's buttons (RatingDialog's primary and secondary button); the
 * dialogs have a single look.
 */
class Style {
    enum class Variant { DEFAULT }
}
