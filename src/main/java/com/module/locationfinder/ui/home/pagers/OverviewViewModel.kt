/*
 * Exposes a lookup of one stored user by name, delegating directly to the injected UserDao.
 */
package com.module.locationfinder.ui.home.pagers

import androidx.lifecycle.ViewModel
import data.dao.UserDao
import data.dao.User as UserEntity

class OverviewViewModel(private val userDao: UserDao) : ViewModel() {
    fun getUserInfo(userName: String): UserEntity? {
        return userDao.getUserByName(userName)
    }

}
