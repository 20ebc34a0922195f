/*
 * Outcome of an image save: a URI with an optional file, an error, or missing permission.
 */
package app.core

import android.net.Uri
import java.io.File

sealed interface SaveResult {
    data class Success(val uri: Uri, val file: File? = null) : SaveResult
    data class Failure(val exception: Throwable) : SaveResult
    data object NeedWritePermission : SaveResult
}
