package shared

import java.io.Closeable

/** Completion handlers, by kind: 11 closes the client's engine once the client's job completes. */
class CloseHandler(val target: Any, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (target as Closeable).close()
    }
}
