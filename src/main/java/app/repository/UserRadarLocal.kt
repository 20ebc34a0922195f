/*
 * Room row for a saved user location, stamped by default with its creation time in epoch
 * milliseconds.
 */
package app.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_radars")
data class UserRadarLocal(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long = System.currentTimeMillis()
)
