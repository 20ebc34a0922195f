/*
 * Checks the user radar repository on a real app database. Two saved points are listed with their
 * coordinates, the one nearest a position is chosen by Location.distanceTo, and deleting it leaves
 * only the other.
 */
package com.library.radar

import android.location.Location
import com.zalvorix.trip.speedometer.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import radardi.AppDatabaseProvider
import radardi.UserRadarDaoProvider
import radardi.UserRadarRepositoryProvider

@RunWith(AppTestRunner::class)
class UserRadarsTest {

    /** Adds, lists, finds nearest and deletes user radars as NewRadarFragment does. */
    @Test
    fun userRadarIsAddedListedNearestAndDeleted() = runBlocking {
        val database = AppDatabaseProvider.provide(RuntimeEnvironment.getApplication())
        val repository = UserRadarRepositoryProvider.provide(UserRadarDaoProvider.provide(database))
        val farId = repository.saveLocation(41.5, 29.5)
        val nearId = repository.saveLocation(41.0, 29.0)

        val listed = repository.loadAll()
        // Compared as sets, so the order loadAll returns does not matter.
        assertEquals(setOf(farId, nearId), listed.map { it.id }.toSet())
        val added = listed.single { it.id == nearId }
        assertEquals(41.0, added.latitude, 1e-9)
        assertEquals(29.0, added.longitude, 1e-9)

        // Nearest to a position ~110 m north, measured the way checkUserRadars does.
        val here = Location("test").apply { latitude = 41.001; longitude = 29.0 }
        fun distance(lat: Double, lng: Double) =
            here.distanceTo(Location("user_radar").apply { latitude = lat; longitude = lng })
        val nearest = listed.minByOrNull { distance(it.latitude, it.longitude) }!!
        assertEquals(nearId, nearest.id)
        assertTrue(distance(nearest.latitude, nearest.longitude) < 150f)

        repository.deleteById(nearId)
        // Only one row remains, so comparing as a list does not depend on order.
        assertEquals(listOf(farId), repository.loadAll().map { it.id })
        database.close()
    }
}
