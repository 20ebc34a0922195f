/*
 * Shows the stored trip settings (length unit, fuel unit, fuel amount, warning level and sound)
 * and writes each change back through the view model as a string under a fixed key. When the view
 * is created, the stored values are read into the controls in a coroutine. Then click and seek-bar
 * listeners are attached, and they persist edits as they happen. The binding exists only between
 * onCreateView and onDestroyView, and every user of it returns early when it is null.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.FragmentSettingsBinding
import app.viewmodels.SettingsViewModel
import kotlinx.coroutines.launch
import tracking.SettingsUnit

class SettingsFragment : Hilt_SettingsFragment(), View.OnClickListener , SeekBar.OnSeekBarChangeListener{
	/**
	 * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
	 * destroyed view.
	 */
	private var binding: FragmentSettingsBinding? = null
	private val viewModel: SettingsViewModel by viewModels()


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	) = FragmentSettingsBinding.inflate(inflater, container, false).also { binding = it }.root

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		loadSettings()

		binding?.let { b ->
			ViewCompat.setOnApplyWindowInsetsListener(b.root, ::applyWindowInsets)
			b.kmButton.setOnClickListener(this)
			b.mileButton.setOnClickListener(this)
			b.kmFuelButton.setOnClickListener(this)
			b.mileFuelUkButton.setOnClickListener(this)
			b.mileFuelUsaButton.setOnClickListener(this)
			b.soundSwitch.setOnClickListener(this)
			b.warningSeekBar.setOnSeekBarChangeListener(this)
			b.minusIcon.setOnClickListener(this)
			b.plusIcon.setOnClickListener(this)
			b.backImage.setOnClickListener(this)
		}
	}

	// Reads the stored settings and shows them in the controls.
	private fun loadSettings() {
		lifecycleScope.launch {
			val b = binding ?: return@launch

			// A missing or unparsable amount shows as 0.0, and a stored "3" is shown as "3.0".
			val fuel = viewModel.readString("amount_fuel")?.toFloatOrNull() ?: 0f
			b.fuelAmountText.text = fuel.toString()

			// With no stored level, the seek bar starts at 50.
			b.warningSeekBar.progress = viewModel.readString("level_warning")?.toIntOrNull() ?: 50

			// Only an exact "true" or "false" parses, and anything else leaves sound on.
			b.soundSwitch.isChecked = viewModel.readString("sound_state")?.toBooleanStrictOrNull() ?: true

			// A stored unit that matches neither key leaves both buttons unselected.
			b.kmButton.isSelected = viewModel.readString("unit_length") == SettingsUnit.KM.key
			b.mileButton.isSelected = viewModel.readString("unit_length") == SettingsUnit.MILE.key

			b.kmFuelButton.isSelected = viewModel.readString("unit_fuel") == SettingsUnit.LITER.key
			b.mileFuelUkButton.isSelected = viewModel.readString("unit_fuel") == SettingsUnit.UK.key
			b.mileFuelUsaButton.isSelected = viewModel.readString("unit_fuel") == SettingsUnit.USA.key
		}
	}

	/**
	 * Pads top and bottom by the system bar sizes and keeps the side padding. Returning CONSUMED
	 * stops the insets from reaching child views.
	 */
	private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

		v.setPadding(
			v.paddingLeft,
			bars.top,
			v.paddingRight,
			bars.bottom
		)

		return WindowInsetsCompat.CONSUMED
	}

	override fun onClick(view: View?) {
		val b = binding ?: return

		when (view?.id) {
			b.minusIcon.id -> {
				lifecycleScope.launch {
					// Nothing happens when no amount is stored or the stored amount is 0 or below.
					// For example, a stored "2.0" becomes "1.5" on screen and in storage.
					viewModel.readString("amount_fuel")?.let { stored ->
						val current = stored.toFloatOrNull() ?: 0f
						if (current > 0f) {
							b.fuelAmountText.text = (current - 0.5).toString()
							viewModel.putString("amount_fuel", b.fuelAmountText.text.toString())
						}
					}
				}
			}
			b.plusIcon.id -> {
				lifecycleScope.launch {
					// A missing amount counts as 0, so the first press from nothing stores "0.5".
					viewModel.readString("amount_fuel").orEmpty().let { stored ->
						val current = stored.toFloatOrNull() ?: 0f
						b.fuelAmountText.text = (current + 0.5).toString()
						viewModel.putString("amount_fuel", b.fuelAmountText.text.toString())
					}
				}
			}

			b.kmButton.id -> {
				// The button selection is updated right away, then the unit key is persisted.
				setLengthUnitSelected(true, false)
				viewModel.putString("unit_length", SettingsUnit.KM.key)
			}
			b.mileButton.id -> {
				setLengthUnitSelected(false, true)
				viewModel.putString("unit_length", SettingsUnit.MILE.key)
			}
			b.kmFuelButton.id -> {
				setFuelUnitSelected(true, false, false)
				viewModel.putString("unit_fuel", SettingsUnit.LITER.key)
			}
			b.mileFuelUkButton.id -> {
				setFuelUnitSelected(false, true, false)
				viewModel.putString("unit_fuel", SettingsUnit.UK.key)
			}
			b.mileFuelUsaButton.id -> {
				setFuelUnitSelected(false, false, true)
				viewModel.putString("unit_fuel", SettingsUnit.USA.key)
			}
			b.soundSwitch.id -> {
				// A switch has already toggled itself when its click listener runs, so this stores
				// the new state.
				viewModel.putString("sound_state", b.soundSwitch.isChecked.toString())
			}
			b.backImage.id -> {
				findNavController().navigateUp()
			}
		}
	}

	private fun setLengthUnitSelected(km: Boolean, mile: Boolean) {
		binding?.let {
			it.kmButton.isSelected = km
			it.mileButton.isSelected = mile
		}
	}

	private fun setFuelUnitSelected(kmFuel: Boolean, ukFuel: Boolean, usaFuel: Boolean) {
		binding?.let {
			it.kmFuelButton.isSelected = kmFuel
			it.mileFuelUkButton.isSelected = ukFuel
			it.mileFuelUsaButton.isSelected = usaFuel
		}
	}

	override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

	override fun onStartTrackingTouch(seekBar: SeekBar?) {}

	/**
	 * The level is saved only when the drag ends, not on every progress change.
	 */
	override fun onStopTrackingTouch(seekBar: SeekBar?) {
		// Passes null if the callback has no seek bar.
		viewModel.putNullableInt("level_warning", seekBar?.progress)
	}

	override fun onDestroyView() {
		// Cleared before super so the pending coroutines and clicks see null and stop.
		binding = null
		super.onDestroyView()
	}
}
