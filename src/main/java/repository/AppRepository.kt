package repository

import android.content.Context
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.module.locationfinder.data.model.Contact
import com.module.locationfinder.database.models.retrofit.AcceptRequest
import com.module.locationfinder.database.models.retrofit.ApiResponse
import com.module.locationfinder.database.models.retrofit.ApiServices
import com.module.locationfinder.database.models.retrofit.FollowRequest
import com.module.locationfinder.database.models.retrofit.LastLocationRequest
import com.module.locationfinder.database.models.retrofit.Location
import com.module.locationfinder.database.models.retrofit.LocationRequest
import com.module.locationfinder.database.models.retrofit.PreRegisterRequest
import com.module.locationfinder.database.models.retrofit.RegisterRequest
import com.module.locationfinder.database.models.retrofit.UnFollowRequest
import com.module.locationfinder.database.models.retrofit.UserDataRequest
import com.module.locationfinder.database.models.retrofit.UserLocationRequest
import data.dao.Follows
import data.dao.User
import model.FollowStatus
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Client of the location-finder backend. The server address is the "location.finder.url" setting
 * (a system property, e.g. "http://127.0.0.1:8092/"); unset, every call fails as on a network
 * error. The X-Token from registration is kept in the shared preferences under
 * "token". Calls block, so callers run them off the main thread.
 */
open class AppRepository(private val context: Context) {

    private val api: ApiServices by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_KEY, ""))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiServices::class.java)
    }

    private val token: String
        get() = CoreSharedPreferences.pref?.getString("token", "") ?: ""

    fun preRegister(phoneNumber: String): Boolean = try {
        api.preRegister(PreRegisterRequest(phoneNumber)).execute().isSuccessful
    } catch (e: Exception) {
        false
    }

    /**
     * Registers "name+phone" as the user name (the phone without its leading "+", so the name
     * splits off at the one "+"). On success the token is stored and the new User is
     * the result's data; otherwise its error holds the server's message.
     */
    fun register(firstName: String, phoneNumber: String): RegisterResult = try {
        val userName = "$firstName+${phoneNumber.removePrefix("+")}"
        val firebaseToken = CoreSharedPreferences.pref?.getString("firebase_token", "") ?: ""
        val response = api.register(
            RegisterRequest("", "privacy", phoneNumber, userName, firebaseToken)
        ).execute()
        val body = response.body()
        if (response.isSuccessful && body?.userId != null) {
            CoreSharedPreferences.pref?.edit()?.putString("token", body.token)?.apply()
            RegisterResult(User(null, firstName, userName, phoneNumber, body.userId), null)
        } else {
            RegisterResult(null, body?.error ?: errorMessage(response.errorBody()?.string()))
        }
    } catch (e: Exception) {
        RegisterResult(null, e.message)
    }

    /**
     * Sends a follow request to the user registered with phoneNumber. The first value is the
     * Follows row to store for it, the second the error message when there is none.
     */
    fun addContact(firstName: String, phoneNumber: String, status: FollowStatus): Pair<Follows?, String?> = try {
        val response = api.follow(token, FollowRequest(phoneNumber)).execute()
        val body = response.body()
        if (response.isSuccessful && body?.permissionId != null) {
            Pair(
                Follows(
                    permissionId = body.permissionId,
                    firstName = firstName,
                    phoneNumber = phoneNumber,
                    followerId = CoreSharedPreferences.pref?.getString("user_id", "") ?: "",
                    followedId = body.userId ?: "",
                    statusId = status.value,
                    requestTime = System.currentTimeMillis() / 1000,
                ),
                null
            )
        } else {
            Pair(null, body?.error ?: errorMessage(response.errorBody()?.string()))
        }
    } catch (e: Exception) {
        Pair(null, e.message)
    }

    /**
     * The permissions I asked for, as the server lists them.
     */
    fun getContacts(): List<Contact> = try {
        api.getUserInfo(token, UserDataRequest()).execute().body() ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Asks the server for userId's position (/rt/follow, which has the user send it) and for the
     * last one it holds.
     */
    fun getUserLocation(userId: String) {
        try {
            api.getUserLocation(token, UserLocationRequest(userId)).execute()
            api.getUserLocationLast(token, LastLocationRequest(userId)).execute()
        } catch (e: Exception) {
        }
    }

    /**
     * Stops the real-time following /rt/follow started for userId.
     */
    fun removeFollowsOf(userId: String) {
        try {
            api.unfollow(token, UnFollowRequest(userId)).execute()
        } catch (e: Exception) {
        }
    }

    /**
     * Approves the permission; isSuccess tells whether the server accepted it.
     */
    internal fun acceptPermission(permissionId: String): ApiResponse = try {
        val ok = api.accept(token, AcceptRequest(permissionId, token)).execute().isSuccessful
        ApiResponse(ok, permissionId)
    } catch (e: Exception) {
        ApiResponse(false, permissionId)
    }

    fun declinePermission(permissionId: String) {
        try {
            api.decline(token, AcceptRequest(permissionId, token)).execute()
        } catch (e: Exception) {
        }
    }

    fun updateLocation(latitude: Double, longitude: Double) {
        try {
            api.sendLocation(token, LocationRequest(Location(latitude, longitude))).execute()
        } catch (e: Exception) {
        }
    }

    /**
     * The "error" text of an error answer's JSON body.
     */
    private fun errorMessage(errorBody: String?): String? = try {
        JSONObject(errorBody ?: "").optString("error").ifEmpty { null }
    } catch (e: Exception) {
        null
    }

    /**
     * data is the registered User, error the message when registration failed.
     */
    data class RegisterResult(val data: Any?, val error: Any?)

    companion object {
        const val BASE_URL_KEY = "location.finder.url"
    }
}
