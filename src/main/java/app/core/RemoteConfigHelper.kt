/*
 * Wraps Firebase Remote Config: init records whether the app is debuggable, stores the local
 * defaults map and configures the shared instance, so init must run before any getter or fetch,
 * since remoteConfig is lateinit and setUpRemoteConfig dereferences defaults with !!. The typed
 * getters all go through getValue2, which checks debug defaults, then registered providers, then
 * the fetched value, then the defaults again. fetchAndActivate times the fetch, logs and reports
 * that duration, and in debug builds prints a table comparing local, remote and library default
 * values.
 */
package app.core

import app.analytics2.EventParams
import app.analytics2.getAnalytics
import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.android.gms.tasks.Task
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ads.AdsLogger
import ads.RemoteDefaults
import app.remote.getInstance2
import com.google.firebase.Firebase
import startup.AppInitializer
import java.util.concurrent.TimeUnit

object RemoteConfigHelper {
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Starts as true and keeps that value until init reads the debuggable flag from the
     * application info.
     */
    private var debugMode = true
    private var defaults: HashMap<String, Any>? = null

    fun init(context: Context, defaultHashmap: HashMap<String, Any>) {
        // A set FLAG_DEBUGGABLE bit, as in a typical debug build, turns on debug behaviour: zero
        // fetch interval, local defaults first, and logged tables.
        debugMode = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        defaults = defaultHashmap
        // defaults must be assigned before this call, because setUpRemoteConfig reads it with !!
        // and would throw a NullPointerException otherwise.
        remoteConfig = setUpRemoteConfig()
        if (debugMode) {
            logDefaults(defaultHashmap)
        }

        AppInitializer.initialize(context)

        CoreSharedPreferences.init(context)
    }

    fun setUpRemoteConfig(): FirebaseRemoteConfig {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Fetches give up after 10 seconds; the minimum interval is 0 in debug and 3600 seconds
        // otherwise.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(10)
            .setMinimumFetchIntervalInSeconds(if (debugMode) 0 else TimeUnit.HOURS.toSeconds(1)) // no minimum fetch interval in debug
            .build()

        // The settings and defaults calls return tasks that are not awaited, so a fetch started
        // right after init may race them.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(defaults!!)
        remoteConfig.addOnConfigUpdateListener(RemoteConfigListener())
        return remoteConfig
    }

    /**
     * Returns either a provider value, a FirebaseRemoteConfigValue or the MapPreference result;
     * the typed getters check which one came back. The method string picks the provider getter,
     * and any other string skips the providers.
     */
    fun getValue2(key: String, method: String): Any {
        // in debug builds the local defaults take precedence
        if (debugMode && defaults?.containsKey(key) == true) {
            return  MapPreference(defaults, key)
        }
        // Providers are asked in registry order, and the first non-null answer returns from
        // getValue2 directly through the inline forEach.
        ProviderRegistry.getProviders().forEach {
            when (method) {
                "getBoolean" -> it.getBoolean(key)
                "getString" -> it.getString(key)
                "getLong" -> it.getLong(key)
                else -> null
            }?.let { return it }
        }
        // fall back to the local defaults when the store has no value for the key
        return remoteConfig.getValue(key).takeIf { it.getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC } ?: MapPreference(defaults, key)
    }

    /**
     * A FirebaseRemoteConfigValue is converted with asString; any other result is cast, so it must
     * already be a String.
     */
    fun getString(key: String): String {
        val value = getValue2(key, "getString")
        if (value is FirebaseRemoteConfigValue) {
            return value.asString()!!
        }
        return value as String
    }

    /**
     * Same pattern as getString, converting with asBoolean or casting to Boolean.
     */
    fun getBoolean(key: String): Boolean {
        val value = getValue2(key, "getBoolean")
        if (value is FirebaseRemoteConfigValue) {
            return value.asBoolean()
        }
        return value as Boolean
    }

    /**
     * Same pattern as getString, converting with asLong or casting to Long.
     */
    fun getLong(key: String): Long {
        val value = getValue2(key, "getLong")
        if (value is FirebaseRemoteConfigValue) {
            return value.asLong()
        }
        return value as Long
    }

    /**
     * Reads only the local map and ignores remote values; it falls back to an empty string when
     * there are no defaults or no such key.
     */
    fun getDefaultString(key: String): String = defaults?.get(key)?.toString() ?: ""

    fun fetchAndActivate(onResult: (Boolean) -> Unit) {
        // Taken before the request starts, so the measured time covers the whole fetch and
        // activate round trip.
        val startTime = System.currentTimeMillis()

        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onFetchComplete(startTime, onResult, task)
        }
    }

    /**
     * Runs on both success and failure. The duration is clamped to 0..120000 ms (for example
     * 150000 becomes 120000, and a negative value from a clock change becomes 0), then logged,
     * sent as an analytics event, and finally passed to onResult as the success flag.
     */
    private fun onFetchComplete(startTime: Long, onResult: (Boolean) -> Unit, task: Task<*>) {
        if (debugMode && task.isSuccessful) {
            defaults?.let {
                printComparisonTable()
            }
        }
        val endTime = System.currentTimeMillis()
        var loadTime = endTime - startTime
        loadTime = loadTime.coerceIn(0L, 2 * 60 * 1000L)
        val msg = "remote_config_load_time:${loadTime}"
        AdsLogger.logWarning("REMOTE", msg)
        Firebase.getAnalytics().logEvent("remote_config_load_time", EventParams().apply {
            putLong("time", loadTime)
        }.bundle)
        onResult(task.isSuccessful)
    }

    /**
     * Builds one row per key from the union of the keys in the active config and the local
     * defaults, then logs the result as a bordered text table.
     */
    fun printComparisonTable() {
        // Fetch remote values
        val remoteValues = Firebase.getInstance2().getAll()

        val defaultsMap = defaults ?: emptyMap<String, Any>()
        val allKeys = mutableSetOf<String>()
        allKeys.addAll(remoteConfig.getAll().keys)
        defaults?.let { allKeys.addAll(it.keys) }

        // The empty builder block yields the library's own default map, which rule 3 compares
        // against.
        val coreLibDefaults = RemoteDefaults.build { }

        val tableRows = allKeys.map { key ->
            val defaultValue = defaultsMap[key]?.toString() ?: "*** not found ***"
            val remoteValueObj = remoteValues[key]
            val remoteValue = if (remoteValueObj != null) {
                // A remote value is shown only when its source equals 2; for any other source the
                // not-found marker is shown.
                if (remoteValueObj.getSource() == 2) {
                    remoteValueObj.asString() ?: "*** not found ***"
                }else "*** not found ***"
            }else "*** not found ***"
            val notes = mutableListOf<String>()

            // Rule 1: Different values
            if (remoteValue != "*** not found ***" && defaultValue != "*** not found ***" && remoteValue != defaultValue) {
                notes.add("Values are different")
            }

            // Rule 2: "enable" or "enabled" keys should be boolean
            if (key.contains("enable") || key.contains("enabled")) {
                // For example, a key "ads_enabled" with remote value "1" gets the remote-console
                // note.
                if (remoteValue != "*** not found ***" && remoteValue != "true" && remoteValue != "false") {
                    notes.add("usually set to boolean, check remote console")
                }
                if (defaultValue != "*** not found ***" && defaultValue != "true" && defaultValue != "false") {
                    notes.add("usually set to boolean, check defaults")
                }
            }

            // Rule 3: Check against the corelib defaults
            if (coreLibDefaults.containsKey(key)) {
                val defaultObjectValue = coreLibDefaults[key]?.toString()
                // Compares strings, so a library default of true matches only the text "true".
                if (remoteValue != "*** not found ***" && remoteValue != defaultObjectValue) {
                    notes.add("different remote value from corelib($defaultObjectValue)")
                }
                if (defaultValue != "*** not found ***" && defaultValue != defaultObjectValue) {
                    notes.add("different default value from corelib($defaultObjectValue)")
                }
            }

            // An empty notes list becomes null, so formatLine prints the row without warning
            // lines.
            RemoteTableRow(key, defaultValue, remoteValue, notes.takeIf { it.isNotEmpty() }?.toList())
        }

        // Widths come from the longest cell in each column. maxOf throws when allKeys is empty, so
        // the table needs at least one key.
        val keyColWidth = tableRows.maxOf { it.key.length }
        val defaultColWidth = tableRows.maxOf { it.default.length }
        val remoteColWidth = tableRows.maxOf { it.remote.length }

        // column widths may be shorter than the header titles
        val header = "" +
                "+".padEnd(keyColWidth + 2, '-') +
                "+".padEnd(defaultColWidth + 2, '-') +
                "+".padEnd(remoteColWidth + 2, '-') + "+\n" +
                "| KEYS" + "".padEnd((keyColWidth - 4).coerceAtLeast(0)) +
                "| DEFAULTS" + "".padEnd((defaultColWidth - 8).coerceAtLeast(0)) +
                "| REMOTE CONSOLE" + "".padEnd((remoteColWidth - 14).coerceAtLeast(0)) + "|\n"

        // Rows are joined with newlines and placed under the header, which holds the top border
        // and the column titles.
        val rows = tableRows.joinToString("\n") {
            it.formatLine(
                keyColWidth,
                defaultColWidth,
                remoteColWidth
            )
        }
        AdsLogger.logWarning("REMOTE", "\n" + header + rows)
    }

    data class RemoteTableRow(
        val key: String,
        val default: String,
        val remote: String,
        val alerts: List<String>?,
    ) {
        fun formatLine(
            keyColWidth: Int,
            defaultColWidth: Int,
            remoteColWidth: Int,
        ): String {
            // Each cell is "| " plus the value padded to its column width; for example, with a
            // width of 5, the key "abc" becomes "| abc  ".
            val result = "| ${key.padEnd(keyColWidth, ' ')}" +
                    "| ${default.padEnd(defaultColWidth, ' ')}" +
                    "| ${remote.padEnd(remoteColWidth, ' ')}" +
                    "|"
            val alertText = alerts?.joinToString("\n") { alert ->
                "| * " + alert
            }
            // A row with alerts gets a marker line above it, then its alert lines, then a newline
            // padded with 19 dashes as a separator.
            return if (alertText?.isNotEmpty() == true) {
                "⚠⚠⚠⚠⚠\n" + result + "\n" + alertText + "\n".padEnd(20, '-')
            } else {
                result

            }
        }
    }

    /**
     * Int and Long values both map to NUMBER. Values of any other type, and the key "email", are
     * dropped. The remaining entries are wrapped in a version-"1" model whose user is built from
     * the whole map, and the model is logged as JSON.
     */
    fun logDefaults(map: HashMap<String, Any>) {
        val remoteConfigParams = map.map { (key, value) ->
            val valueType = when (value) {
                is Boolean -> "BOOLEAN"
                is Int, is Long -> "NUMBER"
                is String -> "STRING"
                else -> null
            }?.takeIf { key != "email" }

            if (valueType != null) {
                RemoteConfigParam(
                    name = key,
                    defaultValue = RemoteConfigDefaultValue(value.toString()),
                    valueType = valueType
                )
            } else null
        }

        val remoteConfigModel = RemoteConfigModel(
            parameters = remoteConfigParams.filterNotNull().toList(),
            version = RemoteConfigVersion(
                versionNumber = "1",
                updateUser = RemoteConfigUser(map)
            )
        )
        AdsLogger.logWarning("REMOTE", remoteConfigModel.toJson())
    }

    /**
     * Both callbacks are empty, so real-time update events and their errors are received and have
     * no effect.
     */
    class RemoteConfigListener : ConfigUpdateListener {
        override fun onUpdate(configUpdate: ConfigUpdate) {

        }

        override fun onError(error: FirebaseRemoteConfigException) {

        }
    }
}
