package radarfragments

import androidx.lifecycle.ViewModel
import app.repository.HistoryRepository

/**
 * Holds the history repository for the live radar screen.
 */
class NewRadarViewModel(private val historyRepository: HistoryRepository) : ViewModel()
