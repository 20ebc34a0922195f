package app.core

/**
 * Put on the Application of a debuggable build to use a generated test device id instead of the
 * device's own; refreshStrategy says how often a new one is made.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TestDeviceId(
    val useTestDeviceId: Boolean = true,
    val refreshStrategy: RefreshStrategy = RefreshStrategy.NEVER
)
