package adapter

import android.content.Context
import model.BannerItem

/**
 * The banner pages currently shown.
 */
class BannerDataSource(val context: Context) {

    var items: List<BannerItem> = emptyList()
}
