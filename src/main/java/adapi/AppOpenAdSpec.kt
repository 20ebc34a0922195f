package adapi

/** An app-open ad. */
interface AppOpenAdSpec : AdLoader
