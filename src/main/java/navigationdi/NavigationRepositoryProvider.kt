package navigationdi

import navigationdata.NavigationDao
import navigationrepository.NavigationRepository

/**
 * Dagger module factory: the repository over the navigation DAO.
 */
object NavigationRepositoryProvider {
    @JvmStatic
    fun provide(dao: NavigationDao): NavigationRepository = NavigationRepository(dao)
}
