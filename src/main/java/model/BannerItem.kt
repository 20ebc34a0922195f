package model

/**
 * One app of the our-apps banner: its store package and the title shown on its page.
 */
data class BannerItem(val packageName: String, val title: String)
