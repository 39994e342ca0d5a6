/*
 * Runs a no-argument editor action chosen by kind. Kinds 0 to 2 first take the shared click guard
 * under its lock, return at once if it is already held, and schedule its release 250 ms later on
 * the main looper, so rapid repeat taps are dropped. Kind 1 restores the saved initial points,
 * kind 2 runs the kind-4 point toggle, and kinds 3 and 5 invoke the back callback. Kind 4 either
 * removes the selected interior point or reinserts the last removed point in sorted order.
 */
package app.editor.ui

import V6.L_2
import android.os.Handler
import android.os.Looper
import clicks.ClickGuard
import app.sorting.PointComparator
import state.LiveValue as ObservableValue
import runtime.getValue
import runtime.setValue
import X.a
import app.util.HandlerUtils
import f0.h0_2
import kotlin.jvm.functions.Function0
import x0.b_2 as ComposeOffset
import kotlin.Pair

class PathUpdateTask(
    val editor: BeatEditorScreen,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val s = editor
                val lock = ClickGuard.lock
                synchronized(lock) {
                    // The check and the set happen inside one synchronized block, so only one of
                    // two near-simultaneous taps passes; the other returns without scheduling a
                    // release.
                    if (ClickGuard.isLocked) return
                    ClickGuard.isLocked = true
                }

                L_2.a0(s.listener, 7)
                // The guard stays held until this delayed release runs, so every guarded kind is
                // ignored for 250 ms after a tap.
                HandlerUtils.scheduleRelease(Handler(Looper.getMainLooper()), 250L)
            }
            1 -> {
                val s = editor
                val lock = ClickGuard.lock
                synchronized(lock) {
                    if (ClickGuard.isLocked) return
                    ClickGuard.isLocked = true
                }

                val e = s.state

                // restore the initial points
                run {
                    val fb = (e.xValues as ObservableValue)
                    // The current lists are replaced with the initial ones before refresh, so the
                    // editor redraws with the starting points.
                    fb.setValue((e.initialXValues as ObservableValue).getValue())
                    val gb = (e.yValues as ObservableValue)
                    gb.setValue((e.initialYValues as ObservableValue).getValue())
                }

                e.refresh()

                HandlerUtils.scheduleRelease(Handler(Looper.getMainLooper()), 250L)
            }
            2 -> {
                val s = editor
                // The kind-4 task runs synchronously once the guard is taken; invoking kind 4
                // directly skips the guard.
                val r = PathUpdateTask(s, 4)

                val lock = ClickGuard.lock
                synchronized(lock) {
                    if (ClickGuard.isLocked) return
                    ClickGuard.isLocked = true
                }

                r.invoke()
                HandlerUtils.scheduleRelease(Handler(Looper.getMainLooper()), 250L)
            }
            3 -> {
                editor.onBack.invoke()
            }
            4 -> {
                val e = editor.state
                val j = e.removedPoint as h0_2
                val i = e.selectedIndex as h0_2
                val f = e.xValues as ObservableValue

                val fa = f.getValue() as Iterable<*>
                val ga = (e.yValues as ObservableValue).getValue() as Iterable<*>

                val points = mutableListOf<ComposeOffset>()
                // zip stops at the shorter list, so an extra x or y value is dropped.
                val zipped = fa.zip(ga)

                for (pair in zipped) {
                    val (xObj, yObj) = pair
                    val xF = (xObj as Number).toFloat()
                    val yF = (yObj as Number).toFloat()
                    // x is packed into the high 32 bits and y into the low 32. The mask stops a
                    // negative y from sign-extending over x: -1.0f has bits 0xBF800000, toLong
                    // gives 0xFFFFFFFFBF800000, and the mask keeps 0xBF800000.
                    val pt = ComposeOffset(((xF.toRawBits().toLong() shl 32) or (yF.toRawBits().toLong() and 4294967295L)))
                    points.add(pt)
                }

                // A selected index of -1 means no point is selected, so this branch restores the
                // saved point if one exists.
                if ((i.getValue() as Number).toInt() == -1) {
                    if (j.getValue() != null) {
                        val p = j.getValue() as Pair<*, *>
                        val pathPoint2 = ComposeOffset((((p.first as Number).toFloat().toRawBits().toLong() shl 32) or ((p.second as Number).toFloat().toRawBits().toLong() and 4294967295L)))
                        // The saved point is added back and the whole set is re-sorted with
                        // PointComparator(1), then split into the x and y lists.
                        val sorted = (points + pathPoint2).sortedWith(PointComparator(1))

                        val fFloats = sorted.map { offsetX -> Float.fromBits((offsetX.a shr 32).toInt()) }
                        val gFloats = sorted.map { offsetX -> Float.fromBits((offsetX.a and 4294967295L).toInt()) }

                        f.setValue(fFloats)
                        (e.yValues as ObservableValue).setValue(gFloats)

                        val pathPoint3 = ComposeOffset((((j.getValue() as Pair<*, *>).first.let { (it as Number).toFloat() }.toRawBits().toLong() shl 32) or ((j.getValue() as Pair<*, *>).second.let { (it as Number).toFloat() }.toRawBits().toLong() and 4294967295L)))
                        // indexOf compares packed values and returns the first match, so if an
                        // equal point exists the earlier index is selected.
                        val idx = sorted.indexOf(pathPoint3)
                        i.setValue(idx)
                        e.refresh()
                    }
                } else if ((i.getValue() as Number).toInt() != -1 && (i.getValue() as Number).toInt() != 0 && (i.getValue() as Number).toInt() != (f.getValue() as List<*>).size - 1) {
                    // The coordinates are saved before deletion so the -1 branch can reinsert them
                    // later.
                    j.setValue(
                        Pair(
                            (f.getValue() as List<*>)[(i.getValue() as Number).toInt()],
                            ((e.yValues as ObservableValue).getValue() as List<*>)[(i.getValue() as Number).toInt()]
                        )
                    )

                    val fVals = mutableListOf<Any>()
                    var idx2 = 0
                    // Filtering is by position, not value, so an equal point at another index
                    // stays in the list.
                    for (v in (f.getValue() as Iterable<*>)) {
                        if (idx2 != (i.getValue() as Number).toInt()) fVals.add(v as Any)
                        idx2++
                    }
                    f.setValue(fVals)

                    val gVals = mutableListOf<Any>()
                    idx2 = 0
                    for (v in ((e.yValues as ObservableValue).getValue() as Iterable<*>)) {
                        if (idx2 != (i.getValue() as Number).toInt()) gVals.add(v as Any)
                        idx2++
                    }
                    (e.yValues as ObservableValue).setValue(gVals)
                    e.refresh()
                }
            }
            5 -> {
                editor.onBack.invoke()
            }
            else -> {
                // Any kind not listed only refreshes the editor state.
                editor.state.refresh()
            }
        }
    }
}
