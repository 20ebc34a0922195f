/*
 * Calls setAdjustAdId on a ClarityManager that is loaded by class name through reflection. Any
 * failure, such as the class or method being absent, is caught and only printed.
 */
package app.core

import android.annotation.SuppressLint

object ClarityBridge {

     fun getClassLoader(): ClassLoader? {
         return ClarityBridge::class.java.classLoader
     }

    @SuppressLint("DiscouragedPrivateApi")
    fun forwardAdjustAdId(adId: String) {
        try {
            val loader = getClassLoader()
            val clazz = loader?.loadClass("com.library.ads.libraryclarity.ClarityManager")
            // Each call constructs a new instance through the no-argument constructor.
            val instance = clazz?.getDeclaredConstructor()?.newInstance()
            val method = instance?.javaClass?.getDeclaredMethod("setAdjustAdId", String::class.java)
            method?.invoke(instance, adId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
