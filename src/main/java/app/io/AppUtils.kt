/*
 * Implements several interfaces through one class whose variant field decides how some methods
 * behave: currentTime uses a different clock for variant 11, and toString differs for variant 6.
 * The companion holds static helpers. Its main piece is a timeout queue: a linked list kept in
 * deadline order under the shared lock Kc.e_2.h, with a lazily created head node and a daemon
 * thread. scheduleTimeout adds nodes to that list and awaitTimeoutNode takes expired ones off. The
 * other helpers build byte strings from hex or UTF-8, parse paths, map asset URLs to local paths
 * and build a clickable modifier.
 */
package app.io

import A2.p_2
import D.k
import L2.d_2
import M2.h_2
import N1.w_2
import android.content.Context
import android.graphics.Path
import android.os.Build
import android.os.SystemClock
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

// The variant selects which of the merged behaviours this instance exposes.
class AppUtils(
    @JvmField val variant: Int
) : L.a_2, L2.c_2, w_2, M5.a_2 {

    /**
     * Ignores its argument and fixes variant at 27.
     */
    constructor(source: Bb.d_2) : this(27)

    override fun b(p: p_2): d_2 {
        // Each cast throws ClassCastException if p holds a value of another type.
        val context = p.b as Context
        return h_2(
            context,
            p.c as String,
            p.d as L2.b_2,
            p.a
        )
    }

    override fun l(): Int {
        // Throws when no AndroidInterface is registered.
        val androidInterface = bridge.AndroidInterfaceHolder.androidInterface
            ?: throw Exception("AndroidInterface not initialized")

        val context: Context = androidInterface.context.applicationContext
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, 0)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // longVersionCode keeps versionCodeMajor in its upper 32 bits, and toInt drops them,
            // leaving only the low versionCode part.
            pi.longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            pi.versionCode
        }
    }

    override fun onScrollLimit(
        deviceId: Int,
        source: Int,
        axis: Int,
        isStart: Boolean
    ) {
    }

    override fun onScrollProgress(
        deviceId: Int,
        source: Int,
        axis: Int,
        delta: Int
    ) {
    }

    override fun A(): String {
        return s2.a_2.i("toString(...)")
    }

    override fun B(): Boolean {
        return D9.a_2.a()
    }

    override fun I() {
        val buildType = j6.b_2.RELEASE
    }

    /**
     * A new formatter is made on each call, so no formatter instance is shared between threads.
     * The result is the current day in the device's default time zone, written as a four-digit
     * year, then month and day, joined by hyphens.
     */
    override fun P(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        formatter.timeZone = TimeZone.getDefault()
        return formatter.format(Date(System.currentTimeMillis()))
    }

    override fun a(size: Long, density: n1.c_2): Float {
        return 0f
    }

    fun currentTime(): Long {
        // elapsedRealtime counts milliseconds since boot, while currentTimeMillis counts from the
        // epoch. Values from different variants therefore cannot be compared.
        return when (variant) {
            11 -> SystemClock.elapsedRealtime()
            else -> System.currentTimeMillis()
        }
    }

    /** Variant 22, the asset path helper: the folder (under the app's files) and file name of an asset's URL. */
    fun getFolderName(url: String): String = Companion.toAssetPath(url)

    /**
     * Returns the text after the last '/', so "a/b/c.mp3" gives "c.mp3" and a trailing slash gives
     * "".
     */
    fun getFileName(url: String): String = lastPathSegment(url)

    /** getFileName and getFolderName under the names the sound list's apply uses (ApplySoundsSuspend). */
    fun firstPathSegment(url: String): String = getFileName(url)
    @JvmName("assetFolder")
    fun toAssetPath(url: String): String = getFolderName(url)

    override fun z() {
        model.J_2.values()
    }

    @Synchronized
    fun getCurrent(): Nc.g_2? {
        return null
    }

    override fun toString(): String {
        // Any other variant falls back to Object's class-name-and-hash form.
        return when (variant) {
            6 -> "ZeroCornerSize"
            else -> super.toString()
        }
    }

    /** A header icon's click (the media picker's, RecentFilesPicker): createClickableModifier. */
    fun iconClickModifier(onClick: () -> Any?, enabled: Boolean): androidx.compose.ui.Modifier = createClickableModifier(onClick, enabled)

    companion object {

        @JvmStatic
        fun scheduleTimeout(
            node: Kc.e_2,
            timeoutNanos: Long,
            hasDeadline: Boolean
        ) {
            // Every change to the list happens under this lock, which awaitTimeoutNode's wait and
            // this method's signal rely on.
            val lock = Kc.e_2.h
            lock.lock()
            try {
            // The first call creates the head node and starts the daemon thread, which does not
            // keep the process alive.
            if (Kc.e_2.l == null) {
                Kc.e_2.l = Kc.e_2()
                val thread = Kc.b_2("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }

            val now = System.nanoTime()
            // With both a timeout and a deadline, the earlier one wins. For example, now=1000,
            // timeout=500 and c()=1200 give 1000+min(500,200)=1200. Scheduling with neither a
            // timeout nor a deadline throws AssertionError.
            if (timeoutNanos != 0L && hasDeadline) {
                val deadlineNanoTime = now + kotlin.math.min(
                    timeoutNanos,
                    node.c() - now
                )
                node.g = deadlineNanoTime
            } else if (timeoutNanos != 0L) {
                node.g = now + timeoutNanos
            } else if (hasDeadline) {
                node.g = node.c()
            } else {
                throw AssertionError()
            }

            // Comparing durations relative to now, instead of absolute nanoTime values, keeps the
            // ordering correct when nanoTime wraps past Long overflow.
            val remainingNanos = node.g - now

            // Insert the node in sorted order.
            var prev = Kc.e_2.l!!
            while (true) {
                val next = prev.f
                // The loop stops at the first strictly later node, so nodes with equal deadlines
                // stay in insertion order.
                if (next == null || remainingNanos < next.g - now) {
                    break
                }
                prev = next
            }

            node.f = prev.f
            prev.f = node

            // Wake up the watchdog when inserting at the front.
            if (prev === Kc.e_2.l) {
                // The watchdog waits only on the first node's deadline, so it is woken only when
                // the new node becomes first.
                Kc.e_2.i.signal()
            }
            } finally {
                lock.unlock()
            }
        }

        @JvmStatic
        fun isNotClassFile(path: Kc.v_2): Boolean {
            val root = Lc.f_2.e
            var byteStringPath = path.r

            // If Lc.c_2.a is not found, Lc.c_2.b is tried. The text after whichever is found is
            // tested, so a name ending in ".CLASS" returns false.
            var slashIndex = Kc.j.j(byteStringPath, Lc.c_2.a)

            if (slashIndex == -1) {
                slashIndex = Kc.j.j(path.r, Lc.c_2.b)
            }

            byteStringPath = if (slashIndex != -1) {
                Kc.j.n(byteStringPath, slashIndex + 1, 0, 2)
            } else if (path.f() != null && byteStringPath.c() == 2) {
                Kc.j.u
            } else {
                byteStringPath
            }

            return !byteStringPath.p().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeoutNode(): Kc.e_2? {
            // This will be the head node if we time out.
            val head = Kc.e_2.l!!

            // Reads and unlinks list nodes without taking the lock itself, so callers run it under
            // the lock scheduleTimeout takes.
            val node = head.f

            if (node == null) {
                // The queue is empty. Wait until either something is enqueued or the idle timeout
                // elapses.
                val startNanos = System.nanoTime()
                Kc.e_2.i.await(Kc.e_2.j, TimeUnit.MILLISECONDS)
                // The await can return on a signal before the idle time is up. The head is
                // returned only if the list is still empty and at least Kc.e_2.k nanoseconds
                // really passed, otherwise null.
                return if (Kc.e_2.l!!.f == null && (System.nanoTime() - startNanos) >= Kc.e_2.k) {
                    Kc.e_2.l // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = node.g - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                Kc.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                // Returns null instead of the node because the first node may have changed during
                // the wait, so the caller checks again.
                return null
            }

            // The head of the queue has timed out. Remove it.
            Kc.e_2.l!!.f = node.f
            node.f = null
            // The expired node is detached from the list before it is returned, with its next link
            // cleared and e set to 2.
            node.e = 2

            return node
        }

        @JvmStatic
        fun decodeHex(s: String): Kc.j {
            // Odd lengths are rejected because each byte takes two characters.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }

            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val d1 = Lc.b_2.a(s[i * 2]) shl 4
                val d2 = Lc.b_2.a(s[i * 2 + 1])
                // The first character's value goes into the high four bits. Values 1 and 15 give
                // 16+15=31, and sums above 127 wrap to negative bytes.
                result[i] = (d1 + d2).toByte()
            }
            return Kc.j(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): Kc.j {
            val instance = Kc.j(
                s.toByteArray(Charsets.UTF_8)
            )
            // Keeps the source String alongside its UTF-8 bytes. Non-ASCII characters take several
            // bytes, so "é" becomes 2.
            instance.t = s

            return instance
        }

        @JvmStatic
        fun lastPathSegment(path: String): String = path.split("/").last()

        @JvmStatic
        fun toAssetPath(url: String): String {
            // After the prefix, the first segment is dropped, so "v1/sounds/rain.mp3" becomes
            // "assets/sounds/rain.mp3". Without the prefix, "https:" is dropped instead, and the
            // result starts "assets//".
            val key  = url.removePrefix("https://cdn.example/").split("/")
                .drop(1)
                .joinToString("/")
            return "assets/$key"
        }

        @JvmStatic
        fun createPath(startX: Float, startY: Float, endX: Float, endY: Float): Path =
            Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }

        @JvmStatic
        fun createClickableModifier(onClick: Ia.a_2, enabled: Boolean): r0.r_2 {
            // enabled selects 1f or 0f for one argument of the inner call and is also passed
            // straight to the outer call, while onClick is wrapped by A.j(27, ...).
            return androidx.compose.foundation.a_2.c(
                androidx.compose.ui.graphics.a_2.c(
                    androidx.compose.foundation.layout.c_2.j(r0.o_2.r, c8.a_2.b),
                    0.0f,
                    0.0f,
                    if (enabled) 1f else 0f,
                    0.0f,
                    null,
                    524283
                ),
                k(),
                null,
                enabled,
                A.j(27, onClick),
                24
            )
        }

        @JvmStatic
        fun parsePath(path: String): Kc.v_2 {
            val slash = Lc.c_2.a
            val buffer = Kc.g_2()
            // The path text is written into a new buffer, then parsed with the flag false.
            buffer.g0(path)
            return Lc.c_2.d(buffer, false)
        }

        @JvmStatic
        fun toPath(file: File): Kc.v_2 {
            val separator = Kc.v_2.s
            // File.toString gives the path as the File was built, so relative paths stay relative.
            return parsePath(file.toString())
        }
    }
}
