/*
 * Privacy consent screen. It sets the shared title, then lets the user continue only once the
 * required checkbox is checked. Both checkboxes re-run updateContinueButton, which enables the
 * button and swaps its background. Continuing stores "privacy" as true and navigates from the
 * policy destination to registration.
 */
package com.module.locationfinder.ui.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.helper.ads.library.core.utils.CoreSharedPreferences
import app.ui.binding.LocationPolicyBinding
import com.module.locationfinder.MainViewModel
import location.R
import app.location2.findNavControllerForDestination

/**
 * Privacy consent screen; only checkbox1 gates continuing, and checkbox2 just triggers a recheck.
 */
class PolicyFragment : Hilt_PolicyFragment() {

    private var binding: LocationPolicyBinding? = null

    /**
     * activityViewModels shares this MainViewModel with the host activity, so the title set here
     * reaches it.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LocationPolicyBinding.inflate(inflater, container, false)
        val titleText = this.getString(R.string.title_privacy)
        viewModel.setTitle(titleText)
        setupViews()
        return binding?.root
    }


    private fun setupViews() {
        binding?.checkbox1?.setOnCheckedChangeListener { _, _ ->
            updateContinueButton()
        }

        binding?.checkbox2?.setOnCheckedChangeListener { _, _ ->
            updateContinueButton()
        }


        binding?.btnPrivacy?.setOnClickListener {
            // Acts only while the button is enabled, which is only when checkbox1 is checked.
            if(it.isEnabled) {
                val sharedPref = CoreSharedPreferences.getPref()
           // If getPref returns null, nothing is saved, but navigation still happens.
           sharedPref?.edit()?.putBoolean("privacy", true)?.apply()
                findNavControllerForDestination(R.id.nav_policy)?.navigate(R.id.nav_registration)
            }
        }

    }

    fun updateContinueButton() {
        // Throws if the binding or checkbox1 is null.
        binding?.btnPrivacy?.isEnabled = binding?.checkbox1?.isChecked!!

        // btn_cta marks the enabled state and btn_cta_passive the disabled one.
        if (binding?.btnPrivacy?.isEnabled!!) {
            binding?.btnPrivacy?.setBackgroundResource(R.drawable.btn_cta)
        }else {
            binding?.btnPrivacy?.setBackgroundResource(R.drawable.btn_cta_passive)
        }
    }

}
