package lib.module.navigationmodule.presentation

import android.content.Context
import android.graphics.Bitmap
import app.core.ImageSaver
import app.core.SaveResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class BitmapProcessingCoroutine(private val bitmap: Bitmap?, private val context: Context) {
    suspend fun ProducerScope<String?>.process() {
        // A missing bitmap emits null and closes the channel; nothing more is sent after close.
        if (bitmap == null) {
            send(null)
            close()
            return
        }
        // Every outcome sends one value: the cached image's uri on success, null otherwise.
        when (val result = ImageSaver.cacheBitmap(bitmap, context)) {
            is SaveResult.Success -> send(result.uri.toString())
            SaveResult.NeedWritePermission -> send(null)
            is SaveResult.Failure -> send(null)
        }
        // Keeps the producer suspended until the collector cancels or the channel is closed.
        awaitClose()
    }
}
