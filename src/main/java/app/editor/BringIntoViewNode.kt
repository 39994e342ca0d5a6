/*
 * Scrolls requested rectangles into view along one axis. The requests list holds ViewRequest
 * entries. computeAnimatedOffset picks which rectangle to aim at, and computeScrollDelta and
 * isRectVisible turn a rectangle into a scroll delta through the current ScrollSpec.
 * launchAnimation starts an AnimationJob, and MultiCaseLambda case 0 uses these methods to drop
 * satisfied requests and retarget the ScrollAnimation. Sizes and deltas are packed Longs: the high
 * 32 bits hold the horizontal component and the low 32 bits the vertical one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import collection.SnapshotArray
import coroutines.Coroutines
import coroutines.StartMode
import errors.Errors
import geometry.Rect
import layout.Coordinates
import modifier.ModifierNodeBase
import node.Nodes
import node.ObserverNode
import node.ScrollTarget
import units.SizeConversions
import app.core.WrapperHandler

/**
 * Node that scrolls requested rectangles into view along its [orientation], using a [ScrollSpec]
 * to compute the scroll distances.
 */
class BringIntoViewNode(
    var orientation: Orientation,
    val parentRequester: ScrollLogic,
    var reversed: Boolean,
) : ModifierNodeBase(), ObserverNode, ScrollTarget {
    /**
     * Layout coordinates whose bounds findTargetRect measures; null means there is nothing to
     * measure.
     */
    var coordinates: Coordinates? = null
    /**
     * When true, computeAnimatedOffset falls back to the bounds of coordinates if no queued
     * request has a rect; case 0 of MultiCaseLambda clears it once those bounds are visible.
     */
    var pendingRequest = false
    /**
     * Set by onSizeChanged when the container shrank along the axis while the coordinates' bounds
     * were visible at the old size.
     */
    var scrollPending = false
    var animationRunning = false
    /**
     * Its vector is a SnapshotArray of ViewRequest; the code here and in MultiCaseLambda reads and
     * removes entries from the end.
     */
    val requests = WrapperHandler(3)
    /**
     * Packed Int width (high bits) and height (low bits); 0 until the first onSizeChanged, and
     * computeAnimatedOffset returns 0 while it is 0.
     */
    var size: Long = 0L

    /** Returns the bounds of [coordinates] within this node, or null when detached or unavailable. */
    fun findTargetRect(): Rect? {
        if (!isAttached) return null
        // The node's own coordinator is the reference frame, so the rect is relative to this
        // node's layout.
        val global = Nodes.requireCoordinator(this)
        return coordinates?.takeIf { it.isAttached() }?.let { global.boundsOf(it, false) }
    }

    /** Returns whether [rect] needs at most half a pixel of scrolling on either axis within [bounds]. */
    fun isRectVisible(rect: Rect, bounds: Long): Boolean {
        // Despite its name, the delta holds both axes; the axis not scrolled is always 0, so only
        // one check can fail. For example, a delta of 0.3 counts as visible and one of -0.6 does
        // not.
        val hDelta = computeScrollDelta(rect, bounds)
        return Math.abs(java.lang.Float.intBitsToFloat((hDelta shr 32).toInt())) <= 0.5f &&
            Math.abs(java.lang.Float.intBitsToFloat((hDelta and 4294967295L).toInt())) <= 0.5f
    }

    /** Calculates the amount needed to be scrolled to fully show the [rect] within the [size] bounds. */
    fun computeScrollDelta(rect: Rect, size: Long): Long {
        // For a size of width 300 and height 80, the vertical branch reads 80.0f from the low bits
        // and the horizontal branch reads 300.0f from the high bits.
        val topLeft = SizeConversions.toFloatSize(size)
        return when (orientation) {
            // Vertical scrolling yields the packed pair (0, d); horizontal yields (d, 0).
            Orientation.Vertical -> {
                val d = (Nodes.currentValueOf(this, ScrollSpecs.local) as ScrollSpec).scrollDistance(
                    rect.top,
                    rect.bottom - rect.top,
                    java.lang.Float.intBitsToFloat((topLeft and 4294967295L).toInt())
                )
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(d).toLong() and 4294967295L)
            }
            Orientation.Horizontal -> {
                val d = (Nodes.currentValueOf(this, ScrollSpecs.local) as ScrollSpec).scrollDistance(
                    rect.left,
                    rect.right - rect.left,
                    java.lang.Float.intBitsToFloat((topLeft shr 32).toInt())
                )
                (java.lang.Float.floatToRawIntBits(d).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 4294967295L)
            }
        }
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onSizeChanged(newSize: Long) {
        val previousSize = size
        size = newSize

        // True when the extent along the scroll axis got smaller, compared as Ints. For example, a
        // vertical height that drops from 800 to 600 gives true.
        val isAscending = when (orientation) {
            Orientation.Vertical -> (newSize and 4294967295L).toInt().compareTo((previousSize and 4294967295L).toInt()) < 0
            Orientation.Horizontal -> (newSize shr 32).toInt().compareTo((previousSize shr 32).toInt()) < 0
        }

        // Checks only when no animation runs and no request is pending, using the old size,
        // because the question is whether the target was visible before the shrink.
        if (isAscending && !animationRunning && !pendingRequest) {
            val targetRect = findTargetRect()
            if (targetRect != null && isRectVisible(targetRect, previousSize)) {
                scrollPending = true
            }
        }
    }

    fun launchAnimation() {
        val local = ScrollSpecs.local
        val target = Nodes.currentValueOf(this, local) as ScrollSpec

        // Only one animation may run at a time; a second launch is reported through Errors.fail.
        if (animationRunning) {
            Errors.fail("launchAnimation called when previous animation was running")
        }

        Nodes.currentValueOf(this, local) as ScrollSpec
        val positionTransformer = ScrollDefaults.animationSpec
        val targetOffset = ScrollAnimation(positionTransformer)

        Coroutines.launch(
            launchScope(),
            null,
            StartMode.UNDISPATCHED,
            AnimationJob(
                this,
                targetOffset,
                target,
                null,
                0
            ),
            1
        )
    }

    /**
     * Walks requests from the last entry down. Each non-null rect that fits the container along
     * the axis overwrites the target. The first rect larger than the container stops the walk, and
     * it becomes the target only if none fit before it. For example, with height 100 and rects [A
     * 50, B 200, C 40], C is chosen: B stops the walk. With rects [A 50, C 40], A wins. Null rects
     * are skipped.
     */
    companion object {
        /** Computes the scroll distance for the pending requests, or 0 when there is nothing to scroll to. */
        @JvmStatic
        fun computeAnimatedOffset(node: BringIntoViewNode, scroll: ScrollSpec): Float {
            val size = node.size
            if (size == 0L) return 0.0f

            val requests = node.requests
            var targetBounds: Rect? = null
            val vector = requests.vector as SnapshotArray
            var i = vector.size - 1

            if (i < vector.items.size) {
                while (i >= 0) {
                    val rect = (vector.items[i] as ViewRequest).bounds.invoke() as Rect?
                    if (rect != null) {
                        val compareSizes = rect.size
                        val targetSize = SizeConversions.toFloatSize(size)
                        val comparison = when (node.orientation) {
                            Orientation.Vertical ->
                                java.lang.Float.compare(
                                    java.lang.Float.intBitsToFloat((compareSizes and 4294967295L).toInt()),
                                    java.lang.Float.intBitsToFloat((targetSize and 4294967295L).toInt())
                                )
                            Orientation.Horizontal ->
                                java.lang.Float.compare(
                                    java.lang.Float.intBitsToFloat((compareSizes shr 32).toInt()),
                                    java.lang.Float.intBitsToFloat((targetSize shr 32).toInt())
                                )
                        }
                        if (comparison > 0) {
                            if (targetBounds == null) {
                                targetBounds = rect
                            }
                            break
                        }
                        targetBounds = rect
                    }
                    i--
                }
            }

            // With no usable request, the node's own coordinates are targeted only while
            // pendingRequest is set; otherwise the offset is 0.
            val resolvedBounds = targetBounds ?: (if (node.pendingRequest) node.findTargetRect() else null)
                ?: return 0.0f

            val containerSize = SizeConversions.toFloatSize(node.size)
            return when (node.orientation) {
                Orientation.Vertical ->
                    scroll.scrollDistance(resolvedBounds.top, resolvedBounds.bottom - resolvedBounds.top, java.lang.Float.intBitsToFloat((containerSize and 4294967295L).toInt()))
                Orientation.Horizontal ->
                    scroll.scrollDistance(resolvedBounds.left, resolvedBounds.right - resolvedBounds.left, java.lang.Float.intBitsToFloat((containerSize shr 32).toInt()))
            }
        }
    }
}
