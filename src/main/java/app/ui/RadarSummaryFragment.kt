/*
 * Shows one history record in a bottom sheet dialog. onCreateView reads an id from the arguments.
 * onViewCreated then loads that record through a fragment-scoped view model or clears it, and each
 * record it observes is bound to text fields. Digits in the text fields are first mapped to ASCII
 * and then rewritten with the number format of the device locale. An activity-scoped view model is
 * told the sheet is visible when its view is created and hidden on detach. The summary button
 * dismisses the sheet through an ad helper's callback, while the close button dismisses it at
 * once.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.app.R
import app.app.viewbinding.FragmentRadarSummaryBinding
import app.core.isActivityAlive
import app.repository.HistoryRecord
import app.viewmodels.HistoryViewModel
import app.viewmodels.HudViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.helper.ads.library.core.utils.LifecycleAdUtils
import com.library.radar.ui.radar.MainRadarActivity
import java.text.NumberFormat

class RadarSummaryFragment : HiltBottomSheetBase() {

    private val summaryViewModel: HistoryViewModel by viewModels()
    /**
     * Scoped to the host activity, so the visibility flag set here is shared with other screens of
     * that activity, unlike the fragment-scoped history model above.
     */
    private val sharedViewModel: HudViewModel by activityViewModels()

    private var binding: FragmentRadarSummaryBinding? = null
    /**
     * Throws if read before onCreateView assigns binding.
     */
    private val getBinding get() = binding!!

    private var summaryId: Long? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RadarBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRadarSummaryBinding.inflate(inflater, container, false)
        sharedViewModel.setSummaryVisible(true)
        // Becomes null when the fragment has no arguments and 0 when the key is absent.
        summaryId = arguments?.getLong("id", 0)
        getBinding.summaryButton.setOnClickListener { this.onSummaryButtonClick(it) }
        getBinding.closeButton.setOnClickListener { this.onCloseClick(it) }
        return getBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with setSummaryVisible(true) in onCreateView.
        sharedViewModel.setSummaryVisible(false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog? ?: return
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = true
                peekHeight = 400
            }

            // For example, a 2000 px tall screen gives a 1600 px sheet.
            val fixedHeight = (resources.displayMetrics.heightPixels * .8).toInt()
            it.layoutParams.height = fixedHeight
        }

        // Dim background
        dialog.window?.setDimAmount(0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        summaryViewModel.history.observe(viewLifecycleOwner) {
            this.onSummaryChanged(it)
        }

        // A missing id loads nothing; an id of 0 clears the shown history
        summaryId.let {
            if (it != 0L) {
                it?.let {
                    summaryViewModel.loadHistory(it)
                }
                return
            }
            summaryViewModel.clearHistory()
        }
    }

    private fun onSummaryChanged(historyRecord: HistoryRecord?) = bindSummary(historyRecord)

    private fun bindSummary(history: HistoryRecord?) {
        // A null record shows a toast and leaves the earlier field text untouched.
        if (history == null) {
            Toast.makeText(context, getString(R.string.str_cant_find), Toast.LENGTH_SHORT).show()
            return
        }

        // Uses the first configured locale, so grouping and decimal marks follow the user's
        // language settings.
        val format = NumberFormat.getInstance(resources.configuration.locales[0])

        // ترجمه اعداد تمام فیلدها
        getBinding.nameText.text = toAsciiDigits(history.name ?: "")
        getBinding.emailText.text = formatNumbers(history.email, format)
        getBinding.addressText.text = formatNumbers(history.address, format)
        getBinding.noteText.text = formatNumbers(history.note, format)
        getBinding.cityText.text = formatNumbers(history.city, format)
        // A missing score shows as 0 in the locale format.
        getBinding.scoreText.text = format.format(history.score ?: 0)
    }

    /**
     * تبدیل اعداد فارسی و عربی به انگلیسی
     */
    private fun toAsciiDigits(string: String) =
        string.map { c ->
            val numericValue = Character.getNumericValue(c)
            // getNumericValue returns negative values for non-numeric characters and 10 or more
            // for letters, so only digits in any script map here; an Arabic-Indic three gives 3
            // and becomes '0' + 3.
            if (numericValue in 0..9) ('0' + numericValue) else c
        }.joinToString("")

    /**
     * فرمت کردن اعداد داخل متن
     */
    private fun formatNumbers(text: String?, format: NumberFormat): String {
        if (text.isNullOrEmpty()) return ""
        val ascii = toAsciiDigits(text)
        // Digits are converted first because this pattern's \d matches only ASCII digits; for
        // example "Unit 1200" becomes "Unit 1,200" under an English locale.
        val regex = Regex("\\d+\\.?\\d*")
        return regex.replace(ascii) { matchResult -> formatMatch(format, matchResult) }
    }

    private fun formatMatch(format: NumberFormat, matchResult: MatchResult) =
        try {
            val number = matchResult.value.toDoubleOrNull()
            if (number != null) {
                // A whole value such as 1200.0 goes through the Long overload as 1200, while 12.5
                // is formatted as a Double.
                if (number == number.toLong().toDouble()) {
                    format.format(number.toLong())
                } else {
                    format.format(number)
                }
            } else {
                matchResult.value
            }
        } catch (e: Exception) {
            // Any formatting failure keeps the matched text as it was.
            matchResult.value
        }

    private fun onSummaryButtonClick(view: View) {
        val activity = activity
        // If the activity is gone or is of another type, the click does nothing and the sheet
        // stays open.
        if (isActivityAlive(activity) && activity is MainRadarActivity)
            activity.apply {
                // The sheet is dismissed in the callback given to the ad helper, not directly by
                // this click.
                LifecycleAdUtils.showPreloadedInterstitialOnActivity(
                    this, keys?.interstitialEnableKey, "RADAR_SUMMARY_BUTTON"
                ) { dismissSummary() }
            }

    }

    private fun dismissSummary() = dismiss()

    private fun onCloseClick(v: View) = dismiss()
}
