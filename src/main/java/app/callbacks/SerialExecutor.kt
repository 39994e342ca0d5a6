/*
 * Queues tasks and hands them to a delegate executor one at a time. execute wraps each task in a
 * DispatchRunnable that calls scheduleNext when the task ends, and scheduleNext takes the next
 * queued wrapper, marks it active and passes it to the delegate. The queue and the active field
 * are only touched while holding lock.
 */
package app.callbacks

import executors.TaskExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs submitted tasks one after another on the delegate executor.
class SerialExecutor : Executor {

    /**
     * Null means nothing is running, so the next execute starts the queue; for example, submitting
     * A then B sends A to the delegate at once, while B waits until A's wrapper calls
     * scheduleNext.
     */
    @JvmField var active: Runnable? = null
    @JvmField val kind: Int
    @JvmField val lock: Any
    @JvmField val tasks: ArrayDeque<Runnable>
    @JvmField val delegate: Executor

    constructor(delegate: Executor) {
        kind = 0
        this.delegate = delegate
        tasks = ArrayDeque()
        lock = Any()
    }

    constructor(delegate: TaskExecutor) {
        kind = 1
        lock = Any()
        tasks = ArrayDeque()
        this.delegate = delegate
    }

    fun scheduleNext() {
        when (kind) {
            0 -> synchronized(lock) {
                // poll returns null on an empty queue, which clears active and ends the chain
                // until the next execute.
                val next = tasks.poll()
                active = next
                if (next != null) {
                    delegate.execute(next)
                }
            }

            else -> synchronized(lock) {
                val next = tasks.poll()
                active = next
                if (next != null) {
                    (delegate as TaskExecutor).execute(next)
                }
            }
        }
    }

    override fun execute(command: Runnable) {
        when (kind) {
            0 -> synchronized(lock) {
                tasks.offer(DispatchRunnable(0, command, this))
                if (active == null) {
                    scheduleNext()
                }
            }

            else -> synchronized(lock) {
                tasks.add(DispatchRunnable(this, command))
                if (active == null) {
                    scheduleNext()
                }
            }
        }
    }
}
