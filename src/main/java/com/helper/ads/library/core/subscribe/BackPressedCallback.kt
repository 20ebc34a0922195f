/*
 * Intercepts back presses while the job is active: the first press shows a toast and arms
 * doubleTap, and a later press cancels the job. State lives in the passed Ref holders, so anyone
 * holding the same refs sees these changes.
 */
package com.helper.ads.library.core.subscribe

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.helper.ads.library.core.R
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class BackPressedCallback(
    private val job: Ref.ObjectRef<Job?>,
    private val isShowing: Ref.BooleanRef,
    private val doubleTap: Ref.BooleanRef,
    private val activity: ComponentActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // With no job or a finished job, the press is consumed and does nothing.
        if (job.element?.isActive == true) {
            // When isShowing is set, one press cancels; otherwise doubleTap stays true after the
            // first press, so the second cancels.
            if (isShowing.element || doubleTap.element) job.element?.cancel()
            else {
                Toast.makeText(activity, R.string.library_core_paywall_double_back_pressed, Toast.LENGTH_SHORT).show()
                doubleTap.element = true
            }
        }
    }
}
