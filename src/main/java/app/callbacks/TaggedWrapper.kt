/*
 * Wraps one target object whose type depends on the constructor used, and each method casts target
 * to the type it needs, so calling a method that doesn't match how the instance was built throws
 * ClassCastException. Only toString reads kind here, though the byte-tagged constructor also uses
 * it to pick the target. Roles include a per-table version counter in a MutableStateFlow, a queued
 * event dispatcher, pointer-change tracking across input events, a character-trie lookup, text
 * sizing relative to a base font size of 24, Parcel encoding, and delegation to ContentInfo,
 * WebView boundary and billing objects.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.callbacks

import android.app.Activity
import android.content.ClipData
import android.graphics.BlendMode
import android.os.Bundle
import android.os.Parcel
import android.view.ContentInfo
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import B3.a
import B3.v
import Kb.i
import Lb.z
import Q0.I
import T9.v
import V9.b
import V9.d
import app.editor3.EditorViewModel
import cc.S
import f.r
import f.s
import xb.g
import app.main.ContinuationResumer
import app.model2.FileConfigModel
import app.permission.PermissionHelper
import app.editor.EditorStateManager as EditorRenderer
import sync.ConfigLocks
import app.tasks.StartupTask
import app.draft2.TextDraftModel
import app.slider.defaults.MediaFileManager
import app.editor.callbacks.formatMicrosDuration
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.video_editor.activity.MainActivity
import f0.h0_2
import K0.first
import R0.F
import androidx.compose.ui.input.pointer.PointerInputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import model.BlendMode2
import model.EditorFeature as SpeedPreset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

/**
 * Multi-purpose wrapper around a single target object; [kind] selects which role the instance plays.
 */
class TaggedWrapper(
    @JvmField
    var target: Any?,
    @JvmField
    val kind: Int
) : f.b_2, L2.f_2, Kb.e_2, N1.e_2, ha.l_2, U4.a_2, m8.a_2, Rc.a_2, W2.q {

    /**
     * The char is ignored and target stays null; it only gives this constructor a signature
     * distinct from the others.
     */
    constructor(tag: Char, kind: Int) : this(null as Any?, kind)

    /**
     * Always tags the instance as kind 1 and leaves target set to the value built from
     * SpeedPreset.INTERMEDIATE_SPEED, after filling the duration text.
     */
    constructor(
        fileConfigModel: h0_2,
        listener: EditorViewModel,
        factory: () -> Any?
    ) : this(
        null as Any?,
        1
    ) {
        f0.b_2.r(true)
        f0.b_2.r(true)
        val durationText = f0.b_2.r("")
        // For example, a duration of 10,000,000 microseconds at a normal speed of 2.0 is formatted
        // from 5,000,000.
        val speed = (fileConfigModel.value as FileConfigModel).speedProcessModel.normalSpeed
        val duration = listener.getSelectedFileConfig().duration
        formatMicrosDuration(duration)
        // Duration shown is scaled by the playback speed
        durationText.value = formatMicrosDuration((duration / speed).toLong())
        this.target = com.bumptech.glide.d_2.b(SpeedPreset.INTERMEDIATE_SPEED)
    }

    /**
     * Any kind not listed, such as 12, gets an empty LinkedHashSet, and kind 13 keeps target null.
     */
    constructor(kind: Int, tag: Byte) : this(null as Any?, kind) {
        target = when (kind) {
            10 -> B3.A_2(3, 0.toByte())
            11 -> u.p_2(null)
            13 -> null
            // Kind 15 builds the dispatcher that post and updateListeners cast target to.
            15 -> EventDispatcher(1, false)
            // Kind 17 hands this wrapper itself to O1.i_2 before the constructor has returned.
            17 -> O1.i_2(this)
            // Kind 18 builds the set that add, remove and toString cast target to.
            18 -> Q0.z0_2(Q0.f_2.b)
            else -> LinkedHashSet<Any?>()
        }
    }

    /**
     * Core size 0 with a SynchronousQueue means no task waits in a queue: each submit reuses an
     * idle thread or starts a new one, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: yc.a_2) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
        2
    )

    /**
     * Kind 14 is the only case toString prints as ContentInfoCompat and the case a, getSource, h
     * and k expect.
     */
    constructor(target: ContentInfo) : this(target, 14)

    /** Keeps a per-table version counter, starting at zero for each of [tableCount] tables. */
    constructor(tableCount: Int) : this(MutableStateFlow(IntArray(tableCount)), 0)

    /**
     * For example, font size 48 and value 6 give 48 × 2 / 24 = 4.
     */
    fun scaleByThird(value: Float): Float {
        return ((target as TextDraftModel).textUIModel.textFontSize.current() as Number).toFloat() * (value / 3.0f) / 24.0f
    }

    /**
     * For example, font size 12 gives 48.
     */
    fun quadrupleFontSize(): Float {
        return ((target as TextDraftModel).textUIModel.textFontSize.current() as Number).toFloat() * 4
    }

    fun incrementVersions(tableIds: Set<Int>) {
        // An empty set returns without calling update, so collectors see no new emission.
        if (!tableIds.isEmpty()) {
            (target as MutableStateFlow<IntArray>).update { current ->
                IntArray(current.size) { index ->
                    if (tableIds.contains(index)) current[index] + 1 else current[index]
                }
            }
        }
    }

    suspend fun requestAudioPermission(): Boolean {
        val activity = target as MainActivity
        val permissionHelper = PermissionHelper(activity, "NEED_AUDIO_PERMISSION")
        // The request result is stored on the activity; a null result returns true at once without
        // suspending.
        activity.permissionHelper = permissionHelper.request()
        if (activity.permissionHelper == null) {
            return true
        }
        // Otherwise the coroutine stays suspended until the helper's result callback resumes it
        // through ContinuationResumer, and the callback's value becomes the return value.
        return suspendCancellableCoroutine { continuation ->
            permissionHelper.setOnResult(ContinuationResumer(continuation, 0))
        }
    }

    fun post(first: Function1<Any?, Any?>, second: Function2<Any?, Any?, Any?>) {
        val dispatcher = target as EventDispatcher
        val event = N3.d_2(first, second)
        val mainThreadId = K3.b_2.a
        // The thread check runs only when a thread id has been recorded; a mismatch builds an
        // error from the current thread's name and passes it to F3.b_2.a, then the post continues.
        if (mainThreadId.value as Long? != null) {
            val id = Thread.currentThread().id
            val value = mainThreadId.value as Long?
            if (value == null || id != value) {
                val name: String? = Thread.currentThread().name
                F3.b_2.a.invoke(
                    K3.c_2("Expected to be called on the main thread, but was " + (name ?: "unknown"))
                )
            }
        }
        // The event is always queued first; if another call is already draining the queue, this
        // call returns and that loop delivers the event, so a listener that posts during dispatch
        // gets its event delivered after the current one rather than recursively.
        synchronized(dispatcher.lock as i5.e_2) {
            (dispatcher.queue as ArrayDeque<Any?>).addLast(event)
            if (dispatcher.dispatching) {
                return
            }
            dispatcher.dispatching = true
        }
        // Each pass takes one event and the current listeners reference under the lock, then runs
        // the listeners outside it, so listeners may call post or updateListeners without blocking
        // on the lock.
        while (true) {
            var next: Any?
            var listeners: Any?
            synchronized(dispatcher.lock as i5.e_2) {
                // The dispatching flag is cleared only while holding the lock and only once the
                // queue is empty, so an event queued by a concurrent post is never left
                // undelivered.
                if ((dispatcher.queue as ArrayDeque<Any?>).isEmpty()) {
                    dispatcher.dispatching = false
                    return
                }
                next = (dispatcher.queue as ArrayDeque<Any?>).removeFirst()
                listeners = dispatcher.listeners
            }
            for (listener in listeners as Iterable<(Any?) -> Any?>) {
                listener.invoke(next)
            }
        }
    }

    /**
     * A null result fails with NullPointerException before the target is touched.
     */
    fun complete(result: B3.h_2?) {
        (target as cc.m_2).S(result!!)
    }

    /**
     * Always reports the action as not handled.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Builds one change per pointer in the event, keyed by pointer id, pairing its current data
     * with what was stored for that id after the previous event.
     */
    fun produce(event: PointerInputEvent, positionCalculator: R0.y_2): p4.o_2 {
        val previousPointers = target as u.p_2
        val pointers = event.first as List<K0.x_2>
        val changes = u.p_2(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val data = pointers[index]
            val id = data.a
            val previous = previousPointers.b(id) as K0.w_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer seen for the first time uses its own time and position as the previous
            // ones and counts as previously up.
            if (previous == null) {
                previousTime = data.b
                previousPosition = data.d
                previousDown = false
            } else {
                previousTime = previous.a
                previousDown = previous.c
                // A known pointer reuses the stored time and down flag, and its stored position
                // goes through positionCalculator.F.
                previousPosition = positionCalculator.F(previous.b)
            }
            val changeId = data.a
            changes.f(
                changeId,
                K0.v_2(
                    changeId, data.b, data.d, data.e, data.f, previousTime, previousPosition, previousDown,
                    data.g, data.i, data.j, data.k
                )
            )
            // Pointers still down are stored for the next event; released ones are dropped, so a
            // later pointer with the same id starts fresh.
            val down = data.e
            if (down) {
                previousPointers.f(id, K0.w_2(data.b, data.c, down))
            } else {
                previousPointers.g(id)
            }
        }
        return p4.o_2(changes, event)
    }

    /**
     * An unattached node passes a message to N0.a_2.b before the removal is attempted; the result
     * is whatever the set's remove returns.
     */
    fun remove(node: Q0.J_2): Boolean {
        if (!node.I()) {
            N0.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (target as Q0.z0_2).remove(node)
    }

    /**
     * Cancels notification 222 only when both the bound export service and its notifier exist;
     * otherwise nothing happens.
     */
    fun cancelExportNotification() {
        val service = (target as MainActivity).boundExportService
        if (service != null) {
            val notificationHelper = service.foregroundNotifier
            if (notificationHelper != null) {
                notificationHelper.getNotificationManager().cancel(222)
                return
            }
        }
    }

    /**
     * Walks the trie from the root in target one character per index, from fromIndex until
     * toIndex, and returns the list held by the node it ends on; an equal fromIndex and toIndex
     * returns the root's list.
     */
    fun search(
        sequence: CharSequence,
        fromIndex: Int = 0,
        toIndex: Int = sequence.length,
        lowerCase: Boolean = false,
        stopPredicate: (Char, Int) -> Boolean
    ): List<*> {
        // An empty sequence throws even when the index range itself would be empty.
        if (sequence.length == 0) {
            throw IllegalArgumentException("Couldn't search in char tree for empty string")
        }
        var node = target as V9.a_2
        for (index in fromIndex until toIndex) {
            val ch = sequence[index]
            // The predicate receives each character and its code; a true result stops the walk and
            // returns the current node's list.
            if (stopPredicate.invoke(ch, ch.code)) {
                break
            }
            val children = node.d
            var next = children[ch.code]
            if (next == null) {
                // With lowerCase set, a missing child is retried with the lowercased character:
                // searching "Ab" where only 'a' and 'b' exist finds 'a', then 'b'. Otherwise a
                // missing child returns an empty list.
                next = if (lowerCase) {
                    children[Character.toLowerCase(ch).code]
                } else {
                    null
                }
                if (next == null) {
                    return emptyList<Any?>()
                }
            }
            node = next
        }
        return node.b as List<*>
    }

    fun setVisualConfig(config: VisualConfigModel) {
        val lock = ConfigLocks.copyLock
        val renderer = target as EditorRenderer
        // The config is assigned under ConfigLocks.copyLock so it doesn't interleave with other
        // code holding that lock.
        synchronized(lock) {
            renderer.visualConfig = config
        }
        (target as EditorRenderer).setCanvasSize(
            config.getCanvasRatioModel().ratioW.toInt(),
            config.getCanvasRatioModel().ratioH.toInt()
        )
    }

    fun launchStartupTask() {
        val activity = target as MainActivity
        // Each call creates a new CoroutineScope, so the launched task isn't cancelled along with
        // the activity.
        val first = TaggedPair(11, activity, activity, false)
        // LambdaFactory(24)'s body (LambdaFactory is not in the build yet): the in-app review counts as shown.
        val second = { MediaFileManager.sharedPreferences.edit().putBoolean("InAppReviewShown", true).apply() }
        CoroutineScope(jc.d_2.t).launch(block = StartupTask(first, second, null, 0))
    }

    fun updateListeners(listener: M3.h_2) {
        val dispatcher = target as EventDispatcher
        // Assigns the listeners reference under the same lock post uses, so a dispatch already
        // running keeps iterating the reference it took.
        synchronized(dispatcher.lock as i5.e_2) {
            dispatcher.listeners = va.A_2.k(dispatcher.listeners as Set<*>, listener)
        }
    }

    override fun a(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun b(name: String): Rc.b_2 {
        // computeIfAbsent keeps one entry per name, so repeated or concurrent calls with the same
        // name get the same instance.
        return (target as ConcurrentHashMap<String, Rc.b_2>).computeIfAbsent(name, Uc.d_2(this, 0)) as Rc.b_2
    }

    override fun c(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return Mc.b_2.k(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun d(): Set<String> {
        return (Nc.h_2.t(target as T9.n_2) as ha.m_2).d()
    }

    override fun e(): Activity {
        // The target is an EditorActivity (not in the build yet).
        return target as Activity
    }

    /**
     * Binds each argument by its type code; index 0 is skipped, so arguments start at 1.
     */
    override fun f(program: L2.e_2) {
        val query = target as D2.e_2
        val length = query.u.size
        for (index in 1 until length) {
            // Codes 3 and 4 require non-null entries in x and y or throw NullPointerException; any
            // other code, including 0, binds nothing at that index.
            when (query.u[index]) {
                1 -> program.d(index, query.v[index])
                2 -> program.s(index, query.w[index])
                3 -> program.n(index, query.x[index]!!)
                4 -> program.G(index, query.y[index]!!)
                5 -> program.h(index)
            }
        }
    }

    override fun g(): String {
        return (target as D2.e_2).s
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return Mc.b_2.k(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun h(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Returns the class data from the first Lb.d_2 fragment of the class's package that has it, or
     * null when none does.
     */
    override fun i(classId: xb.b_2): Kb.d_2? {
        val provider = target as Ya.F_2
        val packageFqName = classId.g()
        for (fragment in Ya.v_2.i(provider, packageFqName) as ArrayList<Ya.C>) {
            if (fragment is Lb.d_2) {
                val classData = fragment.z.i(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    override fun j(result: Any?) {
        val activity = target as ProxyBillingActivityV2
        val activityResult = result as f.a_2
        val data = activityResult.s
        val responseCode = zzc.zzh(data, "ProxyBillingActivityV2").a
        val receiver = activity.v
        // The response code and the result's extras go to the receiver only when the activity has
        // one.
        receiver?.send(responseCode, data?.extras)
        val resultCode = activityResult.r
        // A result code other than Activity.RESULT_OK (-1), or a non-zero response code, is
        // logged; a cancelled result (0) is therefore logged.
        if (resultCode != -1 || responseCode != 0) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode +
                    " and billing's responseCode: " + responseCode
            )
        }
        // The activity finishes on every outcome.
        activity.finish()
    }

    override fun k(): ContentInfo {
        return target as ContentInfo
    }

    fun add(node: Q0.J_2) {
        if (!node.I()) {
            N0.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (target as Q0.z0_2).add(node)
    }

    /**
     * Adds nothing to the node info.
     */
    fun addExtraData(virtualViewId: Int, info: O1.h_2?, extraDataKey: String?, arguments: Bundle?) {}

    /**
     * Always returns null, so no virtual node info is produced.
     */
    fun createNodeInfo(virtualViewId: Int): O1.h_2? {
        return null
    }

    /**
     * Values go to the Parcel in call order, so a reader must read them in the same order.
     */
    fun encodeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun encodeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    /** Writes the unit type as a byte (0, 1 or 2), followed by the value unless the type is 0. */
    fun encodeTextUnit(value: Long) {
        val type = n1.o_2.b(value)
        val isUnspecified = n1.p_2.a(type, 0L)
        var code = 0
        if (!isUnspecified) {
            // Code 1 matches a type of 4294967296 (1 shl 32) and code 2 a type of 8589934592 (2
            // shl 32).
            if (n1.p_2.a(type, 4294967296L)) {
                code = 1
            } else if (n1.p_2.a(type, 8589934592L)) {
                code = 2
            }
        }
        encodeByte(code.toByte())
        if (!n1.p_2.a(n1.o_2.b(value), 0L)) {
            encodeFloat(n1.o_2.c(value))
        }
    }

    /**
     * Always returns null, so no node reports focus.
     */
    fun findFocusedNode(focusType: Int): O1.h_2? {
        return null
    }

    /**
     * For example, font size 48 with letter spacing 0.5 gives 48 × 0.5 / 24 = 1.
     */
    fun letterSpacingSize(): Float {
        val sizing = target as TextDraftModel
        val letterSpacing = (sizing.textUIModel.textAdjustmentModel.characterSpacer.current() as Number).toFloat()
        return (sizing.textUIModel.textFontSize.current() as Number).toFloat() * letterSpacing / 24.0f
    }

    override fun toString(): String {
        return when (kind) {
            // Only kinds 14 and 18 get their own text; every other kind uses the default Object
            // text.
            14 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            18 -> (target as Q0.z0_2).toString()
            else -> super.toString()
        }
    }

    /**
     * The name goes through T9.a_2.e with false and each value with true before both reach the
     * builder.
     */
    override fun v(name: String, values: List<String>) {
        val builder = target as T9.n_2
        val encodedName = T9.a_2.e(name, false)
        val encodedValues = values.map { T9.a_2.e(it, true) }
        builder.v(encodedName, encodedValues)
    }

    /**
     * For example, font size 24 and 3 steps give 3.
     */
    fun scaleSteps(steps: Int): Float {
        return ((target as TextDraftModel).textUIModel.textFontSize.current() as Number).toFloat() * steps / 24.0f
    }

    fun getVisualConfigCopy(): VisualConfigModel {
        return ((target as EditorRenderer).visualConfig as VisualConfigModel).getConfigCopy()
    }

    /** The project as the draft loader reads it (getVisualConfigCopy) and hands a loaded one back (setVisualConfig). */
    fun getConfigHelper(): VisualConfigModel = getVisualConfigCopy()

    /**
     * Delegates to setVisualConfig, so the same lock and canvas resize apply.
     */
    fun onConfigLoaded(config: VisualConfigModel) = setVisualConfig(config)

    /**
     * The border width is divided by 10 first: width 20 at font size 24 gives 24 × 2 / 24 = 2.
     */
    fun outlineWidthSize(): Float {
        val sizing = target as TextDraftModel
        val outlineWidth = (sizing.textUIModel.borderUIModel.width.current() as Number).toFloat() / 10
        return (sizing.textUIModel.textFontSize.current() as Number).toFloat() * outlineWidth / 24.0f
    }

    /**
     * For example, font size 36 and value 2 give 3.
     */
    fun scale(value: Float): Float {
        return ((target as TextDraftModel).textUIModel.textFontSize.current() as Number).toFloat() * value / 24.0f
    }

    companion object {
        @JvmStatic
        fun halfDifference(start: Float, end: Float): Float {
            return (end - start) / 2.0f
        }

        @JvmStatic
        fun halfDistance(start: Float, end: Float): Float {
            // Computes the same signed value as halfDifference.
            return (end - start) / 2.0f
        }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): TaggedWrapper {
            return TaggedWrapper(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode),
                16
            )
        }

        @JvmStatic
        fun toAndroidBlendMode(blendMode: BlendMode2): BlendMode {
            return when (blendMode.ordinal) {
                0 -> BlendMode.SRC_OVER
                1 -> BlendMode.XOR
                2 -> BlendMode.PLUS
                3 -> BlendMode.MODULATE
                4 -> BlendMode.SCREEN
                5 -> BlendMode.OVERLAY
                6 -> BlendMode.DARKEN
                7 -> BlendMode.LIGHTEN
                8 -> BlendMode.COLOR_DODGE
                9 -> BlendMode.COLOR_BURN
                10 -> BlendMode.HARD_LIGHT
                11 -> BlendMode.SOFT_LIGHT
                12 -> BlendMode.DIFFERENCE
                13 -> BlendMode.EXCLUSION
                14 -> BlendMode.MULTIPLY
                15 -> BlendMode.HUE
                16 -> BlendMode.SATURATION
                17 -> BlendMode.COLOR
                18 -> BlendMode.LUMINOSITY
                else -> BlendMode.SRC_OVER
            }
        }
    }
}
