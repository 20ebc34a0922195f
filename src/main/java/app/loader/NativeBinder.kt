package app.loader

import app.ads2.AdTypes

/**
 * Which native layout an ad is bound to.
 */
open class NativeBinder(val adTypes: AdTypes)
