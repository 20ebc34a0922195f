package journeydi

import journeydata.JourneyDao
import journeyrepository.JourneyRepository

/**
 * Wraps the given JourneyDao in a new JourneyRepository on each call.
 */
object JourneyRepositoryProvider {
    @JvmStatic
    fun provide(journeyDao: JourneyDao): JourneyRepository = JourneyRepository(journeyDao)
}
