package ourapps

import model.BannerItem

/**
 * The apps the home banner promotes. The tree holds no list of them, so there are none and the
 * banner stays hidden.
 */
object OurAppsRepository {

    fun getApps(): List<BannerItem> = emptyList()
}
