/*
 * Keeps the latest Firebase Cloud Messaging registration token in a process-wide StateFlow that
 * other code can observe. When the service is created it asks FirebaseMessaging for the token
 * asynchronously. onNewToken overwrites the value whenever a refreshed token is delivered, and
 * both paths write the same companion-held flow.
 */
package com.helper.ads.library.core.notification

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Suppress("MemberVisibilityCanBePrivate")
open class AdsFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        // flow to observe latest token
        private val mutableTokenFlow = MutableStateFlow<String?>(null)
        val tokenFlow: StateFlow<String?> = mutableTokenFlow.asStateFlow()

        private fun updateTokenFromTask(task: Task<String>) {
            // Failed or null results leave the previous value in place, so observers keep seeing
            // null until a token arrives.
            if (task.isSuccessful && task.result != null) {
                mutableTokenFlow.value = task.result
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            updateTokenFromTask(task)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        mutableTokenFlow.value = token
    }
}
