/*
 * Lets callers that consume ListenableFuture fetch ad topics: create wraps the TopicsManager
 * obtained for a context, and fetchTopics runs its suspending getTopics and adapts the result.
 */
package topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsProvider {
    abstract fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    class TopicsManagerProvider(private val mTopicsManager: TopicsManager) : TopicsProvider() {
        override fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call starts a new scope on Dispatchers.Main, so the request begins on the main
            // thread; an exception from getTopics fails the returned future.
            return CoroutineScope(Dispatchers.Main).async {
                    mTopicsManager.getTopics(request)
                }.asListenableFuture()
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // Returns null when TopicsManager.obtain gives nothing for this context, so callers must cope with
            // having no provider.
            return TopicsManager.obtain(context)?.let { TopicsManagerProvider(it) }
        }
    }
}
