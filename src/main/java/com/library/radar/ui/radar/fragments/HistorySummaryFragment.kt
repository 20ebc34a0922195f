/*
 * Shows one saved history record as text, with every digit in its fields turned into the current
 * locale's digits. The fragment reads an "id" argument and asks a fragment-scoped HistoryViewModel
 * to load or clear that record. It then observes the history LiveData and passes each emitted
 * record to bindSummary, which runs each text field through formatIntegers or formatDecimals. Both
 * helpers first fold any script's digits to ASCII with toAsciiDigits, then reformat each digit run
 * with a NumberFormat for the default locale. An activity-scoped HudViewModel is told to show its
 * HUD when the view is built and to hide it in onDetach.
 */
package com.library.radar.ui.radar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.repository.HistoryRecord
import app.ui.HiltHistorySummaryFragmentBase
import viewbinding.FragmentHistorySummaryBinding
import app.viewmodels.HistoryViewModel
import app.viewmodels.HudViewModel
import resources.R
import java.text.NumberFormat
import java.util.Locale

  class HistorySummaryFragment : HiltHistorySummaryFragmentBase() {

      var binding: FragmentHistorySummaryBinding? = null
      /**
       * Throws if read before onCreateView assigns binding, so bindSummary can only run once the
       * view exists.
       */
      val requireBinding get() = binding!!

      /**
       * Resolves to the fragment itself, so the history view model below is scoped to this
       * fragment rather than to its activity, unlike radarViewModel.
       */
      private val storeOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

      private val historyViewModel: HistoryViewModel by createViewModelLazy(
          viewModelClass = HistoryViewModel::class,
          storeProducer = { storeOwner.viewModelStore },
          extrasProducer = {
              if (storeOwner is HasDefaultViewModelProviderFactory) {
                  (storeOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
              } else {
                  CreationExtras.Empty
              }
          },
          factoryProducer = {
              if (storeOwner is HasDefaultViewModelProviderFactory) {
                  (storeOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
              } else {
                  defaultViewModelProviderFactory
              }
          }
      )

      private val radarViewModel: HudViewModel by activityViewModels()
      /**
       * Stays null when the fragment has no arguments, and then onViewCreated neither loads nor
       * clears; 0 means no record was chosen.
       */
      var historyId: Long? = 0L

      override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
      ): View {
          binding = FragmentHistorySummaryBinding.inflate(inflater, container, false)
          // Paired with the hide call in onDetach, so the HUD stays shown while this fragment
          // remains attached.
          radarViewModel.setHudVisible(true)
          historyId = arguments?.getLong("id", 0L)
          requireBinding.backButton.setOnClickListener { findNavController().navigateUp() }
          return requireBinding.root
      }

      override fun onDetach() {
          super.onDetach()
          radarViewModel.setHudVisible(false)
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)
          // Observing with the view's lifecycle stops delivery once the view is destroyed.
          historyViewModel.history.observe(viewLifecycleOwner) { bindSummary(it) }
          // An id of 0, which is also the default when the arguments lack "id", clears the history
          // instead of loading a record.
          historyId?.let { id ->
              if (id != 0L) historyViewModel.loadHistory(id)
              else historyViewModel.clearHistory()
          }
      }

      /** تحويل الأرقام المحلية (مثل ٠١٢٣٤٥٦٧٨٩) إلى أرقام لاتينية (0123456789) */
      fun toAsciiDigits(input: String): String = buildString {
          input.forEach { ch ->
              val dv = Character.getNumericValue(ch)
              // getNumericValue gives -1 for non-numeric characters and 10 or more for letters
              // such as 'a', so only decimal digits of any script are replaced; an Arabic-Indic
              // three becomes '3'.
              if (dv in 0..9) append('0' + dv) else append(ch)
          }
      }

      /** تنسيق الأعداد الصحيحة داخل النص حسب اللغة المحلية */
      fun formatIntegers(value: String?, nf: NumberFormat): String {
          if (value.isNullOrEmpty()) return ""
          val normalized = toAsciiDigits(value)
          // Formats a single run of digits
          fun formatDigitsMatch(m: MatchResult, nf: NumberFormat): CharSequence {
              return try {
                  // A run too long for Int, such as eleven digits, makes toIntOrNull return null,
                  // and the run is kept in ASCII digits.
                  val intVal = m.value.toIntOrNull()
                  if (intVal != null) {
                      when (m.value.length) {
                          // A two-digit run with a leading zero, such as "05", is formatted as 5
                          // and padded back to two places with the locale's zero; "42" goes
                          // through nf.format directly.
                          2 -> if (m.value.startsWith("0")) {
                              val leadingZero = nf.format(0L).firstOrNull() ?: '0'
                              nf.format(intVal).padStart(2, leadingZero)
                          } else {
                              nf.format(intVal)
                          }
                          // Other runs are formatted one digit at a time so that no grouping
                          // separator is added: "2024" becomes "2024" in the locale's digits, not
                          // "2,024".
                          else -> m.value.map { nf.format(it.toString().toInt()) }.joinToString("")
                      }
                  } else {
                      m.value
                  }
              } catch (e: Exception) {
                  m.value
              }
          }

          // The \d pattern sees ASCII digits here because toAsciiDigits ran first, and each run is
          // replaced by its formatted text.
          return normalized.replace(Regex("\\d+")) { m ->
              formatDigitsMatch(m, nf)
          }
      }

      /** تنسيق الأعداد الصحيحة والعشرية داخل النص حسب اللغة المحلية */
      fun formatDecimals(value: String?, nf: NumberFormat): String {
          if (value.isNullOrEmpty()) return ""
          val normalized = toAsciiDigits(value)
          // Helper to handle formatting for decimal or integer matches
          fun formatDecimalMatch(m: MatchResult, nf: NumberFormat): CharSequence {
              return try {
                  val isDecimal = m.value.contains(".")
                  if (!isDecimal) {
                      val intVal = m.value.toIntOrNull()
                      if (intVal != null) {
                          // Whole numbers are formatted digit by digit, so no grouping separator
                          // appears and "1234" stays four digits.
                          m.value.map { nf.format(it.toString().toInt()) }.joinToString("")
                      } else {
                          m.value
                      }
                  } else {
                      val d = m.value.toBigDecimalOrNull()
                      // Counts the written fraction digits so that "3.50" keeps its trailing zero
                      // instead of becoming "3.5".
                      val digits = m.value.substringAfter('.').length
                      // The clone keeps the shared formatter from bindSummary unchanged for later
                      // fields. The integer part of a decimal still takes the locale's grouping,
                      // so in an English locale "1234.5" becomes "1,234.5".
                      val df = (nf.clone() as NumberFormat).apply {
                          minimumFractionDigits = digits
                          maximumFractionDigits = digits
                      }
                      if (d != null) df.format(d) else m.value
                  }
              } catch (e: Exception) {
                  m.value
              }
          }

          // A run with a dot followed by digits is parsed as a decimal and keeps all of its
          // fraction digits, so "1.23456" shows as "1.23456".
          return normalized.replace(Regex("\\d+(\\.\\d+)?")) { m ->
              formatDecimalMatch(m, nf)
          }
      }

      fun bindSummary(summary: HistoryRecord?) {
          if (summary == null) {
              // A missing record only shows a short message, and the text views keep whatever they
              // showed before.
              Toast.makeText(context, getString(R.string.str_cant_find), Toast.LENGTH_SHORT).show()
              return
          }

          val nf = NumberFormat.getInstance(Locale.getDefault())

          // نصوص بأرقام سليمة
          requireBinding.nameText.text    = formatIntegers(summary.name ?: "", nf)
          // Unlike the name above, these fields go through formatDecimals, so "2.5" is read as one
          // decimal number, while in the name "2" and "5" are separate runs.
          requireBinding.emailText.text   = formatDecimals(summary.email, nf)
          requireBinding.addressText.text = formatDecimals(summary.address, nf)
          requireBinding.noteText.text    = formatDecimals(summary.note, nf)
          requireBinding.cityText.text    = formatDecimals(summary.city, nf)
          // The score is formatted as a whole number with the locale's grouping, and a null score
          // shows as zero.
          requireBinding.scoreText.text   = nf.format(summary.score ?: 0)
      }
  }
