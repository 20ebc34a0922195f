/*
 * Builds a license list from the libraries discovered for this context plus two generic entries,
 * one for an OFL font license and one for Apache 2.0, then opens the library's license screen with
 * that list. Each generic entry takes its license from the discovered set when one with the
 * matching hash exists, otherwise a locally built License object is used.
 */
package app.core

import android.app.Activity
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.withContext
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

@Suppress("DEPRECATION")
fun Activity.showLicenses(titleRes: Int? = null) {
    val libsBuilder = Libs.Builder()

    val allLibraries = mutableListOf<Library>()
    val allLicenses = mutableListOf<License>()

    val autoLibs = libsBuilder.withContext(this).build()

    // Searches the discovered licenses by hash and falls back to a locally built entry, so the
    // generic library always carries exactly one license.
    val oflLicense = autoLibs.licenses.find {
        it.hash == "ofl"
    } ?: License(
        name = "SIL Open Font License 1.1",
        url = "https://opensource.org/licenses/OFL-1.1",
        hash = "ofl",
    )

    val apacheLicense = autoLibs.licenses.find {
        it.hash == "Apache-2.0"
    } ?: License(
        name = "Apache License 2.0",
        url = "https://www.apache.org/licenses/LICENSE-2.0",
        hash = "apache",
    )

    val oflGenericFont = Library(
        uniqueId = "generic_ofl_font",
        artifactVersion = "1.0.0",
        name = "Font Licenses OFL",
        description = "This is a generic font licensed under the SIL Open Font License (OFL).",
        developers = persistentListOf(),
        licenses = persistentSetOf(oflLicense),
        funding = persistentSetOf(),
        organization = null,
        website = null,
        scm = null
    )

    val apacheGenericLibrary = Library(
        uniqueId = "generic_apache_license",
        artifactVersion = "1.0.0",
        name = "Font Licenses Apache 2.0",
        description = "This is a generic library licensed under the Apache License 2.0.",
        developers = persistentListOf(),
        licenses = persistentSetOf(apacheLicense),
        funding = persistentSetOf(),
        organization = null,
        website = null,
        scm = null
    )

    // The two generic entries are added before the discovered libraries, so they come first in the
    // list handed to Libs.
    allLibraries.add(apacheGenericLibrary)
    allLibraries.add(oflGenericFont)
    allLibraries.addAll(autoLibs.libraries)

    val finalLibs = Libs(
        libraries = allLibraries.toImmutableList(),
        licenses = allLicenses.toImmutableSet()
    )

    val builder = LibsBuilder().apply {
        withLibs(finalLibs);
        withSearchEnabled(true)
        withLicenseShown(true)
        withSearchEnabled(true)
        withEdgeToEdge(true)
    }

    // A title is set only when a resource id is passed; with null the screen keeps its default
    // title.
    titleRes?.let { builder.withActivityTitle(getString(it)) }
    builder.start(this)
}
