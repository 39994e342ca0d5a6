/*
 * Serves several unrelated roles in one class, selected by the payload and mode it is built with.
 * These roles are an instance map keyed by object, a main-looper Handler for posting resources, a
 * coroutine scope, a TypedHolder character buffer written as JSON-style text, a TextDirection
 * heuristic, toolbar menu callbacks and an event sender. Each method casts payload to the type it
 * needs, so a method called on a writer built for another role throws ClassCastException. The
 * shared closed flag also changes meaning with the role: destroyed marker, reentrancy guard,
 * fallback answer or logging switch.
 */
package app.billing

import android.os.Handler
import android.os.Looper
import resource.Resource as CacheValue
import app.ui4.HandlerCallback
import coroutines.CoroutineScopes
import app.dispatch.ContextHolder
import app.core2.EditorContext
import app.instance.InstanceCallback
import app.json.JsonEscapes
import app.logging.LogEvent
import app.logging.LogSource
import app.logging.callback.EventCode
import app.logging.transport.EventSender
import app.menu.MenuCallback
import app.menu.MenuModel
import app.text.TextDirection
import app.toolbar.ToolbarWrapper
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzji

open class ValueWriter : MenuCallback {
    @JvmField var mode: Int = 0
    @JvmField var payload: Any? = null
    @JvmField var closed: Boolean = false

    constructor(mode: Int, payload: Any?, closed: Boolean) {
        this.mode = mode
        this.payload = payload
        this.closed = closed
    }

    constructor(payload: Any?, mode: Int) {
        this.mode = mode
        this.payload = payload
    }

    /**
     * Only modes 3, 6 and 8 create a payload here. Any other mode leaves payload null.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            3 -> this.payload = HashMap<Any?, Any>()
            6 -> this.payload = Handler(Looper.getMainLooper(), HandlerCallback(0))
            8 -> {
                val scope = CoroutineScopes.scopeOf(ContextHolder.context)
                this.payload = scope
            }
        }
    }

    /**
     * Mode 10 buffer writers start with closed set to true. None of the write methods read the
     * flag.
     */
    constructor(value: TypedHolder) {
        this.mode = 10
        this.payload = value
        this.closed = true
    }

    constructor(mode: Boolean, payload: EditorContext) {
        this.mode = 5
        this.closed = mode
        this.payload = payload
    }

    /**
     * Delegates to the (payload, mode) constructor with mode 1, then stores the fallback that
     * isRtl returns when no character decides the direction.
     */
    constructor(value: TextDirection, mode: Boolean) : this(value, 1) {
        this.closed = mode
    }

    open fun isClosed(): Boolean = closed

    /**
     * This can succeed only once, because a second call throws. Every registered callback gets
     * onDestroy in the map's iteration order, and then the map is cleared. Since closed is now
     * true, associate rejects any later additions.
     */
    open fun destroy() {
        if (closed) throw IllegalStateException("InstanceKeeper is destroyed")
        closed = true
        @Suppress("UNCHECKED_CAST")
        val map = payload as HashMap<Any?, InstanceCallback>
        for (cb in map.values) {
            cb.onDestroy()
        }
        map.clear()
    }

    /**
     * Here closed is a reentrancy guard. A nested closeMenu, triggered while popups are dismissed
     * or the window callback runs, returns at once. The flag is reset at the end.
     */
    override fun closeMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val wrapper = payload as ToolbarWrapper
        if (closed) return
        closed = true
        val toolbar = wrapper.toolbar
        val inner = toolbar.inner
        val menuView = inner.menuView
        if (menuView != null) {
            val popup = menuView.K
            if (popup != null) {
                popup.dismissPopup()
                val submenu = popup.helper
                if (submenu != null && submenu.isShowing()) {
                    submenu.popupWindow.dismiss()
                }
            }
        }
        wrapper.windowCallback.onPanelClosed(108, menu)
        closed = false
    }

    /**
     * Requires 0 <= contextCount <= text.length. Scans from the start and stops at the first
     * strong character. LEFT_TO_RIGHT and the LRE/LRO embeddings (0, 14, 15) give false.
     * RIGHT_TO_LEFT, Arabic and RLE/RLO (1, 2, 16, 17) give true. Example: for "12ab" with a count
     * of 4, the digits are weak, so 'a' decides the result, which is false.
     */
    open fun isRtl(text: CharSequence?, contextCount: Int): Boolean {
        if (text == null || contextCount < 0 || text.length - contextCount < 0) {
            throw IllegalArgumentException()
        }
        val tdPayload = payload as TextDirection?
        if (tdPayload == null) {
            return isClosed()
        }

        var nextResult = 2 // undecided

        for (i in 0 until contextCount) {
            if (nextResult != 2) break

            val c = text[i]
            val dirType = Character.getDirectionality(c).toInt()

            if (dirType == 0) {
                nextResult = 1 // LTR
            } else if (dirType == 1 || dirType == 2) {
                nextResult = 0 // RTL
            } else if (dirType == 14 || dirType == 15) {
                nextResult = 1
            } else if (dirType == 16 || dirType == 17) {
                nextResult = 0
            } else {
                nextResult = 2
            }
        }

        // If no character within contextCount is strong, or if the payload is null, the answer
        // falls back to isClosed().
        return when (nextResult) {
            0 -> true
            1 -> false
            else -> isClosed()
        }
    }

    open fun reset() {
        closed = false
    }

    open fun writeByte(v: Byte) {
        (payload as TypedHolder).appendText(v.toString())
    }

    /**
     * Reserves one slot at position, stores the character and advances position. Unlike the
     * numeric writers, this skips appendText.
     */
    open fun writeChar(c: Char) {
        val holder = payload as TypedHolder
        holder.ensureCapacity(holder.position, 1)
        (holder.data as CharArray)[holder.position++] = c
    }

    open fun writeInt(v: Int) {
        (payload as TypedHolder).appendText(v.toString())
    }

    open fun writeLong(v: Long) {
        (payload as TypedHolder).appendText(v.toString())
    }

    open fun writeRaw(v: String) {
        (payload as TypedHolder).appendText(v)
    }

    open fun writeShort(v: Short) {
        (payload as TypedHolder).appendText(v.toString())
    }

    /**
     * Fast path: reserves space for the value plus two quotes, copies the value after an opening
     * quote, and then scans the copy. If no character carries a nonzero escape flag, only the
     * closing quote is added. Example: "ab" at position 0 fills four chars and leaves position at
     * 4.
     */
    open fun writeQuotedString(value: String) {
        val holder = payload as TypedHolder
        holder.ensureCapacity(holder.position, value.length + 2)
        val data = holder.data as CharArray
        val pos = holder.position
        val start = pos + 1
        data[pos] = '"'

        val strLen = value.length
        value.toCharArray(data, start, 0, strLen)
        val endIdx = start + strLen

        for (i in start until endIdx) {
            val code = data[i].code
            // Codes past the end of the flag table are never escaped. At the first flagged
            // character, the buffer from that point on is rewritten from the source string.
            if (code < JsonEscapes.escapeFlags.size && JsonEscapes.escapeFlags[code].toInt() != 0) {
                // Rewrite the rest of the string from the first character that needs escaping
                var idx = i
                // charIndex maps buffer index i back into the string. idx is the write position,
                // and it moves ahead of the plain copy as escapes grow the output.
                for (charIndex in i - start until value.length) {
                    // Two slots cover a plain char or a backslash pair. Longer replacements
                    // reserve more space below.
                    holder.ensureCapacity(idx, 2)
                    val ch = value[charIndex]
                    val chCode = ch.code
                    if (chCode < JsonEscapes.escapeFlags.size) {
                        val escape = JsonEscapes.escapeFlags[chCode]
                        if (escape.toInt() != 0) {
                            // Flag 1 means the full replacement string from escapes is used. Any
                            // other nonzero flag value is written, as a char, after a backslash.
                            if (escape.toInt() == 1) {
                                val ue = JsonEscapes.escapes[chCode]!!
                                holder.ensureCapacity(idx, ue.length)
                                ue.toCharArray(holder.data as CharArray, idx, 0, ue.length)
                                idx += ue.length
                                holder.position = idx
                            } else {
                                val buffer = holder.data as CharArray
                                buffer[idx] = '\\'
                                buffer[idx + 1] = escape.toInt().toChar()
                                idx += 2
                                holder.position = idx
                            }
                            continue
                        }
                    }
                    (holder.data as CharArray)[idx++] = ch
                }

                holder.ensureCapacity(idx, 1)
                (holder.data as CharArray)[idx] = '"'
                holder.position = idx + 1
                return
            }
        }

        data[endIdx] = '"'
        holder.position = endIdx + 1
    }

    /**
     * Each key can be registered only once. A duplicate throws and leaves the existing instance in
     * place. A null key is accepted because HashMap allows it.
     */
    open fun associate(key: Any?, instance: InstanceCallback) {
        if (closed) throw IllegalStateException("InstanceKeeper is destroyed")
        @Suppress("UNCHECKED_CAST")
        val map = payload as HashMap<Any?, InstanceCallback>
        if (map.containsKey(key)) {
            throw IllegalStateException("Another instance is already associated with the key: $key")
        }
        map[key] = instance
    }

    /**
     * Synchronized on this writer. If a recycle is already running inline (closed is set), or if
     * async is requested, r is sent to the handler as message 1. Otherwise r is recycled at once,
     * and closed blocks a nested inline recycle.
     */
    @Synchronized
    open fun runOrPost(r: CacheValue, async: Boolean) {
        if (closed || async) {
            (payload as Handler).obtainMessage(1, r).sendToTarget()
        } else {
            closed = true
            r.recycle()
            closed = false
        }
    }

    open fun onStart() {
    }

    open fun onStop() {
    }

    /**
     * Here closed means initialization failed, so nothing is sent. Errors from the cast or from
     * the send are reported and never reach the caller.
     */
    open fun logEvent(event: zzji) {
        if (closed) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            val sender = payload as EventSender
            val logEvent = LogEvent(event, LogSource.DEFAULT)
            val eventCode = EventCode(9)
            sender.send(logEvent, eventCode)
        } catch (e: Throwable) {
            zzc.zzn("BillingLogger", "logging failed.")
        }
    }

    /**
     * Always reports the menu as handled once the window callback is notified.
     */
    override fun openMenu(menu: MenuModel): Boolean {
        (payload as ToolbarWrapper).windowCallback.onMenuOpened(108, menu)
        return true
    }

    override fun toString(): String {
        @Suppress("SwitchIntDef")
        when (mode) {
            // Mode 2 prints a fixed marker when closed is set. Otherwise it prints the payload,
            // which gives "null" for a null payload.
            2 -> return if (closed) "FALL_THROUGH" else payload.toString()
            else -> return super.toString()
        }
    }
}
