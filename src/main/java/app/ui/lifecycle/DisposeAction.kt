/*
 * Runs one teardown step, picked by the integer command, against a container object that is fixed
 * at construction. Each branch of a() casts the container to the type that branch needs, so a
 * container that does not match its command throws ClassCastException only when a() runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.lifecycle

import R.i_2

import R0.q0_2

import V6.L_2

import X.T_2

import Y6.f_2
import Y6.m

import androidx.lifecycle.P_2

import c0.z_2

import cc.C

import f0.G_2

import effects.ObservedController as D_2
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState as H_2
import effects.ObservedHandle as t_2

import J4.h_2

import app.chart.ui.BackgroundPanel as e_2

import java.util.concurrent.CopyOnWriteArrayList

/** Disposal callback whose cleanup work is selected by [command]. */
class DisposeAction(
    val container: Any,
    val command: Int
) : G_2 {
    override fun a() {
        when (command) {
            0 -> {
                val disposable = container as h_2
                val tracker = disposable.s as O3.a_2
                val listener = disposable.t as Function1<*, *>
                // Holding the lock on tracker.a, this copies the map, removes the listener and
                // stores a new map instead of changing the old one, so anyone holding the old map
                // still sees it unchanged.
                synchronized(tracker.a) {
                    val map = tracker.d.toMutableMap()
                    map.remove(listener)
                    // The new map is sized to what is left: no entries gives emptyMap(), and one
                    // entry gives a single-pair map, so removing one of two listeners stores
                    // mapOf(remaining pair).
                    tracker.d = when (map.size) {
                        0 -> emptyMap()
                        1 -> mapOf(map.entries.first().toPair())
                        else -> map
                    }
                }
            }
            1 -> (container as t_2).d = null
            2 -> {
                val ref = container as H_2
                // Resets the flag on the held object, if there is one, before the reference is
                // dropped.
                ref.c?.a = false
                ref.c = null
            }
            3 -> (container as D_2).f = true
            4 -> (container as T_2).n()
            5 -> {
                val picker = container as i_2
                val cb = picker.e
                // The safe calls skip each null part; clearing h after finish() stops a second run
                // from finishing it again.
                cb.h?.d()
                cb.a()
                picker.h?.finish()
                picker.h = null
            }
            6 -> (container as q0_2).s.invoke()
            7 -> (container as binding.LifecycleBinding).c.value?.close()
            8 -> {
                val hub = container as e_2
                (hub.axisHelper as L_2).m(L7.b_2.a)
            }
            9 -> {
                val hub = container as app.editor.overlay.WatermarkPanel
                val flow = (hub.viewModel as Y6.i_2)
                flow.m(f_2.r)
            }
            10 -> {
                val dialog = container as z_2
                dialog.dismiss()
                dialog.x.e()
            }
            // Throws IllegalStateException with the given message if the wrapper's a is still
            // null.
            11 -> {
                val wrapper = container as d.a_2
                (wrapper.a ?: error("Launcher has not been initialized")).b()
            }
            12 -> {
                val dispatcher = container as d.d_2
                val list = dispatcher.b as CopyOnWriteArrayList<c.b_2>
                // A CopyOnWriteArrayList iterator walks a snapshot, so a cancel() that removes
                // entries from the list cannot break the loop.
                for (cancellable in list) {
                    cancellable.cancel()
                }
            }
            13 -> (container as C).i(null)
            14 -> {
                val dialog = container as r1.t_2
                dialog.dismiss()
                dialog.x.e()
            }
            15 -> {
                // Runs the view's own cleanup and the P_2.i(view, null) call before removing the
                // view through E.
                val view = container as r1.v_2
                view.e()
                P_2.i(view, null)
                view.E.removeViewImmediate(view)
            }
            // Every other command value, including negatives, clears u on the container.
            16 -> (container as app.editor.callbacks.RootComponent).cancelPending()
            else -> (container as z4.a_2).u = null
        }
    }
}
