package coroutines

import tasks.TaskRunner

// Runs the block on a fresh TaskResult derived from the runner's current value and returns that result.
suspend fun runWithReceiver(
    runner: TaskRunner,
    block: suspend TaskResult.() -> Unit
): TaskResult {
    return runner.runScoped {
        val result = toTaskResult()
        // The block mutates the same instance that is returned, so its changes reach the caller.
        result.block()
        result
    }
}
