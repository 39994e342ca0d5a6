// Stands in for okio's AsyncTimeout (e_2: the watchdog queue's lock h, condition i, idle millis j and
// nanos k, head l; a node's next f, timeoutAt g, state e; c = deadlineNanoTime), its Watchdog thread
// (b_2), ByteString (j), Path (v_2) and Buffer (g_2) under their R8 names as AppUtils uses them;
// those members are private or internal in okio, so they stand here, over okio's public classes.
package Kc

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import okio.Buffer
import okio.ByteString
import okio.Path

open class e_2 : okio.AsyncTimeout() {
    @JvmField var f: e_2? = null
    @JvmField var g: Long = 0L
    @JvmField var e: Int = 0

    fun c(): Long = deadlineNanoTime()

    fun m() = timedOut()

    companion object {
        @JvmField val h = ReentrantLock()
        @JvmField val i = h.newCondition()
        @JvmField val j = 60_000L
        @JvmField val k = TimeUnit.MILLISECONDS.toNanos(j)
        @JvmField var l: e_2? = null
    }
}

/** The watchdog: times out the queue's expired nodes until it stays empty for the idle time. */
class b_2(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                var timedOut: e_2?
                e_2.h.lock()
                try {
                    timedOut = app.io.AppUtils.awaitTimeoutNode()
                    if (timedOut === e_2.l) {
                        e_2.l = null
                        return
                    }
                } finally {
                    e_2.h.unlock()
                }
                timedOut?.m()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}

class j(data: ByteArray) {
    val bytes: ByteString = ByteString.of(*data)
    @JvmField var t: String? = null

    /** size */
    fun c(): Int = bytes.size

    /** utf8 */
    fun p(): String = t ?: bytes.utf8().also { t = it }

    companion object {
        /** EMPTY */
        @JvmField val u = j(ByteArray(0))

        /** lastIndexOf(other) */
        @JvmStatic
        fun j(s: j, other: j): Int = s.bytes.lastIndexOf(other.bytes)

        /** substring(begin, end), end left at the size where mask bit 1 says so */
        @JvmStatic
        fun n(s: j, begin: Int, end: Int, mask: Int): j =
            j(s.bytes.substring(begin, if (mask and 2 != 0) s.bytes.size else end).toByteArray())
    }
}

class v_2(val path: Path) {
    /** the path's bytes */
    val r: j get() = j(path.toString().encodeToByteArray())

    /** volumeLetter */
    fun f(): Char? = path.volumeLetter

    companion object {
        @JvmField val s: String = Path.DIRECTORY_SEPARATOR
    }
}

class g_2 {
    val buffer = Buffer()

    /** writeUtf8 */
    fun g0(s: String): g_2 = apply { buffer.writeUtf8(s) }
}

/** okio's blackholeSink (R8's Kc.f_2), as TaskCoroutine kind 18 calls it. */
fun f_2(): okio.Sink = okio.blackholeSink()
