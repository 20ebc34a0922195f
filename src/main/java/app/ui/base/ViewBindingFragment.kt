/*
 * Base fragment that inflates its ViewBinding through the constructor's factory in onCreateView
 * and keeps it in binding. The permission launcher is registered as a property initializer, which
 * places the registration before the fragment is created. createBinding runs after the view
 * exists. launchWithViewLifecycle starts its block on the view lifecycle's scope.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class ViewBindingFragment(private val inflateFactory: (LayoutInflater) -> ViewBinding) :
    Fragment() {
    abstract fun createBinding(): ViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBinding()
    }

    var binding: ViewBinding? = null
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            // The result is ignored.
        }

    fun launchWithViewLifecycle(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats while the fragment itself is at least CREATED.
            this@ViewBindingFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                block()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // While binding is still set, a later onCreateView returns the existing root instead of
        // inflating new views.
        binding?.root?.let { return it }

        val bindingLocal = inflateFactory(layoutInflater)
        binding = bindingLocal
        return bindingLocal.root
    }
}
