package lib.module.navigationmodule.presentation

import android.content.Context
import android.graphics.Bitmap
import com.helper.ads.library.core.utils.ImageProcessor
import com.helper.ads.library.core.utils.ProcessResult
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
        // Every outcome sends one value: the processed text on success, null when empty or failed.
        when (val result = ImageProcessor.process(bitmap, context)) {
            is ProcessResult.Success -> send(result.value.toString())
            ProcessResult.Empty -> send(null)
            is ProcessResult.Failure -> send(null)
        }
        // Keeps the producer suspended until the collector cancels or the channel is closed.
        awaitClose()
    }
}
