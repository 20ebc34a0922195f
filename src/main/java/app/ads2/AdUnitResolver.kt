package app.ads2

/**
 * Picks ad unit ids from outside BaseAdManager; the default leaves it to remote config.
 */
interface AdUnitResolver

object DefaultAdUnitResolver : AdUnitResolver
