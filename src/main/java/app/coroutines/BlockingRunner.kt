/*
 * Runs a suspend block to its end on the calling thread and does not let thread interrupts break
 * the wait.
 */
package app.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.ContinuationInterceptor

object BlockingRunner {

    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
        // Clears the interrupted flag so the blocking wait below is not cut short
        Thread.interrupted()
        return kotlinx.coroutines.runBlocking {
            val dispatcher = coroutineContext[ContinuationInterceptor]!!
            val deferred = CompletableDeferred<T>()
            // UNDISPATCHED makes the block start at once on this thread. With GlobalScope it is
            // not a child, so its failure is only caught into the deferred.
            GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
                try {
                    deferred.complete(block())
                } catch (t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            }
            // An interrupt makes the nested runBlocking throw; the loop then waits again on the
            // same deferred.
            while (!deferred.isCompleted) {
                try {
                    return@runBlocking kotlinx.coroutines.runBlocking(dispatcher) { deferred.await() }
                } catch (e: InterruptedException) {
                    // ignore and await the deferred completion
                }
            }
            // This is reached when the block finished before the loop began; getCompleted returns
            // the value or rethrows the stored exception.
            deferred.getCompleted()
        }
    }
}
