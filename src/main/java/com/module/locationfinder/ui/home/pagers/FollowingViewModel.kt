/*
 * Connects follower screens to a repository and a follower DAO, with each operation run in a
 * coroutine on its own scope and its result published through a private MutableLiveData that is
 * exposed as read-only LiveData. Most work runs on the IO dispatcher, so results are delivered
 * with postValue, which hands them to the main thread. Several LiveData streams are filled by more
 * than one method, so an observer sees whichever of those calls finished last. The scope is
 * cancelled in onCleared, which stops any work still running.
 */
package com.module.locationfinder.ui.home.pagers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.module.locationfinder.database.models.retrofit.ApiResponse
import data.dao.FollowerDao as FollowDao
import data.dao.Follows as FollowItem
import data.dao.getFollowers
import repository.AppRepository as FollowRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.module.locationfinder.data.model.Contact as UserData
import model.FollowStatus
import location.LocationData as UserLocation

class FollowingViewModel(
    private val repository: FollowRepository,
    private val followsDao: FollowDao
) : ViewModel() {
    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings; because this scope is
     * not viewModelScope, onCleared must cancel it.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val _follow = MutableLiveData<Pair<FollowItem?, String?>>()
    val follow: LiveData<Pair<FollowItem?, String?>> = _follow

    private val _followerList = MutableLiveData<List<FollowItem>>()
    val followerList: LiveData<List<FollowItem>> = _followerList

    private val _followingList = MutableLiveData<List<FollowItem>>()
    val followingList: LiveData<List<FollowItem>> = _followingList

    private val _followRequestList = MutableLiveData<List<FollowItem>>()
    val followRequestList: LiveData<List<FollowItem>> = _followRequestList

    private val _overviewRequestList = MutableLiveData<List<FollowItem>>()
    val overviewRequestList: LiveData<List<FollowItem>> = _overviewRequestList

    private val _pendingList = MutableLiveData<List<FollowItem>>()
    val pendingList: LiveData<List<FollowItem>> = _pendingList

    private val _pendingCount = MutableLiveData<Int>()
    val pendingCount: LiveData<Int> = _pendingCount

    private val _pendingRequestCount = MutableLiveData<Int>()
    val pendingRequestCount: LiveData<Int> = _pendingRequestCount

    private val _acceptRequestResult = MutableLiveData<ApiResponse>()
    internal val acceptRequestResult: LiveData<ApiResponse> = _acceptRequestResult

    private val _newInsert = MutableLiveData<String>()
    val newInsert: LiveData<String> = _newInsert

    private val _updateUser = MutableLiveData<String>()
    val updateUser: LiveData<String> = _updateUser

    private val _updateUserLocation = MutableLiveData<UserLocation>()
    val updateUserLocation: LiveData<UserLocation> = _updateUserLocation

    private val _userData = MutableLiveData<List<UserData>>()
    val userData: LiveData<List<UserData>>
        get() = _userData

    private val _refreshMap = MutableLiveData<Boolean>()
    val refreshMap: LiveData<Boolean> = _refreshMap

    /**
     * The repository's ApiResponse is posted unchanged, so acceptRequestResult observers see
     * exactly what acceptPermission returned.
     */
    fun acceptRequest(permissionId: String) {
        coroutineScope.launch(Dispatchers.IO) {
            _acceptRequestResult.postValue(repository.acceptPermission(permissionId))
        }
    }

    /**
     * Unlike acceptRequest, the result is discarded and no LiveData is updated.
     */
    fun declineRequest(permissionId: String) {
        coroutineScope.launch(Dispatchers.IO) {
            repository.declinePermission(permissionId)
        }
    }

    fun deleteFollow(follow: FollowItem) {
        coroutineScope.launch(Dispatchers.IO) {
            followsDao.deleteFollower(follow)
        }
    }

    /**
     * Returns the launched Job so callers can join or cancel it.
     */
    fun followRequest(
        firstName: String, phoneNumber: String, status: FollowStatus
    ) = coroutineScope.launch(Dispatchers.IO) {
        // All whitespace is stripped from the number first, so "+1 555 0100" is sent as
        // "+15550100".
        val result = repository.addContact(
            firstName, phoneNumber.replace(Regex("\\s"), ""), status
        )
        _follow.postValue(result)
    }

    fun getFollowers(userId: String?) = coroutineScope.launch(Dispatchers.IO) {
        val followers = followsDao.getFollowers(userId)
        _followerList.postValue(followers)
    }

    /**
     * Posts to the same list as getFollowings with the NEW status, so the later of the two to
     * finish is what observers see.
     */
    fun getFollowersRequest(status: Int) = coroutineScope.launch(Dispatchers.IO) {
        val newRequest = followsDao.getFollowersByStatus(status)
        _followRequestList.postValue(newRequest)
    }

    /**
     * Not launched in the scope: the DAO call runs on the caller's thread and its result is
     * returned directly.
     */
    fun getFollowersWithPermissionId(permissionId: String) =
        followsDao.getFollowerByPermissionId(permissionId)

    fun getFollowersWithUserId(userId: String) = followsDao.findByUserId(userId)

    fun getFollowings(status: Int) = coroutineScope.launch(Dispatchers.IO) {
        // Requires CoreSharedPreferences.pref to be initialised; if it is null, the safe call
        // yields null and the !! throws inside the coroutine.
        val followings = followsDao.getFollowersByFollowerId(CoreSharedPreferences.pref?.getString("user_id", "")!!, status)
        // Any status other than FOLLOWING, PENDING or NEW still runs the query but posts nothing.
        when(status) {
            FollowStatus.FOLLOWING.value -> {
                _followingList.postValue(followings)
            }
            FollowStatus.PENDING.value -> {
                _pendingList.postValue(followings)
            }
            FollowStatus.NEW.value -> {
                _followRequestList.postValue(followings)
            }
        }

    }

    /**
     * Runs the same query as getFollowersRequest with the NEW status, but feeds a separate list so
     * an overview can show it independently.
     */
    fun getNewRequest() = coroutineScope.launch(Dispatchers.IO) {
        val newRequest = followsDao.getFollowersByStatus(FollowStatus.NEW.value)
        _overviewRequestList.postValue(newRequest)
    }

    /**
     * This and getPendingRequestCount run the same count query but post to different LiveData, so
     * two views can track different statuses at once.
     */
    fun getPendingCount(status: Int) = coroutineScope.launch(Dispatchers.IO) {
        val requestCount = followsDao.countByStatus(status)
        _pendingCount.postValue(requestCount)
    }

    fun getPendingRequestCount(status: Int) = coroutineScope.launch(Dispatchers.IO) {
        val requestCount = followsDao.countByStatus(status)
        _pendingRequestCount.postValue(requestCount)
    }

    /**
     * A suspend variant that returns the list in the caller's coroutine context instead of posting
     * it.
     */
    suspend fun getSuspendFollowers(userId: String?) = followsDao.getFollowers(userId)

    /**
     * Not launched in a coroutine, and any value returned by the repository is ignored.
     */
    fun getUserLocation(userId: String) {
        repository.getUserLocation(userId)
    }

    fun insertFollow(follow: FollowItem) {
        coroutineScope.launch(Dispatchers.IO) {
            followsDao.insertFollower(follow)
            // Unit.toString() is always "kotlin.Unit"; the value only signals completion, and
            // LiveData notifies observers even when the same value is posted again.
            _newInsert.postValue(Unit.toString())
        }
    }

    /**
     * Several posts made before the main thread runs are merged into one delivery, so observers
     * may see fewer events than calls.
     */
    fun refreshMap() {
        _refreshMap.postValue(true)
    }

    fun sendLocation(
        latitude: Double,
        longitude: Double
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            repository.updateLocation(latitude, longitude)
        }
    }

    fun unFollowRequest(userId: String) {
        coroutineScope.launch(Dispatchers.IO) {
            repository.removeFollowsOf(userId)
        }
    }

    fun updateFollowers(follow: FollowItem) {
        coroutineScope.launch(Dispatchers.IO) {
            followsDao.updateFollower(follow)
            _updateUser.postValue(Unit.toString())
        }
    }

    fun updateUserLocation(userLocation: UserLocation) {
        // postValue lets this be called from any thread.
        _updateUserLocation.postValue(userLocation)
    }

    fun loadUserData() {
        // Uses the Default dispatcher rather than IO, unlike the other loaders.
        coroutineScope.launch(Dispatchers.Default) {
            val response = repository.getContacts()
            _userData.postValue(response)
        }
    }

    override fun onCleared() {
        // Cancelling here stops every coroutine still running from this scope, including pending
        // DAO and repository calls.
        coroutineScope.cancel()
        super.onCleared()
    }
}
