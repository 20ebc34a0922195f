package app.repository

/**
 * name and phone have no defaults and must always be passed, possibly null.
 */
class HistoryRecord(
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
