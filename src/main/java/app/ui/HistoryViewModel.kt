/*
 * ViewModel that only holds a HistoryRepository for its screens to use.
 */
package app.ui

import androidx.lifecycle.ViewModel
import app.repository.HistoryRepository

class HistoryViewModel(val historyRepository: HistoryRepository) : ViewModel()
