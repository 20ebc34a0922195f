/*
 * Dialog fragment that shows a no-connection message, sized to its content and centered. When OK
 * is tapped it reports the network state to a caller-supplied callback and closes. Both isInternet
 * and tempActivity are lateinit, so the caller must set them before the button can be tapped.
 */
package com.helper.ads.library.core.utils

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.helper.ads.library.core.R
import com.helper.ads.library.core.databinding.FragmentNoInternetDialogBinding
import app.core.NetworkUtils

class NoInternetDialog : DialogFragment() {
    private var _binding: FragmentNoInternetDialogBinding? = null
    /**
     * Only valid between onCreateView and view teardown; any read while _binding is null throws.
     */
    private val binding get() = _binding!!

    lateinit var isInternet: (Boolean) -> Unit
    lateinit var tempActivity: Activity
    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNoInternetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then, so these settings take effect.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // The background is set only while the fragment has a context.
        context?.let { dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(it,R.drawable.core_lb_bg_no_wifi)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.noConnectOkBtn.setOnClickListener {
            // Availability is checked at tap time, not when the dialog opened.
            isInternet.invoke(NetworkUtils.isNetworkAvailable(tempActivity))
            dismiss()
        }
    }
}
