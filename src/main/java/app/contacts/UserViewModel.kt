/*
 * ViewModel with an injected UserDao, declaring no members of its own.
 */
package app.contacts

import androidx.lifecycle.ViewModel
import data.dao.UserDao

class UserViewModel(
    private val userDao: UserDao
): ViewModel()
