/*
 * Holds a title string for observers and exposes only a read-only LiveData view of the private
 * mutable holder.
 */
package com.module.locationfinder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    private val _textTitle = MutableLiveData<String>()
    val textTitle: LiveData<String>
        get() = _textTitle

    fun setTitle(title: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // postValue hands delivery to the main thread, so if several titles arrive before it
            // runs, only the latest is delivered.
            _textTitle.postValue(title)
        }
    }
}
