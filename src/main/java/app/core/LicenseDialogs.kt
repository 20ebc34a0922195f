package app.core

import android.app.Activity
import app.lanvono.License
import app.lanvono.Libs
import app.lanvono.LibsBuilder
import app.lanvono.LibsLoader
import app.lanvono.Library
import app.util.bounds.BoundsLoader

@Suppress("DEPRECATION")
fun Activity.showLicenses(titleRes: Int? = null) {
    val libsBuilder = LibsLoader()

    val allLibraries = mutableListOf<Library>()
    val allLicenses = mutableListOf<License>()

    val autoLibs = BoundsLoader.load(libsBuilder, this).build()

    // Uses the OFL and Apache entries already loaded when they exist. Otherwise it builds
    // fallbacks, so both generic entries always carry a license.
    val oflLicense = autoLibs.licenses.find {
        it.id == "ofl"
    } ?: License(
        name = "SIL Open Font License 1.1",
        url = "https://opensource.org/licenses/OFL-1.1",
        index = "ofl",
    )

    val apacheLicense = autoLibs.licenses.find {
        it.id == "Apache-2.0"
    } ?: License(
        name = "Apache License 2.0",
        url = "https://www.apache.org/licenses/LICENSE-2.0",
        index = "apache",
    )

    val oflGenericFont = Library(
        uniqueId = "generic_ofl_font",
        artifactVersion = "1.0.0",
        name = "Font Licenses OFL",
        description = "This is a generic font licensed under the SIL Open Font License (OFL).",
        developers = emptyList(),
        licenses = setOf(oflLicense),
        funding = emptySet(),
        organization = null,
        website = null,
        scm = null
    )

    val apacheGenericLibrary = Library(
        uniqueId = "generic_apache_license",
        artifactVersion = "1.0.0",
        name = "Font Licenses Apache 2.0",
        description = "This is a generic library licensed under the Apache License 2.0.",
        developers = emptyList(),
        licenses = setOf(apacheLicense),
        funding = emptySet(),
        organization = null,
        website = null,
        scm = null
    )

    // The two generic entries are listed ahead of the auto-detected libraries.
    allLibraries.add(apacheGenericLibrary)
    allLibraries.add(oflGenericFont)
    allLibraries.addAll(autoLibs.libraries)

    val finalLibs = Libs(
        libraries = allLibraries.toList(),
        licenses = allLicenses.toSet()
    )

    val builder = LibsBuilder().apply {
        withLibs(finalLibs);
        withSearchEnabled(true)
        withAutoDetect(true)
        withShowLicense(true)
        withShowSearch(true)
        withEdgeToEdge(true)
    }

    // Sets the title only when a resource is passed. Otherwise the builder's own title stays.
    titleRes?.let { builder.withActivityTitle(getString(it)) }
    builder.start(this)
}
