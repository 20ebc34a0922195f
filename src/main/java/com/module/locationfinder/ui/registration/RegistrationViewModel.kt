/*
 * Runs registration calls on the IO dispatcher within viewModelScope and publishes their results
 * through LiveData that the screen observes. preRegister and register strip all whitespace from
 * the phone number before calling the repository. insertUser saves a user through the DAO without
 * reporting back.
 */
package com.module.locationfinder.ui.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.dao.UserDao
import data.dao.User as UserEntity
import repository.AppRepository as FollowRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationViewModel(
    private val repository: FollowRepository,
    private val userDao: UserDao
) : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is slideshow Fragment"
    }
    val text: LiveData<String> = _text

    private val _preRegistar: MutableLiveData<Boolean> = MutableLiveData()
    val preRegistar: LiveData<Boolean> get() = _preRegistar

    private val _registar: MutableLiveData<FollowRepository.RegisterResult> = MutableLiveData()
    val registar: LiveData<FollowRepository.RegisterResult> get() = _registar

    /**
     * postValue is used because this coroutine runs off the main thread; the Boolean comes
     * straight from the repository.
     */
    fun preRegister(phoneNumber: String) = viewModelScope.launch(Dispatchers.IO) {
        with(repository) {
            // The \s regex removes every whitespace character, so "555 123 4567" becomes
            // "5551234567".
            preRegister(phoneNumber.replace("\\s".toRegex(), "")).also {
                _preRegistar.postValue(it)
            }
        }
    }


    fun register(
        firstName: String,
        phoneNumber: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        with(repository) {
            register(firstName, phoneNumber.replace("\\s".toRegex(), "")).also {
                _registar.postValue(it)
            }
        }
    }

    fun insertUser(user: UserEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            userDao.insertUser(user)
        }
    }

}
