/*
 * Holds a rate result until the owner's next pause. It then delivers the result once the owner is
 * resumed again.
 */
package com.helper.ads.library.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.helper.ads.library.core.ui.BaseRateDialog
import com.helper.ads.library.core.utils.RateDialogHelper.RateResultListener
import kotlinx.coroutines.launch

class RunWhenResumedObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: RateResultListener,
    private val result: BaseRateDialog.RateResult
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        // Runs in lifecycleScope, so the result is dropped if the owner is destroyed first.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                listener.onResult(result)
            }
        }
        // Removed at once, so only the first pause after registration queues a delivery.
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
