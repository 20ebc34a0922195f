/*
 * Produces a device identifier string and keeps it in an in-memory cache guarded by a mutex.
 * loadCachedId resolves the id on the IO dispatcher through resolveDeviceId, which returns the id
 * together with a flag saying whether it may be cached. When the context reports itself
 * debuggable, a probe class loads and the context's class carries TestDeviceId, a random id is
 * produced according to its refresh strategy. Otherwise the id is derived by hashing a secure
 * setting. Both paths split the hex into dash-separated groups with formatUuid and append a
 * checksum of its hex digits.
 */
package app.core

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import util.strings.StringTableA

/**
 * The domain for operations related to providing a device identifier, including bypass methods if configured.
 */
object DeviceIdentifier {

    /* In memory cache of the unique device id. */
    @Volatile
    private var cachedId: String? = null

    /*
     * The mutex to ensure thread-safety.
     */
    private val mutex = Mutex()


    /*
     * Provide identifier from cache storage, generating if nonexistent.
     */
    suspend fun loadCachedId(context: Context): String {
        // The lock covers both the cache check and the resolution, so concurrent first callers
        // wait and then reuse the cached id instead of each resolving their own.
        mutex.withLock {
            cachedId?.let { return it }

            // Preference and settings reads run off the caller's thread, and the mutex stays held
            // across this suspension.
            return withContext(Dispatchers.IO) {
                val intrinsicToken = resolveDeviceId(context.applicationContext)
                val finalId = intrinsicToken.first

                val shouldCache = intrinsicToken.second
                // Only PER_OPERATION test ids come back with false, so each call generates a new
                // one; every other id is kept for the life of the process.
                if (shouldCache) {
                    cachedId = finalId
                }

                finalId
            }
        }
    }

    /*
     * Retrieve the test device probe class name.
     */
    fun getProbeClassName(): String =
        StringTableA.decode(-804358957196L) + StringTableA.decode(-928913008780L) + StringTableA.decode(-958977779852L)

    /*
     * Resolve the device id based on configuration.
     */
    private fun resolveDeviceId(context: Context): Pair<String, Boolean> {
        // If Class.forName cannot load the probe class, it throws, the exception is printed and
        // the code falls through to the secure-setting path.
        if (context.isAppDebuggable()) {
            try {
                Class.forName(getProbeClassName())
                val annotations = context::class.java.getAnnotation(TestDeviceId::class.java)
                // A missing annotation, or useTestDeviceId set to false, also falls through to the
                // secure-setting path.
                if (annotations?.useTestDeviceId == true) {
                    when (annotations.refreshStrategy) {
                        RefreshStrategy.NEVER -> {
                            // NEVER reads a stored id and, when the read gives null, generates one
                            // and writes it synchronously with commit.
                            val prefs = context.getSharedPreferences(StringTableA.decode(-1014812354700L), Context.MODE_PRIVATE)
                            var id = prefs.getString(StringTableA.decode(-1087826798732L), null)
                            if (id == null) {
                                id = generateRandomId()
                                prefs.edit().putString(StringTableA.decode(-1143661373580L), id).commit()
                            }
                            return id to true
                        }

                        // PER_SESSION creates a new id per process and relies on the in-memory
                        // cache to keep it for later calls.
                        RefreshStrategy.PER_SESSION -> {
                            return generateRandomId() to true
                        }

                        RefreshStrategy.PER_OPERATION -> {
                            return generateRandomId() to false
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return deriveFromSecureSetting(context) to true
    }

    /*
     * Generate a random UUID with a checksum appended.
     */
    private fun generateRandomId(): String {
        val uuidV4 = UUID.randomUUID().toString()
        val formatStruct = formatUuid(uuidV4.replace(StringTableA.decode(-1259625490572L), StringTableA.decode(-1268215425164L)))
        return formatStruct + checksum(formatStruct)
    }

    /*
     * Derives the identifier from a hashed secure setting, falling back to a random UUID when it is blank.
     */
    private fun deriveFromSecureSetting(context: Context): String {
        val settingValue = Settings.Secure.getString(context.contentResolver, StringTableA.decode(-1272510392460L))
        // A null or blank setting falls back to a random UUID, which then lasts only as long as
        // the in-memory cache.
        val uuid = if (!settingValue.isNullOrBlank()) {
            val md = MessageDigest.getInstance(StringTableA.decode(-1319755032716L))
            val digest = md.digest(settingValue.toByteArray(StandardCharsets.UTF_8))
            // Only the first 16 digest bytes are used, read as two big-endian longs for the UUID's
            // high and low halves, so the digest must be at least 16 bytes long.
            val bb = ByteBuffer.wrap(digest, 0, 16)
            val high = bb.long
            val low = bb.long
            UUID(high, low).toString()
        } else {
            UUID.randomUUID().toString()
        }.replace(StringTableA.decode(-1440014117004L), StringTableA.decode(-1448604051596L))
        val formatStruct = formatUuid(uuid)
        return formatStruct + checksum(formatStruct)
    }

    /*
     * Formats standard UUID strings.
     */
    private fun formatUuid(uuid: String): String = buildString {
        // Expects at least 20 characters and splits them 8-4-4-4-rest. For example,
        // 0123456789abcdef0123456789abcdef becomes 01234567-89ab-cdef-0123-456789abcdef.
        append(uuid, 0, 8)
        append("-")
        append(uuid, 8, 12)
        append("-")
        append(uuid, 12, 16)
        append("-")
        append(uuid, 16, 20)
        append("-")
        append(uuid, 20, uuid.length)
    }

    /*
     * Computes a checksum over the hex digits of a uuid string.
     */
    private fun checksum(uuid: String): String {
        var sum = 0
        // Characters that are not hex digits, such as dashes, add nothing but still advance the
        // index, so each weight depends on position in the dashed string. For example, a1-2 gives
        // 10×1 + 1×2 + 2×2 = 16.
        uuid.forEachIndexed { i, c ->
            val hexVal = c.digitToIntOrNull(16) ?: -1
            if (hexVal != -1) {
                val multiplier = if (i % 2 == 0) 1 else 2
                sum += hexVal * multiplier
            }
        }
        // Taking the sum modulo 100 keeps the formatted value between 0 and 99, and Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, StringTableA.decode(-1452899018892L), sum % 100)
    }
}
