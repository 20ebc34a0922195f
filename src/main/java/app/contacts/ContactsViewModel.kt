/*
 * Exposes contact and follower data to the UI through LiveData fields, each a private
 * MutableLiveData with a read-only public view. Each loader starts a coroutine on its own scope,
 * queries FollowerDao or AppRepository off the main thread, and publishes the result with
 * postValue. A few methods run on the caller's thread instead: getFollowByPermission and
 * getUserLocation call their source directly, updateUserLocation and requestRefresh only post a
 * value, and fetchFollowsPage suspends in its caller's coroutine. The loaders share no state
 * beyond these LiveData fields, so calls may come in any order and the last post to a field wins.
 */
package app.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.module.locationfinder.data.model.Contact
import com.module.locationfinder.database.models.retrofit.ApiResponse
import data.dao.FollowerDao
import data.dao.Follows
import data.dao.getFollowers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import location.LocationData
import model.FollowStatus
import repository.AppRepository

class ContactsViewModel(private val repository: AppRepository, private val followsDao: FollowerDao) : ViewModel() {

    /**
     * The SupervisorJob keeps one failing coroutine from cancelling the others on this scope.
     * Every launch below names its own dispatcher, so Main.immediate is only the fallback.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Holds whatever repository.addContact returns, posted unchanged by addContact.
     */
    private val _addContactResult = MutableLiveData<Pair<Follows?, String?>?>()
    val addContactResultLiveData: LiveData<Pair<Follows?, String?>?> = _addContactResult

    private val _userFollows = MutableLiveData<List<Follows>>()
    val userFollowsLiveData: LiveData<List<Follows>> = _userFollows

    private val _followingList = MutableLiveData<List<Follows>>()
    val followingListLiveData: LiveData<List<Follows>> = _followingList

    private val _newFollowList = MutableLiveData<List<Follows>>()
    val newFollowListLiveData: LiveData<List<Follows>> = _newFollowList

    private val _newUserList = MutableLiveData<List<Follows>>()
    val newUserListLiveData: LiveData<List<Follows>> = _newUserList

    private val _pendingList = MutableLiveData<List<Follows>>()
    val pendingListLiveData: LiveData<List<Follows>> = _pendingList

    private val _followingCount = MutableLiveData<Int>()
    val followingCountLiveData: LiveData<Int> = _followingCount

    private val _pendingCount = MutableLiveData<Int>()
    val pendingCountLiveData: LiveData<Int> = _pendingCount

    private val _followResponse = MutableLiveData<ApiResponse?>()
    internal val followResponseLiveData: LiveData<ApiResponse?> = _followResponse

    private val _followResult = MutableLiveData<String?>()
    val followResultLiveData: LiveData<String?> = _followResult

    private val _unfollowResult = MutableLiveData<String?>()
    val unfollowResultLiveData: LiveData<String?> = _unfollowResult

    private val _location = MutableLiveData<LocationData>()
    val userLocationLiveData: LiveData<LocationData> = _location

    private val _contacts = MutableLiveData<List<Contact>>()
    val contactsLiveData: LiveData<List<Contact>> = _contacts

    private val _refreshRequested = MutableLiveData<Boolean>()
    val refreshRequestedLiveData: LiveData<Boolean> = _refreshRequested

    /**
     * postValue is used because this runs on an IO thread, where setValue is not allowed.
     */
    fun loadUserFollows(userId: String?) = scope.launch(Dispatchers.IO) {
        val results = followsDao.getFollowers(userId)
        _userFollows.postValue(results)
    }

    /**
     * The lookup runs on the caller's thread, unlike the loaders that launch coroutines.
     */
    fun getFollowByPermission(permissionId: String): Follows? {
        return followsDao.getFollowerByPermissionId(permissionId)
    }

    /**
     * Reads the current user id from shared preferences. If CoreSharedPreferences.pref is null,
     * the !! throws inside this coroutine, and the SupervisorJob leaves sibling jobs running. A
     * status matching none of the three branches queries the DAO but posts nothing.
     */
    fun loadFollowsByStatus(status: Int) = scope.launch(Dispatchers.IO) {
        val userId = CoreSharedPreferences.pref?.getString("user_id", "")
        val results = followsDao.getFollowersByFollowerId(userId!!, status)
        when (status) {
            FollowStatus.FOLLOWING.value -> {
                _followingList.postValue(results)
            }
            FollowStatus.PENDING.value -> {
                _pendingList.postValue(results)
            }
            FollowStatus.NEW.value -> {
                _newFollowList.postValue(results)
            }
        }
    }

    /**
     * Filters by NEW status only, without the user-id filter that loadFollowsByStatus applies.
     */
    fun loadNewUsers() = scope.launch(Dispatchers.IO) {
        val list = followsDao.getFollowersByStatus(FollowStatus.NEW.value)
        _newUserList.postValue(list)
    }

    /**
     * This and loadPendingCount run the same countByStatus query and differ only in the LiveData
     * they fill. The caller chooses the status.
     */
    fun loadFollowingCount(status: Int) = scope.launch(Dispatchers.IO) {
        val count = followsDao.countByStatus(status)
        _followingCount.postValue(count)
    }

    fun loadPendingCount(status: Int) = scope.launch(Dispatchers.IO) {
        val count = followsDao.countByStatus(status)
        _pendingCount.postValue(count)
    }

    /**
     * Returns the list to the suspending caller instead of posting it.
     */
    suspend fun fetchFollowsPage(lookForUserId: String?): List<Follows> =
        followsDao.getFollowers(lookForUserId)

    fun loadContacts() {
        // Runs on Dispatchers.Default rather than IO, unlike the other loaders.
        scope.launch(Dispatchers.Default) {
            _contacts.postValue(repository.getContacts())
        }
    }

    fun addContact(firstName: String, phoneNumber: String, status: FollowStatus) = scope.launch(Dispatchers.IO) {
        // Strips all whitespace before storing, so "+1 555 123 4567" becomes "+15551234567".
        val cleanNumber = phoneNumber.replace("\\s".toRegex(), "")
        val result = repository.addContact(firstName, cleanNumber, status)
        _addContactResult.postValue(result)
    }

    fun getUserLocation(userId: String) {
        repository.getUserLocation(userId)
    }

    fun followUser(follow: Follows) {
        scope.launch(Dispatchers.IO) {
            followsDao.insertFollower(follow)
            // The string is "kotlin.Unit" every time. It works only as a completion signal, and
            // LiveData notifies observers on each post even when the value is unchanged.
            _followResult.postValue(Unit.toString())
        }
    }

    fun requestRefresh() {
        // Always posts true, so observers see every request as the same value.
        _refreshRequested.postValue(true)
    }

    fun removeFollowsOf(userId: String) {
        scope.launch(Dispatchers.IO) {
            repository.removeFollowsOf(userId)
        }
    }

    fun updateFollow(follow: Follows) {
        scope.launch(Dispatchers.IO) {
            // The row is updated, not inserted, so the caller's Follows must already carry the
            // new status.
            followsDao.updateFollower(follow)
            // Any update, not only an unfollow, fires the unfollow signal.
            _unfollowResult.postValue(Unit.toString())
        }
    }

    fun updateUserLocation(userLocation: LocationData) {
        // postValue makes this callable from any thread. The value reaches observers on a later
        // main-thread pass.
        _location.postValue(userLocation)
    }

    fun loadPermissionStatus(permissionId: String) {
        scope.launch(Dispatchers.IO) {
            val response = repository.acceptPermission(permissionId)
            // The response is posted even when it is null.
            _followResponse.postValue(response)
        }
    }

    fun clearPermission(permissionId: String) {
        scope.launch(Dispatchers.IO) {
            // The repository's result is dropped, and nothing is posted.
            repository.declinePermission(permissionId)
        }
    }

    fun removePendingFollow(follow: Follows) = scope.launch(Dispatchers.IO) {
        // Nothing is posted afterwards, so shown lists stay stale until reloaded.
        followsDao.deleteFollower(follow)
    }
}
