package com.module.locationfinder.ui.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.helper.ads.library.core.utils.CoreSharedPreferences
import app.ui.binding.LocationPolicyBinding
import location.MainViewModel
import location.R
import ui.BaseFragment
import utils.findNavControllerForDestination

/**
 * Privacy consent screen; only cbAccept gates continuing, and cbOptional just triggers a recheck.
 */
class PolicyFragment : BaseFragment() {

    private var binding: LocationPolicyBinding? = null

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
        binding?.cbAccept?.setOnCheckedChangeListener { _, _ ->
            updateContinueButton()
        }

        binding?.cbOptional?.setOnCheckedChangeListener { _, _ ->
            updateContinueButton()
        }


        binding?.btnContinue?.setOnClickListener {
            if(it.isEnabled) {
                // The "privacy" flag is written before navigating to registration; if the
                // preference store is null the write is skipped but navigation still happens.
                val sharedPref = CoreSharedPreferences.getPref()
           sharedPref?.edit()?.putBoolean("privacy", true)?.apply()
                findNavControllerForDestination(R.id.nav_policy)?.F(R.id.nav_registration)
            }
        }

    }

    fun updateContinueButton() {
        // Throws if the binding or cbAccept is null.
        binding?.btnContinue?.isEnabled = binding?.cbAccept?.isChecked!!

        // The background follows the enabled state, so a disabled button shows the passive style.
        if (binding?.btnContinue?.isEnabled!!) {
            binding?.btnContinue?.setBackgroundResource(R.drawable.btn_cta)
        }else {
            binding?.btnContinue?.setBackgroundResource(R.drawable.btn_cta_passive)
        }
    }

}
