package topics

import android.content.Context
import bc.d_2
import dm.d1_2
import dm.i_2
import dm.p0_2
import h5.b_2
import l5.a_2
import l5.f_2

abstract class TopicsProvider {
    abstract fun fetchTopics(request: a_2): d_2

    class TopicsManagerProvider(private val mTopicsManager: f_2) : TopicsProvider() {
        override fun fetchTopics(request: a_2): d_2 {
            return b_2.c(
                i_2.b(p0_2.a(d1_2.c())) {
                    mTopicsManager.a(request)
                })
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // Returns null when f_2.a.a gives nothing for this context, so callers must cope with
            // having no provider.
            return f_2.a.a(context)?.let { TopicsManagerProvider(it) }
        }
    }
}
