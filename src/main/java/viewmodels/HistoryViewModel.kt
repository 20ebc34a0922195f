/*
 * ViewModel that holds a HistoryRepository and adds no state or methods.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import app.repository.HistoryRepository

class HistoryViewModel(private val historyRepository: HistoryRepository) :
    ViewModel()
