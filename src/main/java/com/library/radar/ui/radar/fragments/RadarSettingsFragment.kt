/*
 * Shows radar settings: unit buttons, sound and notification switches and a warning-level seek
 * bar. Their values are read from and written to SettingsViewModel as strings under fixed keys.
 * onCreateView inflates the binding and routes every click to onClick, and onViewCreated then
 * fills the controls through loadSettings. The save button goes through an interstitial helper,
 * and only its callback runs saveSettings, which writes four values and pops the back stack. The
 * binding exists only between onCreateView and onDestroyView, so saveSettings rechecks it inside
 * its coroutine.
 */
package com.library.radar.ui.radar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.HiltRadarSettingsFragmentBase
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.library.radar.ui.radar.MainRadarActivity
import databinding.RadarSettingsBinding
import kotlinx.coroutines.launch
import tracking.SettingsUnit
import com.helper.ads.library.core.utils.isActivityAlive
import app.viewmodels.SettingsViewModel

class RadarSettingsFragment : HiltRadarSettingsFragmentBase(),
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {
    /**
     * Holds a value only between onCreateView and onDestroyView; it is cleared there so the
     * fragment keeps no destroyed views.
     */
    private var _binding: RadarSettingsBinding? = null
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Keeps the two unit buttons mutually exclusive on screen; when saving, only btnKm's selected
     * state decides the unit.
     */
    private fun setUnitSelection(isKm: Boolean, isMile: Boolean) {
        binding.apply {
            btnKm.isSelected = isKm
            btnMile.isSelected = isMile
        }
    }

    /**
     * Throws if read outside the view lifecycle.
     */
    private val binding: RadarSettingsBinding get() = _binding!!

    /**
     * The ids come from binding, so this must not run after onDestroyView. The switch cases do
     * nothing because their checked state is read directly when saving.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnKm.id -> {
                setUnitSelection(true, false)
            }

            binding.btnMile.id -> {
                setUnitSelection(false, true)
            }

            binding.switchSound.id -> {
            }

            binding.switchNotification.id -> {
            }

            binding.btnSave.id -> {
                // If the activity is not alive or is not a MainRadarActivity, nothing is saved and
                // the screen stays open.
                if (activity.isActivityAlive() && activity is MainRadarActivity) {
                    val act = activity as MainRadarActivity
                    LifecycleAdUtils
                        .showPreloadedInterstitialOnActivity(
                            act, act.configKeys?.interstitialEnableKey,
                            "settings_save_all_btn",
                        ) {
                            // Settings are written only if the helper invokes this callback.
                            saveSettings()
                        }
                }
            }

            binding.btnBack.id -> {
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        _binding = RadarSettingsBinding.inflate(inflater, viewGroup, false)
        binding.btnSave.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnKm.setOnClickListener(this)
        binding.btnMile.setOnClickListener(this)
        binding.switchSound.setOnClickListener(this)
        binding.switchNotification.setOnClickListener(this)
        binding.seekBarWarning.setOnSeekBarChangeListener(this)
        return binding.root
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * The warning level is stored as a nullable int as soon as a drag ends, separately from the
     * string that saving writes under the same key name.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        viewModel.putNullableInt("level_warning", seekBar?.progress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSettings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun saveSettings() {
        lifecycleScope.launch {
            // The view may be gone by the time this runs, so the coroutine stops without saving
            // instead of throwing.
            val binding = _binding ?: return@launch

            val progress = binding.seekBarWarning.progress
            val soundEnabled = binding.switchSound.isChecked
            val notificationEnabled = binding.switchNotification.isChecked
            // If neither button is selected, MILE is saved.
            val unitOfLength = (if (binding.btnKm.isSelected) SettingsUnit.KM else SettingsUnit.MILE).key
            // Everything is stored as text, for example progress 50 becomes "50" and a checked
            // switch becomes "true".
            viewModel.putString("level_warning", progress.toString())
            viewModel.putString("sound_state", soundEnabled.toString())
            viewModel.putString("notif_state", notificationEnabled.toString())
            viewModel.putString("unit_length", unitOfLength.toString())

            // Navigation happens only while the fragment is still attached and has a view.
            if (isAdded && view != null) findNavController().popBackStack()
        }
    }

    private fun loadSettings() {
        // This scope is cancelled when the view is destroyed, so binding is not used after
        // onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            val fuelAmount = viewModel.readString("amount_fuel")?.toFloatOrNull() ?: 0f
            // A missing key leaves the layout default untouched. A stored value that fails to
            // parse falls back to 50 here and to true for the switches, since
            // toBooleanStrictOrNull accepts only "true" or "false".
            viewModel.readString("level_warning")?.let {
                binding.seekBarWarning.progress = it.toIntOrNull() ?: 50
            }
            viewModel.readString("sound_state")?.let {
                binding.switchSound.isChecked = it.toBooleanStrictOrNull() ?: true
            }
            viewModel.readString("notif_state")?.let {
                binding.switchNotification.isChecked = it.toBooleanStrictOrNull() ?: true
            }
            // If unit_length is missing or matches neither key, both buttons stay unselected, and
            // a later save would then store MILE.
            binding.btnKm.isSelected = viewModel.readString("unit_length") == SettingsUnit.KM.key
            binding.btnMile.isSelected = viewModel.readString("unit_length") == SettingsUnit.MILE.key
        }
    }

}
