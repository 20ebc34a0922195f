/*
 * Wraps a SessionCollector bound to the parent's job and the given scope, and exposes its flow and
 * snapshot as a new SessionState that shares the parent's scope and errors. The flow calls
 * tracker() on start and on completion, and tracker() returns null.
 */
package flowbuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

public class FlowSession(private val scope: CoroutineScope, private val parent: SessionState, tracker: FlowTracker?) {

  private val collector = SessionCollector(parent.job(), scope)

  public fun createState(): SessionState = SessionState(
      flow = collector.flow()
          .onStart { tracker() }
          .onCompletion { tracker() },
      scope = parent.scope(),
      errors = parent.errors(),
      values = { collector.snapshot() },
  )

  public suspend fun collectOnce(): Unit = collector.close()

  // The tracker given to the constructor is not kept.
  public fun tracker(): FlowTracker? = null
}
