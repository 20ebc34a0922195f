/*
 * Holds a UserDao and exposes it as a public property.
 */
package com.module.locationfinder.database.repository

import androidx.annotation.Keep
import data.dao.UserDao

@Keep
 class UserRepository(val userDao: UserDao)
