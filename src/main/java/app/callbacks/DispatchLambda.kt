/*
 * Implements one function object whose behavior is fixed by the opcode given at construction.
 * Invoke casts the captured object and the argument to the types that opcode expects, then runs
 * one short action, such as storing a database, scrolling a list or grid, installing a client
 * plugin, cancelling a job or drawing a drawable. Branches that compute something return it, and
 * the rest fall through to return Unit. Both fields are vals, so one instance always runs the same
 * branch. A captured value or argument of the wrong type for its opcode fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.b
import attachments.Attachment
import attributes.AttributeMap
import checks.Preconditions
import client.Client
import collections.ItemList
import composable.ComposableBlock
import config.FileConfig
import app.ui.lifecycle.DisposeAction
import drawing.DrawArea
import editor.PlaybackModel
import editor.SpeedPanel
import editor.StateBundle
import effects.ObservedController
import effects.ObservedHandle
import features.FeatureType
import filters.Filter
import flowstate.FlowState
import focus.FocusController
import focus.FocusControllerImpl
import geometry.PointValue
import graphics.Canvases
import items.ItemModel
import jobs.Disposable
import jobs.EngineJob
import jobs.JobBase
import jobs.JobCancellation
import app.media.ListItemGetter as ContentTypeLambda
import lambdas.ItemContentLambda
import lambdas.RenderContextHolder
import layout.Coordinates
import lazygrid.GridMeasureResult
import lazygrid.GridScrollState
import lazylist.ItemLookup
import lazylist.ListContentScope
import lazylist.ListMeasureResult
import lazylist.ListScrollState
import mathutil.Rounding
import app.slider.defaults.MediaConstants
import modifiers.LocalAwareNode
import nodes.NodeLocals
import streams.StateStream as ObservableValue
import options.OptionItem
import plugins.ClientPlugin
import plugins.EngineLogging
import plugins.PluginKeys
import presenters.SelectionPresenter
import presenters.ZoomPresenter
import refs.CapturedRef
import render.RenderContext
import rows.RowContent
import runtime.getValue
import runtime.setValue
import screens.ScreenModel
import scrolling.OffsetCalculator
import scrolling.ScrollableNode
import selection.CursorHandleState
import selection.HandleAnchor
import selection.HandleInfo
import selection.SelectionSemantics
import semantics.SemanticsReceiver
import snapshots.ItemsSnapshot
import sources.IndexedSource
import speed.SpeedOptions
import sqlite.SqlDatabase
import targets.BlockTarget
import textinput.HandleKind
import textinput.TextScrollPosition
import timeline.TimelineController

// Bodies of several small lambdas, selected by opcode.
class DispatchLambda(
    val captured: Any?,
    val opcode: Int
) : (Any?) -> Any? {
    /**
     * Opcodes 0 through 28 have their own branches, and any other value, negatives included, runs
     * the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (opcode) {
            0 -> {
                val self = captured as ConnectionManager
                // Stores the database on the manager, replacing any earlier one.
                self.supportDatabase = arg as SqlDatabase
            }

            1 -> {
                val self = captured as DatabaseConnector
                val db = arg as DatabaseConfig
                // Returns the open helper that the connector builds from the given config.
                return self.createOpenHelper(db)
            }

            2 -> {
                val self = captured as FlowState
                self.updateState(null, (arg as Float))
            }

            3 -> {
                val self = captured as CapturedRef
                val b = arg as Float
                val m = self.ref as PlaybackModel
                // Stores the new speed, then sets the duration to the media duration divided by
                // it: 60000 ms at speed 2.0 gives 30000 ms, with any fraction truncated by toLong.
                m.speed = b
                m.durationState.setValue(MediaConstants.fromMillis((m.player.media().durationMs() / b).toLong()))
                m.fileConfigState.getValue() as FileConfig
            }

            4 -> {
                val self = captured as SpeedPanel
                val m = arg as OptionItem
                val b = self.cache as ViewWrapper
                // Only the NORMAL and CURVE options change the feature state; any other option id
                // leaves it unchanged.
                if (m.id == SpeedOptions.NORMAL.id) {
                    (b.target as ObservableValue).setValue(FeatureType.SPEED_NORMAL)
                } else if (m.id == SpeedOptions.CURVE.id) {
                    (b.target as ObservableValue).setValue(FeatureType.SPEED_CURVE)
                }
            }

            5 -> {
                val self = captured as ScrollableNode
                self.contentNode.coordinates = arg as Coordinates
                // A scroll request made before coordinates were known is handled now, and it
                // animates only when a target rectangle exists that is not already visible within
                // the node's size.
                if (self.contentNode.scrollPending) {
                    val localRectToScroll = self.contentNode.findTargetRect()
                    if (localRectToScroll != null && !self.contentNode.isRectVisible(localRectToScroll, self.contentNode.size)) {
                        self.contentNode.pendingRequest = true
                        self.contentNode.launchAnimation()
                    }
                }
                // Cleared even when no animation starts, so a later coordinates update does not
                // retry the same request.
                self.contentNode.scrollPending = false
            }

            6 -> {
                val self = captured as OffsetCalculator
                val q = arg as PointValue
                // Builds a new point from the argument's packed value combined with the primary
                // and secondary values.
                return PointValue(self.compute(self.primary, q.packed, self.secondary))
            }

            7 -> {
                val self = captured as SelectionPresenter
                val m = arg as ItemModel
                // Predicate that is true only for the item whose id equals the selected id.
                return m.id() == self.selectedId
            }

            8 -> {
                val self = captured as RenderContextHolder
                // Replaces any render context stored earlier on the holder.
                self.renderContext = arg as RenderContext
            }

            9 -> {
                val self = captured as StateBundle
                // Publishes the attachment's kind to the inner bundle's state first and then marks
                // the screen model completed.
                val attachment = arg as Attachment
                ((self.inner as StateBundle).state as ObservableValue).setValue(attachment.kind.value())
                (self.model as ScreenModel).completed.setValue(true)
            }

            10 -> {
                val self = captured as ClientPlugin
                val k = arg as Client
                // Fetches the client's installed-plugin map and creates it through
                // DefaultValueLambda on first use, so all plugins on one client share it.
                val scope = (k.attributes.computeIfAbsent(PluginKeys.INSTALLED_PLUGINS, DefaultValueLambda(5)) as AttributeMap)
                // The !! throws NullPointerException when the client config holds no configuration
                // under this plugin's key.
                val p = k.config.pluginConfigurations.get(self.getKey())!!
                val counter = self.prepare(p as (Any?) -> Any?)
                // Install runs before the map entry is written, so a plugin whose install throws
                // is never recorded.
                self.install(counter, k)
                scope.put(self.getKey(), counter)
            }

            11 -> {
                val pile = captured as io.ktor.client.engine.cio.d_2
                // Closes the captured object and ignores the argument.
                pile.close()
            }

            12 -> {
                val self = captured as ItemLookup
                // Looks up the entry at the given index within the stored context.
                return self.lookup(arg as Int, self.context)
            }

            13 -> {
                val self = captured as ListScrollState
                // Negates the incoming delta into the state's scroll direction, and the final
                // return negates it back, so the caller learns how much of its delta was used.
                var scroll = -(arg as Float)
                // Scrolling past either end uses nothing: a negative scroll with no room forward,
                // or a positive one with no room backward, returns 0.
                if ((scroll < 0.0f && !self.canScrollForward()) || (scroll > 0.0f && !self.canScrollBackward())) {
                    scroll = 0.0f
                } else {
                    // A drag may begin only with at most half a pixel of scroll still pending;
                    // anything more fails the precondition.
                    if (!(Math.abs(self.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    self.dragStarted = true
                    // The delta is added to the pending sum, and layout changes only once that sum
                    // passes half a pixel, so smaller drags build up.
                    self.scrollToBeConsumed += scroll
                    if (Math.abs(self.scrollToBeConsumed) > 0.5f) {
                        val pendingScroll = self.scrollToBeConsumed
                        // Rounds to whole pixels: a pending -10.3 shifts the current layout by -10
                        // without a full measure pass.
                        val intDelta = Math.round(pendingScroll)
                        var newMeasurement = (self.layoutInfoState.getValue() as ListMeasureResult).shiftedBy(intDelta, !self.isLookingAhead)
                        val lookahead = self.lookaheadResult
                        // The lookahead result has to shift as well; if it cannot, the shortcut is
                        // dropped and a full remeasure is forced instead.
                        if (newMeasurement != null && lookahead != null) {
                            val shiftedLookahead = lookahead.shiftedBy(intDelta, true)
                            if (shiftedLookahead != null) {
                                self.lookaheadResult = shiftedLookahead
                            } else {
                                newMeasurement = null
                            }
                        }
                        if (newMeasurement != null) {
                            self.applyMeasureResult(newMeasurement, self.isLookingAhead, true)
                            self.placementInvalidator.setValue(Unit)
                            // Prefetch is told the amount used, which is the pending amount minus
                            // what is still left in scrollToBeConsumed.
                            self.notifyPrefetch(pendingScroll - self.scrollToBeConsumed, newMeasurement)
                        } else {
                            // With no shifted layout, a remeasure is forced and prefetch is given
                            // the current layout.
                            self.remeasurement?.forceRemeasure()
                            self.notifyPrefetch(pendingScroll - self.scrollToBeConsumed, self.currentLayoutInfo())
                        }
                    }
                    // A remainder above half a pixel is taken out of the result and dropped: with
                    // scroll -10.3 and -4 left over, scroll becomes -6.3 and the call returns 6.3.
                    if (!(Math.abs(self.scrollToBeConsumed) <= 0.5f)) {
                        scroll -= self.scrollToBeConsumed
                        self.scrollToBeConsumed = 0.0f
                    }
                }
                return -scroll
            }

            14 -> {
                val self = captured as IndexedSource
                return self.get(arg as Int)
            }

            15 -> {
                val self = captured as GridScrollState
                // Same drag handling as opcode 13, but for a grid; dragStarted is not set here,
                // and rounding goes through Rounding.roundToInt.
                var scroll = -(arg as Float)
                if ((scroll < 0.0f && !self.canScrollForward()) || (scroll > 0.0f && !self.canScrollBackward())) {
                    scroll = 0.0f
                } else {
                    if (!(Math.abs(self.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    self.scrollToBeConsumed += scroll
                    // As in the list case, layout is shifted or remeasured only once the pending
                    // sum passes half a pixel.
                    if (Math.abs(self.scrollToBeConsumed) > 0.5f) {
                        val pendingScroll = self.scrollToBeConsumed
                        val intDelta = Rounding.roundToInt(pendingScroll)
                        var newMeasurement = (self.layoutInfoState.getValue() as GridMeasureResult).shiftedBy(intDelta, !self.isLookingAhead)
                        val lookahead = self.lookaheadResult
                        if (newMeasurement != null && lookahead != null) {
                            val shiftedLookahead = lookahead.shiftedBy(intDelta, true)
                            if (shiftedLookahead != null) {
                                self.lookaheadResult = shiftedLookahead
                            } else {
                                newMeasurement = null
                            }
                        }
                        if (newMeasurement != null) {
                            self.applyMeasureResult(newMeasurement, self.isLookingAhead, true)
                            self.placementInvalidator.setValue(Unit)
                            self.notifyPrefetch(pendingScroll - self.scrollToBeConsumed, newMeasurement)
                        } else {
                            self.remeasurement?.forceRemeasure()
                            self.notifyPrefetch(pendingScroll - self.scrollToBeConsumed, self.currentLayoutInfo())
                        }
                    }
                    if (!(Math.abs(self.scrollToBeConsumed) <= 0.5f)) {
                        scroll -= self.scrollToBeConsumed
                        self.scrollToBeConsumed = 0.0f
                    }
                }
                return -scroll
            }

            16 -> {
                val self = captured as ObservedHandle
                // Returns a new DisposeAction built from the handle with code 1; nothing is
                // disposed by this call.
                return DisposeAction(self, 1)
            }

            17 -> {
                val self = captured as ObservedController
                // Returns a new DisposeAction built from the controller with code 3.
                return DisposeAction(self, 3)
            }

            18 -> {
                val self = captured as Filter?
                if (self != null) {
                    return self.test(arg)
                }
                return true
            }

            19 -> {
                val self = captured as ZoomPresenter
                val p = arg as Float
                val controller = self.controller as TimelineController
                val base = controller.baseStep
                val stepValue = controller.stepValue
                // Truncates the zoom value, multiplies it by the base step and clamps the result
                // to base..maxStep: 2.7 with base 10 gives 2 * 10 = 20, while 0.4 gives 0, which
                // is raised to 10.
                stepValue.setValue(Math.min(Math.max(p.toLong() * base, base), controller.maxStep))
                // Copies the clamped step into the settings so that both hold the same value.
                controller.settings.step = (stepValue.getValue() as Number).toLong()
            }

            20 -> {
                val self = captured as io.ktor.utils.io.t_2
                // Returns the captured object itself and ignores the argument.
                return self
            }

            21 -> {
                val self = captured as JobBase
                self.cancelJob()
            }

            22 -> {
                val self = captured as EngineJob
                val p = arg as Throwable?
                val logger = EngineLogging.LOGGER
                // A non-null throwable means the engine job failed, so the request is cancelled
                // with it as the cause; null means the job completed, and the request is cancelled
                // plainly.
                if (p != null) {
                    logger.trace("Cancelling request because engine Job failed with error: " + p)
                    JobCancellation.cancel(self, "Engine failed", p)
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    self.cancelJob()
                }
            }

            23 -> {
                val self = captured as Disposable
                self.dispose()
            }

            24 -> {
                val self = captured as CursorHandleState
                val k = arg as SemanticsReceiver
                // Exposes the cursor handle to semantics at its current position, anchored in the
                // middle, and builds new handle info on each call.
                k.set(SelectionSemantics.HANDLE_INFO, HandleInfo(HandleKind.Cursor, self.position(), HandleAnchor.Middle, true))
            }

            25 -> {
                val self = captured as TextScrollPosition
                val x = arg as Float
                // Clamps a scroll delta so that the offset stays within 0..maximum, then returns
                // the part applied: with offset 30 and maximum 100, a delta of 90 gives 70 and
                // leaves the offset at 100, and a delta of -50 gives -30 and leaves it at 0.
                return (x + self.offset.floatValue()).let { rawNewOffset ->
                    val newOffset = when {
                        rawNewOffset > self.maximum.floatValue() -> self.maximum.floatValue() - self.offset.floatValue()
                        rawNewOffset < 0f -> -self.offset.floatValue()
                        else -> x
                    }

                    // The offset moves by the clamped delta, not by the raw one.
                    self.offset.setFloatValue(self.offset.floatValue() + newOffset)
                    newOffset
                }
            }

            26 -> {
                val self = captured as RowContent
                val snapshot = self.snapshot
                val p = arg as ListContentScope
                // Reads the item list from the snapshot once, and its size fixes the item count
                // passed to the scope.
                val list = (snapshot as ItemsSnapshot).items as ItemList
                val size = list.size()
                val f = ContentTypeLambda(list, 18)
                val g = ItemContentLambda(list, self, 4)
                // Adds one entry per list item with null keys, using list-backed lambdas for
                // content type and for content.
                p.items(
                    size,
                    null,
                    f,
                    ComposableBlock(
                        802480018,
                        g,
                        true
                    )
                )
            }

            27 -> {
                // Releases focus through the implementation class; a controller of any other class
                // fails the cast.
                val self = captured as FocusController
                (self as FocusControllerImpl).releaseFocus(8, false, true)
            }

            28 -> {
                val drawable = captured as Drawable
                val area = arg as DrawArea
                // Bounds are set before drawing, and toInt truncates them: a size of 100.7 by 50.2
                // gives bounds 0, 0, 100, 50.
                val canvas = area.drawContext().canvas()
                // The size is packed: width in the high 32 bits, height in the low 32 bits.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((area.size() shr 32).toInt()).toInt(),
                    Float.fromBits((area.size() and 0xffffffffL).toInt()).toInt()
                )
                // Draws onto the platform canvas behind the draw area, using the bounds just set.
                drawable.draw(Canvases.nativeCanvas(canvas))
            }

            else -> {
                val self = captured as LocalAwareNode
                val p = arg as BlockTarget
                // Runs the node's block with the target and the current value of b, read through
                // NodeLocals for this node.
                self.block.invoke(p, NodeLocals.currentValueOf(self, b))
            }
        }
        // Every branch that has no return of its own ends here, so those calls yield Unit.
        return Unit
    }
}
