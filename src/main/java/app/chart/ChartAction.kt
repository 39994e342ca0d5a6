/*
 * Holds one two-argument function object whose mode field picks one of five behaviours. Modes 0 to
 * 3 forward stored values and adjusted flags to an action button, to J.A_2.b, or to a MediaEntry
 * of one of two views. Every other mode handles a drag on a list of points packed as x/y float
 * bits. In that case it keeps each point inside 0–255 and between its neighbours, replaces the
 * list, and reports the change. Each constructor fixes the mode, so the casts in invoke rely on
 * the matching constructor having filled the fields.
 */
package app.chart

import app.billing.MediaPickerView
import app.media.list.MediaListView
import app.media.model.MediaFile
import androidx.compose.runtime.snapshots.SnapshotStateList
import attribute.IconTextAttribute
import components.ActionButtonHost
import K0.a
import X.a
import kotlin.jvm.internal.Ref

/**
 * Fields mean different things per mode. In mode 0, index and changed hold the changed and default
 * flags; in mode 4 they hold width and height; the other modes pass them straight through.
 * Modes 2 and 3 redraw a picker entry (MediaPickerView's and MediaListView's MediaEntry, as
 * ContentLambdaDispatcher kinds 5 and 6 draw them).
 */
class ChartAction : (Any?, Any?) -> Any? {
    /**
     * Any value other than 0 to 3 falls into the drag branch, whose casts expect the mode 4 field
     * layout.
     */
    val mode: Int
    val host: Any?
    val data: Any?
    val callback: Any?
    val index: Int
    val changed: Int

    /**
     * Builds mode 0. The two flag values are kept in index and changed and sent again on every
     * call.
     */
    constructor(
        host: ActionButtonHost,
        attribute: IconTextAttribute,
        onClick: (() -> Unit)?,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        mode = 0
        this.host = host
        data = attribute
        callback = onClick
        index = changedFlags
        changed = defaultFlags
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        when (mode) {

            0 -> {
                val buttonHost = host as ActionButtonHost
                val attribute = data as IconTextAttribute
                val onClick = callback as (() -> Unit)?
                val composer = p1 as f0.r_2
                // Only index gets bit 0 set and goes through f0.b_2.y; changed is passed as is.
                buttonHost.showActionButton(attribute, onClick, composer, f0.b_2.y(index or 1), changed)
            }

            1 -> {
                // Host and index are forwarded unchanged, so host may be of any type here.
                val pinnedItems = data as J.E_2
                val itemContent = callback as n0.b_2
                val composer = p1 as f0.r_2
                // Modes 1 to 3 all set bit 0 of changed before f0.b_2.y, and they pass index as
                // the entry position.
                val updatedFlags = f0.b_2.y(changed or 1)
                J.A_2.b(host, index, pinnedItems, itemContent, composer, updatedFlags)
            }

            2 -> {
                val menu = host as MediaPickerView
                val items = data as MediaFile
                val target = callback as SnapshotStateList<MediaFile>
                val composer = p1 as f0.r_2
                val updatedFlags = f0.b_2.y(changed or 1)
                menu.MediaEntry(index, items, target, composer, updatedFlags)
            }

            3 -> {
                val list = host as MediaListView
                val items = data as MediaFile
                val target = callback as SnapshotStateList<MediaFile>
                val composer = p1 as f0.r_2
                val updatedFlags = f0.b_2.y(changed or 1)
                list.MediaEntry(index, items, target, composer, updatedFlags)
            }

            else -> {
                val selected = host as Ref.IntRef
                val points = data as Ref.ObjectRef<Any?>
                val onPointsChange = callback as (List<x0.b_2>, Int) -> Unit
                val change = p1 as K0.v_2
                val dragAmount = p2 as x0.b_2
                // Starts at 255 and stays there only when the last point is selected. Otherwise it
                // is recomputed below.
                var upperBound: Number = 255
                val pinnedStart: Number = 0

                // Called before the selection check, so it runs on every drag event even when
                // nothing is selected.
                change.a()
                val current = selected.element

                // A selection of -1 means nothing is picked. The list and the callback are then
                // left untouched.
                if (current != -1) {
                    // Each point's .a packs x as float bits in the high 32 bits and y in the low
                    // 32 bits.
                    val point = ((points.element as List<*>)[current] as x0.b_2).a
                    val currentIndex = selected.element
                    val width = index
                    // The first point stays at x = 0 and the last at x = 255; others stay between their neighbours
                    val lowerBound: Number = if (currentIndex == 0) {
                        pinnedStart
                    } else if (currentIndex == (points.element as List<*>).size - 1) {
                        upperBound
                    } else {
                        Float.fromBits((((points.element as List<*>)[selected.element - 1] as x0.b_2).a shr 32).toInt()) +
                                7650 / width
                    }
                    // Skipped for the last point, which keeps upperBound 255. An inner point's
                    // upper bound is the next point's x minus the same integer gap.
                    if (selected.element != (points.element as List<*>).size - 1) {
                        var neighbor = selected.element
                        if (neighbor == 0) {
                            upperBound = pinnedStart
                        } else {
                            val list = points.element as List<*>
                            neighbor++
                            upperBound = Float.fromBits(((list[neighbor] as x0.b_2).a shr 32).toInt()) - 7650 / width
                        }
                    }
                    val pointX = Float.fromBits((point shr 32).toInt())
                    // Pixel drag is scaled to 0–255 units: a 30 px drag on width 300 adds 25.5 to
                    // x. That sum goes with the two bounds to F3.c_2.o.
                    val newX = F3.c_2.o(
                        Float.fromBits((dragAmount.a shr 32).toInt()) / width * 255f + pointX,
                        lowerBound.toFloat(),
                        upperBound.toFloat()
                    )
                    // The drag's y is subtracted, so moving down 40 px on height 200 lowers y by
                    // 51. The result goes with 0 and 255 to F3.c_2.o.
                    val newY = F3.c_2.o(
                        Float.fromBits((point and 0xffffffffL).toInt()) -
                                Float.fromBits((dragAmount.a and 0xffffffffL).toInt()) / changed * 255f,
                        0f,
                        255f
                    )
                    // Builds a new list instead of editing in place. Only the selected position is
                    // repacked; the others keep their packed value.
                    val updated = (points.element as Iterable<*>).mapIndexed { position, item ->
                        var packed = (item as x0.b_2).a
                        if (position == selected.element) {
                            packed = (newX.toRawBits().toLong() shl 32) or
                                    (newY.toRawBits().toLong() and 0xffffffffL)
                        }
                        x0.b_2(packed)
                    }
                    // The reference is updated before the callback, so the callback and the next
                    // drag both see the new list.
                    points.element = updated
                    onPointsChange.invoke(updated, selected.element)
                }
            }
        }
        return Unit
    }

    /**
     * Used for modes 1 to 3 or any mode passed in. The arguments run host, index, data, callback,
     * changed, mode.
     */
    constructor(host: Any?, index: Int, data: Any?, callback: Any?, changed: Int, mode: Int) {
        this.mode = mode
        this.host = host
        this.index = index
        this.data = data
        this.callback = callback
        this.changed = changed
    }

    /**
     * Builds mode 4. Width and height become the divisors for the x and y drag scaling.
     */
    constructor(
        selected: Ref.IntRef,
        points: Ref.ObjectRef<*>,
        width: Int,
        height: Int,
        onPointsChange: (List<x0.b_2>, Int) -> Unit
    ) {
        mode = 4
        host = selected
        data = points
        index = width
        changed = height
        callback = onPointsChange
    }

}
