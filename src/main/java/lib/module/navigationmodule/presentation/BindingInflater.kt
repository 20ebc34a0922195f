/*
 * Wraps NavigationFragmentBinding.inflate as a function object that can be passed wherever a
 * (LayoutInflater) -> binding function is expected.
 */
package lib.module.navigationmodule.presentation

import android.view.LayoutInflater
import app.navigation3.NavigationFragmentBinding

private object BindingInflater : Function1<LayoutInflater, NavigationFragmentBinding> {
    override fun invoke(inflater: LayoutInflater): NavigationFragmentBinding {
        return NavigationFragmentBinding.inflate(inflater)
    }
}
