package lib.module.navigationmodule.presentation

import android.view.LayoutInflater
import lib.module.navigationmodule.databinding.NavigationModuleNavigationFragmentBinding

/**
 * Inflates the fragment's view binding wherever a LayoutInflater-to-binding function is expected.
 */
private object BindingInflater : Function1<LayoutInflater, NavigationModuleNavigationFragmentBinding> {
    override fun invoke(inflater: LayoutInflater): NavigationModuleNavigationFragmentBinding {
        return NavigationModuleNavigationFragmentBinding.inflate(inflater)
    }
}
