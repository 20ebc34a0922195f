/*
 * Holds the settings for an about-libraries screen and turns them into an Intent for LibsActivity.
 * The with-methods set a field and return the same builder, so calls can be chained. createIntent
 * then puts the whole builder in the "data" extra, together with separate title, edge-to-edge and
 * search extras, and start launches that intent. Because allLibs is transient, the library data
 * travels in libsSer.
 */
package app.lanvono

import android.content.Context
import android.content.Intent

import com.mikepenz.aboutlibraries.ui.LibsActivity

import java.io.Serializable
import java.util.Comparator

import app.lanvono.a_2
import app.util.bounds.k_2
import app.util.bounds.o_2

class LibsBuilder : Serializable {

    var activityTitle: String? = null

    var edgeToEdge: Boolean = false

    var searchEnabled: Boolean = false

    var comparator: Comparator<*>? = null

    var appName: String? = null

    var description: String? = null

    var author: String? = null

    var website: String? = null

    var version: String? = null

    var copyright: String? = null

    var license: String? = null

    var headerText: String? = null

    @Transient
    private var allLibs: a_2? = null

    /**
     * The getter returns allLibs when it is set; otherwise it passes libsSer to o_2.a, and returns
     * null when libsSer is null. The setter stores o_2.b(libs) in libsSer, and assigning null
     * clears it.
     */
    var libs: a_2?
        get() = if (allLibs != null) allLibs
        else o_2.a(libsSer ?: return null)
        set(libs) {
            libsSer = libs?.let { o_2.b(it) }
        }

    /** serialized form of [libs], since the instance itself is transient */
    var libsSer: k_2? = null

    var showDivider: Boolean = false

    var showIcon: Boolean = true

    var autoDetect: Boolean = true

    var showAuthorField: Boolean = true

    var searchQuery: String = ""

    // Each nullable flag below holds the value last assigned to the flag that follows it, null until then.

    var _showLicense: Boolean? = null

    var showLicense: Boolean = true
        set(value) {
            _showLicense = value
            field = value
        }

    var _showVersion: Boolean? = null

    var showVersion: Boolean = true
        set(value) {
            _showVersion = value
            field = value
        }

    var _showWebsite: Boolean? = null

    var showWebsite: Boolean = true
        set(value) {
            _showWebsite = value
            field = value
        }

    var _showCopyright: Boolean? = null

    var showCopyright: Boolean = true
        set(value) {
            _showCopyright = value
            field = value
        }

    var _showLibraryName: Boolean? = null

    var showLibraryName: Boolean = true
        set(value) {
            _showLibraryName = value
            field = value
        }

    var _showSearchBar: Boolean? = null

    var showSearchBar: Boolean = true
        set(value) {
            _showSearchBar = value
            field = value
        }

    fun createIntent(ctx: Context): Intent {
        val intent = Intent(ctx, LibsActivity::class.java)
        // The builder is serialized as a whole here, so the transient allLibs is not carried
        // across.
        intent.putExtra("data", this)
        // The title extra is added only when activityTitle is non-null. The edge-to-edge and
        // search flags are always added, and both are false by default.
        activityTitle?.let { intent.putExtra("ABOUT_LIBRARIES_TITLE", it) }
        intent.putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", edgeToEdge)
        intent.putExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", searchEnabled)
        return intent
    }

    fun start(ctx: Context) {
        val intent = createIntent(ctx)
        // NEW_TASK lets ctx be a non-Activity context, such as the application context, which
        // Android otherwise refuses for startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }


    // ---------------------------------------------------------------------------------------------------------------
    // Set properties

    fun withActivityTitle(activityTitle: String): LibsBuilder {
        this.activityTitle = activityTitle
        return this
    }

    fun withEdgeToEdge(edgeToEdge: Boolean): LibsBuilder {
        this.edgeToEdge = edgeToEdge
        return this
    }

    /**
     * This goes through the libs setter, so only the converted form is kept, in libsSer.
     */
    fun withLibs(libs: a_2): LibsBuilder {
        this.libs = libs
        return this
    }

    fun withAutoDetect(e: Boolean): LibsBuilder {
        autoDetect = e
        return this
    }

    fun withLicenseShown(e: Boolean): LibsBuilder {
        // Assigning through the showLicense setter also records the value in _showLicense.
        showLicense = e
        return this
    }

    fun setShowSearch(e: Boolean): LibsBuilder {
        // Only searchEnabled changes here; createIntent sends it as
        // ABOUT_LIBRARIES_SEARCH_ENABLED.
        searchEnabled = e
        return this
    }

    fun withVersionShown(e: Boolean): LibsBuilder {
        showVersion = e
        return this
    }

    companion object

}
