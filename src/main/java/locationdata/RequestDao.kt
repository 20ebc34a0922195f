package locationdata

import data.dao.User

/**
 * The users DAO as the component hands it out (LocFinderDatabase.locationDao()).
 */
interface RequestDao {

    /**
     * Returns the row id of the inserted user.
     */
    suspend fun insertUser(user: User): Long
}
