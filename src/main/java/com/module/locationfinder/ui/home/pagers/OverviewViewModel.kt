package com.module.locationfinder.ui.home.pagers

import androidx.lifecycle.ViewModel
import j7.UserDao
import j7.UserEntity

class OverviewViewModel(private val userDao: UserDao) : ViewModel() {
    fun getUserInfo(userName: String): UserEntity? {
        // Runs the DAO query on the calling thread. The result may be null.
        return userDao.getUserByName(userName)
    }

}
