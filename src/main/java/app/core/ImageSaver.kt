/*
 * Saves a bitmap to shared pictures storage or caches it privately, and reports the outcome as a
 * SaveResult. saveBitmap checks permission, encodes the bitmap to PNG in memory and hands the
 * bytes to one of two writers. writeToMediaStore inserts a pending media row and publishes it once
 * the bytes are written. writeToPictures copies the bytes into a file under the public Pictures
 * folder and asks the media scanner to index it. cacheBitmap instead writes a JPEG into the app
 * cache and returns a FileProvider URI, and all work runs on the IO dispatcher.
 */
package app.core

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.core.SaveResult.Failure
import app.core.SaveResult.NeedWritePermission
import app.core.SaveResult.Success
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageSaver {
    suspend fun saveBitmap(
        bitmap: Bitmap?,
        context: Context,
        directoryNameRes: Int,
        fileName: String?,
    ): SaveResult = withContext(Dispatchers.IO) {
        // A missing permission returns NeedWritePermission before the bitmap is examined, so a
        // null bitmap without permission still yields that result.
        if (!context.hasStoragePermission())
            NeedWritePermission
        else if (bitmap == null) Failure(Exception("Bitmap null"))
        else {
            // Without a name, a random UUID plus ".png" is used, which matches the PNG encoding
            // below.
            val name = fileName ?: "${UUID.randomUUID()}.png"
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // The whole PNG is buffered in memory so that either writer can copy it from a plain
            // InputStream.
            val bais = ByteArrayInputStream(stream.toByteArray())
            var result: SaveResult? = null
            runIfAtLeastQ(Dispatchers.IO) { result = writeToMediaStore(bais, context, directoryNameRes, name) }
            runIfBelowQ(Dispatchers.IO) { result = writeToPictures(bais, context, directoryNameRes, name) }
            // result is assigned only inside the two blocks above; if neither assigns it, the !!
            // throws a NullPointerException.
            result!!
        }
    }

    suspend fun cacheBitmap(bitmap: Bitmap?, context: Context): SaveResult =
        withContext(Dispatchers.IO) {
            if (bitmap != null) {
                // Because the name is fixed, each call overwrites the previously cached image.
                val file = File(context.cacheDir, "image.jpg")
                val fOut = java.io.FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                // The stream is closed before the URI is built, so the JPEG bytes are on disk when
                // a receiver reads it.
                fOut.close()
                val uri = FileProvider.getUriForFile(context, context.fileProviderAuthority, file)
                Success(uri, file)
            } else Failure(Exception("bitmap null"))
        }

    private suspend fun writeToPictures(
        stream: InputStream,
        context: Context,
        directoryNameRes: Int,
        fileName: String?
    ): SaveResult = withContext(Dispatchers.IO) {
        // If no public Pictures directory is returned, the method returns a Failure.
        val directoryPictures = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ) ?: return@withContext Failure(Exception("directoryPictures could not created"))

        val directoryName = context.getString(directoryNameRes)
        val directoryTarget = getOrCreateDirectory(directoryPictures, directoryName)
        // A failed Result and a null value from ensureFileSafe both end in a Failure, each with
        // its own message.
        val targetFile = File(directoryTarget, fileName); ensureFileSafe(targetFile).let {
            if (it.isFailure) return@withContext Failure(Exception("Target file Result Failure"))
            val targetSafeFile = it.getOrNull() ?: return@withContext Failure(Exception("Target file could not created"))

            val result = runCatching {
                FileOutputStream(targetSafeFile).use { stream2 ->
                    stream.copyTo(stream2)
                }
            }

            val uri = FileProvider.getUriForFile(context, context.fileProviderAuthority, targetSafeFile)
            if (result.isFailure) {
                return@withContext Failure(result.exceptionOrNull() ?: Exception("unknown error"))
            } else {
                // Scanning lets gallery apps see the new file; no completion callback is
                // registered.
                MediaScannerConnection.scanFile(context, arrayOf(targetSafeFile.path), arrayOf("image/*"), null)
                // Unlike the MediaStore path, this Success carries the File as well as its URI.
                return@withContext Success(uri, targetSafeFile)
            }
        }
    }

    private suspend fun writeToMediaStore(
        stream: InputStream,
        context: Context,
        directoryNameRes: Int,
        fileName: String?,
    ): SaveResult {
        return withContext(Dispatchers.IO) {
            val valuesImage = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.TITLE, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                // If the directory resource resolves to "Shots", the relative path becomes
                // "Pictures/Shots".
                put(
                    MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES +
                            File.separator + context.getString(directoryNameRes),
                )
                // The pending entry stays hidden from other apps until the flag is cleared after
                // the copy.
                put(MediaStore.Images.Media.IS_PENDING, true)
            }
            val contentResolver = context.contentResolver
            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                valuesImage,
            )
            if (uri != null) {
                try {
                    val outputStream = contentResolver.openOutputStream(uri)
                    if (outputStream != null) {
                        val saved = outputStream.use { os ->
                            val byteCopied = stream.copyTo(os)
                            // If nothing was copied, the inserted row is deleted so that no empty
                            // placeholder remains.
                            if (byteCopied > 0) {
                                valuesImage.put(MediaStore.Images.Media.IS_PENDING, false)
                                context.contentResolver.update(uri, valuesImage, null, null)
                                true
                            } else {
                                context.contentResolver.delete(uri, null, null)
                                false
                            }
                        }
                        if (saved) Success(uri) else Failure(Exception("No bytes written"))
                    } else Failure(Exception("Outputstream could not opened"))
                } catch (e: IOException) {
                    context.contentResolver.delete(uri, null, null)
                    Failure(Exception("Outputstream IOException", e))
                }
            } else Failure(Exception("insert fail"))
        }
    }
}
