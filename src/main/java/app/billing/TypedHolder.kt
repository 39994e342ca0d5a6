/*
 * Holds a kind code, an Int count and an untyped data slot; each constructor fills them for one
 * role, and each method casts data to the type its role needs. Only zza and toString branch on
 * kind; every other method assumes data already holds its type. The roles cover a billing override
 * request or reconnect, a bottom-sheet view command, and a bitmap cache keyed by CacheKey that
 * holds weak references. They also include a bitmap-to-bytes transcoder, a set of longs, an alert
 * dialog builder, a growable char buffer, an asset URL builder and a list cursor. count changes
 * meaning with the role, for example a request code, a JPEG quality, an element count or a purge
 * counter.
 */
package app.billing

import accessibility.ViewCommand
import android.content.Context
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView as RecycleListView
import model.AssetType
import model.Environment2
import com.bumptech.glide.load.resource.bytes.BytesResource
import cache.BitmapCache
import cache.CacheEntry
import cache.CacheKey
import app.ui4.CacheValue
import com.google.android.gms.internal.play_billing.zzc
import app.billing.OverrideReasons as zzie
import com.google.android.gms.internal.play_billing.zzp
import com.google.android.gms.internal.play_billing.zzr
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.AlertDialog
import dialog.AlertParams
import dialog.DialogItemClickListener
import dialog.SimpleListAdapter
import com.bumptech.glide.load.Options
import pools.AppPools
import pools.PoolLimits
import resource.Resource
import app.billing.ReconnectListener as DispatchLambda
import assetserver.AssetHost
import transcode.Transcoder
import util.Strings
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap

// Serves several unrelated roles; the constructor used decides which one through kind.
class TypedHolder : zzr, ViewCommand, Transcoder, BitmapCache {
    /**
     * Picks the branch in zza and toString; constructors set it, and kinds 2, 6, 7, 9, 11 and 13
     * mark the other roles.
     */
    var kind = 0
    var count = 0
    var data: Any? = null

    /** count, under the name the JSON string writer (ValueWriter mode 10) reads it by. */
    var position: Int
        get() = count
        set(value) {
            count = value
        }

    /**
     * Sets only kind, leaving count at 0 and data null.
     */
    constructor(c: Char, kind: Int) {
        this.kind = kind
    }

    constructor(count: Int, kind: Int, data: Any?) {
        this.kind = kind
        this.data = data
        this.count = count
    }

    /**
     * Kind 11 makes a JPEG transcoder at quality 100 and kind 13 an empty cache map. Any other
     * kind gets the RELEASE environment and count 1, which buildAssetUrl sends as device_type=1.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            11 -> {
                data = Bitmap.CompressFormat.JPEG
                count = 100
            }
            13 -> data = LinkedHashMap<Any, Any>()
            else -> {
                data = Environment2.RELEASE
                count = 1
            }
        }
    }

    // Bit 2 of the mask selects the default group count of 0.
    constructor(regexRaw: String, groupCount: Int, mask: Int) : this(regexRaw, if (mask and 2 != 0) 0 else groupCount, false)

    /**
     * With custom set, the pattern is joined through Strings.concat with '(' and ')' and the group
     * count rises by one, so 2 becomes 3.
     */
    constructor(regexRaw: String, groupCount: Int, custom: Boolean) {
        kind = 7
        data = if (custom) Strings.concat(')', "(", regexRaw) else regexRaw
        count = if (custom) groupCount + 1 else groupCount
    }

    /**
     * Maps 2 to System.out and 4 to System.err; all other accepted targets leave data null. Count
     * 5 is set only by the PrintStream constructor, which supplies its own stream.
     */
    constructor(target: Int) {
        kind = 6
        if (target == 5) {
            throw IllegalArgumentException()
        }
        count = target
        data = when (target) {
            2 -> System.out
            3 -> null
            4 -> System.err
            5 -> null
            else -> null
        }
    }

    constructor(stream: PrintStream) {
        kind = 6
        count = 5
        data = stream
    }

    constructor(items: ArrayList<*>) {
        kind = 2
        data = items
    }

    constructor(context: Context) : this(context, AlertDialog.resolveTheme(context, 0))

    /**
     * The resolved theme goes into the ContextThemeWrapper, while the themeResId as passed is kept
     * in count and later handed to AlertDialog by createAlertDialog.
     */
    constructor(context: Context, themeResId: Int) {
        kind = 9
        data = AlertParams(ContextThemeWrapper(context, AlertDialog.resolveTheme(context, themeResId)))
        count = themeResId
    }

    /**
     * Kind 0 asks the connection's override service for a value and wraps callback in an
     * OverrideCallback to receive the answer. Every other kind passes count to
     * ApiClientHolder.reconnectIfNeeded with a ReconnectListener. The returned string is only a
     * label for the call.
     */
    override fun zza(callback: zzp): Any {
        when (kind) {
            0 -> {
                val connection = data as BillingConnection
                val request = count
                try {
                    // A missing service is turned into an exception so that it takes the same
                    // logging path and reports 0 to callback.zzb.
                    val service = connection.overrideService ?: throw NullPointerException()
                    service.zza(
                        connection.context.packageName,
                        when (request) {
                            2 -> "LAUNCH_BILLING_FLOW"
                            3 -> "ACKNOWLEDGE_PURCHASE"
                            4 -> "CONSUME_ASYNC"
                            5 -> "IS_FEATURE_SUPPORTED"
                            6 -> "START_CONNECTION"
                            else -> "QUERY_PRODUCT_DETAILS_ASYNC"
                        },
                        OverrideCallback(callback)
                    )
                } catch (e: Exception) {
                    connection.logResult(28, BillingConstants.serviceCallFailed, zzie.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION)
                    zzc.zzo("BillingClientTesting", "An error occurred while retrieving billing override.", e)
                    callback.zzb(0)
                }
                return "billingOverrideService.getBillingOverride"
            }
            else -> {
                val holder = data as ApiClientHolder
                val i = count
                holder.reconnectIfNeeded(DispatchLambda(8, holder, callback), i)
                return "reconnectIfNeeded"
            }
        }
    }

    /**
     * Calls B with count on the BottomSheetBehavior held in data and returns true.
     */
    override fun perform(view: View): Boolean {
        (data as BottomSheetBehavior<*>).B(count)
        return true
    }

    /**
     * Scans the key's entries, largest first, and returns the first whose bitmap is still
     * reachable, skipping cleared ones. get and put share count as a counter: calls at counts 0 to
     * 9 only increment it, and the next call, at count 10, triggers a purge.
     */
    @Synchronized
    override fun get(key: CacheKey): CacheValue? {
        val list = (data as LinkedHashMap<CacheKey, ArrayList<CacheEntry>>)[key] ?: return null
        var hit: CacheValue? = null
        val size = list.size
        for (i in 0..<size) {
            val entry = list[i]
            val bm = entry.bitmapRef.get() as? Bitmap
            val v = bm?.let { CacheValue(it, entry.extras) }
            if (v != null) {
                hit = v
                break
            }
        }
        if (count++ >= 10) purgeCleared()
        return hit
    }

    @Synchronized
    override fun put(key: CacheKey, bm: Bitmap, extras: Map<String, String>?, size: Int) {
        val map = data as LinkedHashMap<CacheKey, ArrayList<CacheEntry>>
        var list = map[key]
        if (list == null) {
            list = ArrayList()
            map[key] = list
        }
        val id = System.identityHashCode(bm)
        val incoming = CacheEntry(id, WeakReference(bm), extras, size)
        val listSize = list.size
        var i = 0
        var added = false
        // Entries stay ordered by size, largest first.
        while (i < listSize) {
            val existing = list[i]
            if (size < existing.size) {
                i++
                continue
            }
            // Identity hashes can collide, so the reference is compared as well.
            if (existing.identityHashCode == id && existing.bitmapRef.get() === bm) {
                list[i] = incoming
            } else {
                list.add(i, incoming)
            }
            added = true
            break
        }
        if (!added) list.add(incoming)
        if (count++ >= 10) purgeCleared()
    }

    @Synchronized
    override fun clear() {
        // The purge counter is reset along with the map.
        count = 0
        ((data as LinkedHashMap<*, *>)).clear()
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // For example, level 5 or 20 leaves the cache alone, while 40 purges it.
        if (level >= 10 && level != 20) {
            purgeCleared()
        }
    }

    /**
     * Compresses with the format in data at quality count, for example JPEG at 100 for kind 11. It
     * recycles the input resource only after encoding, then returns the bytes.
     */
    override fun transform(value: Resource, options: Options): Resource {
        val stream = ByteArrayOutputStream()
        val bitmap = value.get() as Bitmap
        bitmap.compress(data as Bitmap.CompressFormat, count, stream)
        value.recycle()
        return BytesResource(stream.toByteArray())
    }

    // Drops entries whose bitmaps have been garbage collected.
    fun purgeCleared() {
        // Resets the shared operation counter, so the next purge waits for ten or more further
        // operations.
        count = 0
        val iterator = ((data as LinkedHashMap<*, *>)).values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next() as ArrayList<CacheEntry>
            // A list of zero or one entries is dropped unless its single bitmap is still
            // reachable; an empty list gives lastOrNull null and is dropped.
            if (list.size <= 1) {
                val last = list.lastOrNull()
                val alive = last?.bitmapRef?.get() as? Bitmap
                if (alive == null) iterator.remove()
                continue
            }
            var removed = 0
            val size = list.size
            for (i in 0..<size) {
                // Subtracting removed makes up for the shift after each removal. For example,
                // [dead, live, dead] removes index 0, keeps the new index 0, then removes index 1,
                // leaving [live].
                val index = i - removed
                if (list[index].bitmapRef.get() == null) {
                    list.removeAt(index)
                    removed++
                }
            }
            // Lists emptied by the purge are removed, so no key is left without entries.
            if (list.isEmpty()) iterator.remove()
        }
    }

    /**
     * Adds value only if it is absent, growing the array to the larger of size+1 and double its
     * length (4 full becomes 8, 0 becomes 1). Since size starts equal to count, the check below
     * always raises count by one.
     */
    fun addLong(value: Long) {
        if (!containsLong(value)) {
            var size = count
            var longs = data as LongArray
            if (size >= longs.size) {
                longs = longs.copyOf(maxOf(size + 1, longs.size * 2))
                data = longs
            }
            longs[size] = value
            if (size >= count) {
                size++
                count = size
            }
        }
    }

    /**
     * Linear scan over the first count slots; slots past count are ignored.
     */
    fun containsLong(value: Long): Boolean {
        val size = count
        for (i in 0..<size) {
            if (((data as LongArray))[i] == value) return true
        }
        return false
    }

    /**
     * A custom title view takes precedence over both title and icon, and an icon view is made
     * visible (0 is View.VISIBLE) only if the controller has one. The list is inflated only when
     * an adapter is set, and choice mode 1 is single choice.
     */
    fun createAlertDialog(): AlertDialog {
        val p = data as AlertParams
        val dialog = AlertDialog(p.context, count)
        val custom = p.customTitleView
        val controller = dialog.controller
        if (custom != null) {
            controller.customTitleView = custom
        } else {
            val title = p.title
            if (title != null) {
                controller.title = title
                val tv = controller.titleView
                tv?.text = title
            }
            val icon = p.icon
            if (icon != null) {
                controller.icon = icon
                val view = controller.iconView
                if (view != null) {
                    view.visibility = 0
                    controller.iconView.setImageDrawable(icon)
                }
            }
        }
        if (p.adapter != null) {
            val list = p.inflater.inflate(controller.listLayout, null) as RecycleListView
            val layout = (if (p.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout)
            val adapter = p.adapter
            controller.adapter = if (adapter == null) SimpleListAdapter(p.context, layout, android.R.id.text1, null) else adapter as ListAdapter
            controller.checkedItem = p.checkedItem
            if (p.onClickListener != null) {
                list.setOnItemClickListener(DialogItemClickListener(p, controller))
            }
            if (p.isSingleChoice) list.choiceMode = 1
            controller.listView = list
        }
        val detail = p.view
        if (detail != null) {
            controller.view = detail
            controller.viewSpacingSpecified = false
        }
        // Cancel-on-touch-outside is enabled only for cancelable dialogs. Cancel and dismiss
        // listeners are cleared, and a key listener is attached only if one is set.
        dialog.setCancelable(p.cancelable)
        if (p.cancelable) dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val key = p.onKeyListener
        if (key != null) dialog.setOnKeyListener(key)
        return dialog
    }

    /**
     * Grows when the array length is at most i + minimumCapacity, so an exact fit also grows. The
     * new length is the larger of that sum and 2*i, for example length 16, i 10, minimum 8 gives
     * 20.
     */
    fun ensureCapacity(i: Int, minimumCapacity: Int) {
        val needed = i + minimumCapacity
        val chars = data as CharArray
        if (chars.size <= needed) {
            val expanded = i * 2
            data = chars.copyOf(if (needed < expanded) expanded else needed)
        }
    }

    fun buildAssetUrl(assetType: AssetType): String {
        val environment = data as Environment2
        // With the default constructor this sends the RELEASE status and device_type=1, and the
        // whole URL passes through AssetHost.url.
        return AssetHost.url("https://content.example/${assetType.path}?publish_status=${environment.status}&device_type=${count}")
    }

    /**
     * count serves as the cursor index; the ArrayList constructor leaves it at 0.
     */
    operator fun hasNext(): Boolean {
        return count < (data as java.util.ArrayList<*>).size
    }

    // Hands the buffer back to the shared pool while the pool stays under its limit.
    fun recycleBuffer() {
        val pool = AppPools.charArrays
        val buffer = data as CharArray
        // Checking and updating the pool size under the pool's lock keeps the running total
        // consistent for callers that lock the same pool. A buffer that would push the total to
        // MAX_CHARS or past it is simply not pooled.
        synchronized(pool) {
            val size = pool.size
            if (buffer.size + size < PoolLimits.MAX_CHARS) {
                pool.size = size + buffer.size
                (pool.arrays as ArrayDeque<CharArray>).addLast(buffer)
            }
        }
    }

    /**
     * Shifts the later elements down one and lowers count. For example, [1,2,3] minus 2 leaves
     * [1,3,3] with count 2, so the stale last slot lies beyond count.
     */
    fun removeLong(value: Long) {
        val size = count
        for (i in 0..<size) {
            if (value == ((data as LongArray))[i]) {
                for (j in i..<(count - 1)) ((data as LongArray))[j] = ((data as LongArray))[j + 1]
                --count
                break
            }
        }
    }

    /**
     * Empty text returns before touching the buffer; otherwise room is ensured, the chars are
     * copied at count, and count advances by the text length.
     */
    fun appendText(text: String) {
        val n = text.length
        if (n == 0) return
        ensureCapacity(count, n)
        val chars = data as CharArray
        val dst = count
        text.toCharArray(chars, dst, 0, text.length)
        count += n
    }

    override fun toString(): String {
        // For kind 14, only the first count chars of the buffer form the string; extra capacity is
        // left out.
        return when (kind) {
            14 -> {
                val chars = data as CharArray
                String(chars, 0, count)
            }
            else -> super.toString()
        }
    }
}
