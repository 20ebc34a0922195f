/*
 * Sends both registration steps through AppRepository and saves the user through RequestDao. Each
 * runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the view model is
 * cleared. Outcomes reach observers only through the two LiveData pairs, whose mutable halves stay
 * private.
 */
package locationcontacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.dao.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locationdata.RequestDao
import repository.AppRepository

/**
 * Registration in two steps: the phone number is pre-registered (preRegisterResult), then the user
 * is registered (registerResult) and saved locally.
 */
class RegistrationViewModel(
    private val repository: AppRepository,
    private val requestDao: RequestDao
) : ViewModel() {

    private val _preRegisterResult = MutableLiveData<Boolean>()
    val preRegisterResult: LiveData<Boolean> get() = _preRegisterResult

    private val _registerResult = MutableLiveData<AppRepository.RegisterResult>()
    val registerResult: LiveData<AppRepository.RegisterResult> get() = _registerResult

    /**
     * Strips all whitespace, so "555 123 4567" is sent as "5551234567".
     */
    fun preRegister(phone: String) = viewModelScope.launch(Dispatchers.IO) {
        // postValue, not setValue, because this runs off the main thread; two quick posts may
        // reach observers as only the later one.
        _preRegisterResult.postValue(repository.preRegister(phone.replace("\\s".toRegex(), "")))
    }

    fun register(username: String, phone: String) = viewModelScope.launch(Dispatchers.IO) {
        _registerResult.postValue(repository.register(username, phone.replace("\\s".toRegex(), "")))
    }

    fun saveUser(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the two calls above, no Job is returned and the inserted row id is dropped.
            requestDao.insertUser(user)
        }
    }
}
