package app.repository

/**
 * Common base of the radar module's Room entities.
 */
open class BaseEntity
