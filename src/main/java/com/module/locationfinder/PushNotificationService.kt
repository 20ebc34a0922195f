/*
 * Handles incoming Firebase data messages by reading their "command" field and running one of four
 * branches; any other or missing command does nothing. Each branch turns the payload into a
 * JSONObject, parses it with a helper here and passes the result to the injected ContactsViewModel
 * or AppRepository. Some branches then call showNotification, which sets up the channel before
 * posting. The flag MainLocationActivity.isActivityResumed decides whether new-request and follow
 * alerts appear. Every alert uses one fixed id, so each new one replaces the last.
 */
package com.module.locationfinder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.helper.ads.library.core.utils.CoreSharedPreferences

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import androidx.core.app.NotificationManagerCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import locationfinder.support.DrawableIds
import locationfinder.support.StringIds

import data.dao.Follows

import org.json.JSONObject

import app.contacts.ContactsViewModel

import repository.AppRepository

import model.FollowStatus

import location.LocationData

/**
 * Hilt fills both injected fields before any message arrives, so the handlers can use them without
 * null checks.
 */
@AndroidEntryPoint
class PushNotificationService : Hilt_PushNotificationService() {

    @Inject
    lateinit var followingViewModel: ContactsViewModel

    @Inject
    lateinit var appRepository: AppRepository

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val command = remoteMessage.data["command"]
        if (command.equals(NEW_PERMISSION_REQUEST)) {
            val json = JSONObject(remoteMessage.data)
            val follows = parsePermissionRequest(json)
            follows?.let {
                // This reads as (!isActivityResumed) == true, so the alert shows only while the
                // activity is not resumed. The follow below is saved either way.
                if (!MainLocationActivity.isActivityResumed == true) {
                    val notificationMessage = applicationContext.getString(
                        StringIds.str_waiting_new_req_name,
                        it.firstName
                    )
                    showNotification(notificationMessage)
                }
                followingViewModel.followUser(it)
            }
        } else if (command.equals(NEW_LOCATION)) {
            val json = JSONObject(remoteMessage.data)
            val location = parseLocation(json)
            // Unlike a new request, a location change posts its alert whether or not the activity
            // is in the foreground.
            followingViewModel.updateUserLocation(location)
            val notificationMessage = applicationContext.getString(
                StringIds.str_changed_location
            )
            showNotification(notificationMessage)
        } else if (command.equals(PERMISSION_APPROVED)) {
            val json = JSONObject(remoteMessage.data)
            val permissionId = json.getString("permissionId")
            // If no cached follow matches the permissionId, the approval is dropped without any
            // change.
            val followRequestCached = followingViewModel.getFollowByPermission(permissionId)
            followRequestCached?.let {
                it.statusId = FollowStatus.FOLLOWING.value
                followingViewModel.updateFollow(it)
            }
        } else if (command.equals(LOCATION_FOLLOW)) {
            val json = JSONObject(remoteMessage.data)
            handleLocationFollow(json)
            // The literal defaults act as markers for "nothing stored yet". Only the latitude is
            // compared, so a stored latitude with no stored longitude sends the default longitude.
            val latitude = CoreSharedPreferences.pref?.getString(
                MY_LAST_LOC_LATITUDE,
                "46.55951"
            )
            val longitude = CoreSharedPreferences.pref?.getString(
                MY_LAST_LOC_LONGITUDE,
                "15.6397"
            )
            // only send a stored position that differs from the default one
            if (!latitude.equals("46.55951")) {
                // This scope is created on each message and nothing here cancels it, so the upload
                // can keep running after onMessageReceived returns.
                CoroutineScope(Dispatchers.IO).launch {
                    appRepository.updateLocation(
                        latitude?.toDouble()!!,
                        longitude?.toDouble()!!
                    )
                }
            }
        }
    }

    /**
     * getString throws JSONException when any of the six keys is missing, so a partial payload
     * fails before any Follows is built.
     */
    fun parsePermissionRequest(json: JSONObject): Follows? {
        val fromUser = json.getString("fromUser")
        val fromUserDetails = json.getString("fromUserDetails")
        val toUser = json.getString("toUser")
        val toUserDetails = json.getString("toUserDetails")
        val permissionId = json.getString("permissionId")
        val command = json.getString("command")

        val fromUserDetailsObj = JSONObject(fromUserDetails)
        val toUserDetailsObj = JSONObject(toUserDetails)
        val username = fromUserDetailsObj.getString("username")
        // The username must hold exactly one "+". For example, "Ana+123" gives name "Ana" and
        // phone "123", while "Ana" or "a+b+c" returns null and nothing is saved.
        val parts =
            username.split("+").takeIf { it.size == 2 } ?: return null
        val name = parts.first()
        val phone = parts.last()
        // Request time is in whole seconds: 1700000000123 ms becomes 1700000000.
        val requestedAt = System.currentTimeMillis() / 1000
        val statusId = FollowStatus.NEW.value

        return Follows(
            null,
            permissionId,
            name,
            phone,
            fromUser,
            toUser,
            statusId,
            requestedAt
        )
    }

    /**
     * "location" arrives as a JSON string inside the flat data map, so it is parsed a second time.
     * getDouble also accepts numeric strings such as "15.6".
     */
    fun parseLocation(json: JSONObject): LocationData {
        val locationStr = json.getString("location") // {"longitude":...,"latitude":...}
        val locationObj = JSONObject(locationStr)
        val longitude = locationObj.getDouble("longitude")
        val latitude = locationObj.getDouble("latitude")
        val id = json.getString("userId")
        return LocationData(id, latitude, longitude)
    }

    fun handleLocationFollow(json: JSONObject) {
        if (MainLocationActivity.isActivityResumed == false) {
            val username = json.getString("username")
            // A username that does not split into exactly two parts skips the alert without an
            // error. parts[0] is the text before the "+".
            val parts = username.split("+").takeIf { it.size == 2 } ?: return
            val notificationMessage = applicationContext.getString(
                StringIds.str_waiting_location,
                parts[0]
            )
            showNotification(notificationMessage)
        }
    }

    fun showNotification(message: String) {
        // Creating a channel that already exists is a no-op, so calling this before every
        // notification is harmless.
        createNotificationChannel(applicationContext)
        val packageManager: PackageManager = applicationContext.packageManager
        val intent =
            packageManager.getLaunchIntentForPackage(applicationContext.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras. FLAG_IMMUTABLE is required from Android 12 on.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // setSound only takes effect below Android O. From O on, the channel's sound applies, and
        // that is null.
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(applicationContext, VERBOSE_NOTIFICATION)
            .setSmallIcon(DrawableIds.ic_map_view)
            .setContentText(message)
            .setContentTitle(applicationContext.getString(StringIds.title_activity_main))
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(sound)
            .setOngoing(false)

        val notification: Notification = builder.build()
        // The fixed id 502 means a new alert overwrites the previous one instead of stacking.
        notificationManager.notify(PUSH_NOTIFICATION_ID, notification)
    } //showNotification

    /**
     * A null context creates no channel. After creation, the system keeps the first importance and
     * sound, so later edits here do not change an installed channel.
     */
    fun createNotificationChannel(context: Context?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel: NotificationChannel = NotificationChannel(
                VERBOSE_NOTIFICATION,
                "DefaultNotification",
                importance
            )
            channel.setSound(null, null)

            context?.let {
                NotificationManagerCompat
                    .from(context)
                    .createNotificationChannel(channel)
            }
        }
    } //createNotificationChannel

    companion object {
        /**
         * Preference keys read for the last stored position in the LOCATION_FOLLOW branch.
         */
        private const val VERBOSE_NOTIFICATION = "VERBOSE_NOTIFICATION"
        private const val MY_LAST_LOC_LATITUDE = "my_last_loc_latitude"
        private const val MY_LAST_LOC_LONGITUDE = "my_last_loc_longitude"
        /**
         * Values compared against the message's "command" field. A payload matching none of them
         * is ignored.
         */
        const val NEW_LOCATION = "LOCATION_NEW"
        const val NEW_PERMISSION_REQUEST = "PERMISSION_NEW"
        const val PERMISSION_APPROVED = "PERMISSION_APPROVED"
        const val LOCATION_FOLLOW = "LOCATION_FOLLOW"
        const val PUSH_NOTIFICATION_ID = 502
    } // companion
} // service class
