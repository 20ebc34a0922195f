/*
 * Sets the home icon and its content description from a Result. Success shows the home drawable
 * and label, and failure shows the add-home drawable and label. When the fragment's binding is
 * null, nothing changes.
 */
package lib.module.navigationmodule.presentation

import lib.module.navigationmodule.R
import app.navigation.overlay.NavigationModuleStrings

internal object HomeIconUpdater {
    fun invokeWithScope(fragment: NavigationModuleNavigationFragment, result: Result<*>) {
        fragment.binding?.apply {
            if (result.isSuccess) {
                imgHome.contentDescription =
                    fragment.getString(NavigationModuleStrings.navigation_module_home)
                imgHome.setImageResource(R.drawable.navigation_module_ic_home)
            } else {
                imgHome.contentDescription =
                    fragment.getString(NavigationModuleStrings.navigation_module_add_home)
                imgHome.setImageResource(R.drawable.navigation_module_ic_add_home)
            }
        }
    }
}
