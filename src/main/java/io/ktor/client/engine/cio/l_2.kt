package io.ktor.client.engine.cio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Variant 0 waits until [m_2] has been idle for its timeout, then cancels it and reports
 * the timeout; variant 1 waits until the read channel has content.
 */
class l_2(
    val target: Any?,
    val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                val worker = target as m_2
                try {
                    while (true) {
                        // Recomputed each pass, so activity during a delay pushes the deadline
                        // out. For example, lastActivity 1000, z 500 and now 1200 give a delay of
                        // 300.
                        val nextTimestamp = worker.lastActivity + worker.z
                        val delta: Long = nextTimestamp - System.currentTimeMillis()
                        if (delta <= 0L) {
                            break
                        }
                        delay(delta)
                    }
                } catch (error: Throwable) {
                    // Any failure or cancellation ends the wait as well.
                }
                // Runs whether the loop hit the deadline or was cancelled.
                worker.y.d(null)
                worker.x.invoke()
                return Unit
            }

            else -> return (target as io.ktor.utils.io.m_2).c(1)
        }
    }
}
