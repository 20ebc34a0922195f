/*
 * File helpers that build the FileProvider authority and create files or directories on demand.
 * ensureFileSafe wraps ensureFile so its failures come back as a Result.
 */
package app.core

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * packageName with ".provider" appended.
 */
val Context.fileProviderAuthority: String
    get() = "$packageName.provider"

fun ensureFileSafe(file: File): Result<File> =
    try {
        Result.success(ensureFile(file))
    } catch (e: Exception) {
        Result.failure(e)
    }

/**
 * mkdir creates only the last level, so parent must already exist.
 */
fun getOrCreateDirectory(
    parent: File,
    child: String
) = File(parent, child).apply {
    if (!exists()) {
        mkdir()
    }
}




fun ensureFile(file: File): File {
    if (file.exists()) {
        if (file.isDirectory) {
            throw IOException("The file path points to an existing directory, not a file.")
        }
        return file
    }
    // Missing parent directories are created before the file itself.
    file.parentFile?.takeIf { !it.exists() }?.mkdirs()

    file.createNewFile()
    return file
}
