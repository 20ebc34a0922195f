package app.location

/**
 * When the IP lookup runs for a location permission request: before the prompt (PRE_PERMISSION),
 * only after a denial (POST_PERMISSION), or never (NONE).
 */
enum class PermissionTiming { NONE, PRE_PERMISSION, POST_PERMISSION }
