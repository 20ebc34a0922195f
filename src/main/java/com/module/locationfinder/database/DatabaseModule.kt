/*
 * Hands out the app's data objects by hand: the shared Room database, its two DAOs, a new
 * AppRepository per call, and a ContactsViewModel built from a repository and follower DAO.
 */
package com.module.locationfinder.database

import android.content.Context
import repository.AppRepository
import app.contacts.ContactsViewModel
import data.dao.FollowerDao
import data.dao.UserDao

object DatabaseModule {

    /**
     * Delegates to the singleton, so every DAO taken from it shares one database.
     */
    fun provideDatabase(context: Context): LocFinderDatabase {
        return LocFinderDatabase.getDatabase(context)
    }

    fun provideLocationDao(database: LocFinderDatabase): UserDao {
        return database.locationDao()
    }

    fun provideFollowerDao(database: LocFinderDatabase): FollowerDao {
        return database.followerDao()
    }

    fun provideAppRepository(context: Context): AppRepository {
        return AppRepository(context)
    }

    fun provideFollowerRepository(
        appRepository: AppRepository,
        followerDao: FollowerDao
    ): ContactsViewModel {
        return ContactsViewModel(appRepository, followerDao)
    }
}
