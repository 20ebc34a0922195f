/*
 * Room row for the history table: a null id lets Room generate the key, and optional text fields
 * default to empty.
 */
package app.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
class HistoryRecord(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    val name: String?,
    val phone: String?,
    var email: String? = "",
    var address: String? = "",
    var note: String? = "",
    var city: String? = "",
    var country: String? = "",
    var score: Int? = 0
) : BaseEntity()
