package flowbuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * The receiver of producerFlow's block: the producer's coroutine scope, sending into the flow's
 * channel.
 */
public class ChannelProducerScope<T>(
    scope: CoroutineScope,
    channel: SendChannel<T>,
) : CoroutineScope by scope, SendChannel<T> by channel
