/*
 * Runs the block in a child coroutine that sends into a rendezvous channel, while the flow body
 * drains the channel and emits each value. The returned flow adds a buffer so the producer can run
 * ahead of the collector.
 */
package flowbuilder

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

public fun <T> producerFlow(block: suspend ChannelProducerScope<T>.() -> Unit): Flow<T> = flow {
    coroutineScope {
        val channel = Channel<T>(Channel.RENDEZVOUS)
        val producerJob = launch {
            try {
                coroutineScope { ChannelProducerScope(this, channel).block() }
                channel.close()
            } catch (t: Throwable) {
                // Closing with the cause makes the for loop below rethrow the block's failure to
                // the collector.
                channel.close(t)
            }
        }

        for (event in channel) emit(event)

        // The channel may be closed before the producer has finished.
        producerJob.cancel()
    }
}.buffer(Channel.BUFFERED)
