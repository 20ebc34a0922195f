package app.extensions

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/**
 * The receiver is ignored; every read returns FirebaseApp.getInstance().
 */
inline val Firebase.sharedInstance: FirebaseApp
    get() {
        return FirebaseApp.getInstance()
    }
