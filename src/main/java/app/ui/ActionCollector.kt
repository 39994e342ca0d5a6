/*
 * Turns flow emissions into UI work, with kind choosing how owner and source are read. Kind 0
 * copies a draft flow's current value into the text container state, and kind 1 moves an Offset
 * animatable. Kind 2 drives a press, hover, focus and drag overlay alpha, and any other kind
 * forwards values through a suspending predicate. For kind 2, in-progress events are kept in a
 * list whose newest entry decides whether the alpha animates, and the last entry acted on is
 * remembered. Animations are launched in the source scope, so emit returns without waiting for
 * them.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.editor.ui.TextContainerUtils
import app.draft2.TextDraftModel
import app.listeners.StateListener
import app.state.ObservableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ActionCollector(
    val kind: Int,
    val owner: Any,
    val source: Any
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val textContainerUtils = this.owner as TextContainerUtils
                val state = textContainerUtils.state as ObservableValue<TextDraftModel>
                // The draft is read from the source flow's current value rather than the emitted
                // one, and a new StateListener is subscribed on every emission.
                val newDraft = (this.source as MutableStateFlow<TextDraftModel>).value
                state.value = newDraft
                state.subscribe(StateListener(textContainerUtils, 9))
                (textContainerUtils.onChanged as () -> Unit)()
            }

            1 -> {
                val target = value as Offset
                val animatable = this.owner as Animatable<Offset, AnimationVector2D>
                // Animate only a vertical change between two specified offsets; otherwise jump there.
                if (animatable.value.isSpecified && target.isSpecified &&
                    animatable.value.y != target.y
                ) {
                    (this.source as CoroutineScope).launch { animatable.animateTo(target) }
                } else {
                    // snapTo cancels any running animation and jumps at once, so horizontal-only
                    // moves and moves to or from an unspecified offset are never animated.
                    animatable.snapTo(target)
                }
            }

            2 -> {
                val interaction = value as Interaction
                val node = this.owner as b0.a_2
                // Press events never reach the interaction list: they go to node.N0 when node.N is
                // true and to node.O.a otherwise.
                if (interaction is PressInteraction) {
                    if (node.N) {
                        node.N0(interaction)
                    } else {
                        node.O.a(interaction)
                    }
                } else {
                    val scope = this.source as CoroutineScope
                    var stateLayer = node.K
                    // The overlay state is created lazily on the first non-press event and stored
                    // in node.K, starting at alpha 0 with an empty interaction list.
                    if (stateLayer == null) {
                        val bounded = node.G
                        val rippleAlpha = node.J
                        stateLayer = B0.a_2()
                        stateLayer.a = bounded
                        stateLayer.b = rippleAlpha
                        stateLayer.c = Animatable(0f)
                        stateLayer.d = ArrayList<Interaction>()
                        Q0.f_2.l(node)
                        node.K = stateLayer
                    }
                    val interactions = stateLayer.d as ArrayList<Interaction>
                    // Only start-type events (hover enter, focus, drag start) are added, and each
                    // matching end event removes the entry it refers to, so the list holds the
                    // interactions still in progress.
                    val isHoverEnter = interaction is HoverInteraction.Enter
                    if (isHoverEnter) {
                        interactions.add(interaction)
                    } else if (interaction is HoverInteraction.Exit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Focus) {
                        interactions.add(interaction)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragInteraction.Start) {
                        interactions.add(interaction)
                    } else if (interaction is DragInteraction.Stop) {
                        interactions.remove(interaction.start)
                    } else {
                        if (interaction !is DragInteraction.Cancel) {
                            // Any other interaction leaves the overlay unchanged, though the
                            // lazily created state above is kept.
                            return
                        }
                        interactions.remove(interaction.start)
                    }
                    val newInteraction = interactions.lastOrNull()
                    // Only a change of the newest in-progress interaction animates. For example, a
                    // Focus on an empty list gives [Focus], which differs from the stored null, so
                    // the alpha animates to rippleAlpha.b over 45 ms; a following Unfocus empties
                    // the list and fades to 0 with the default spec.
                    if (stateLayer.e as Interaction? != newInteraction) {
                        val animatedAlpha = stateLayer.c as Animatable<Float, AnimationVector1D>
                        if (newInteraction != null) {
                            val rippleAlpha = (stateLayer.b as () -> b0.b_2)()
                            // The target alpha is chosen by the type of the event just handled.
                            val targetAlpha = if (isHoverEnter) {
                                rippleAlpha.c
                            } else if (interaction is FocusInteraction.Focus) {
                                rippleAlpha.b
                            } else if (interaction is DragInteraction.Start) {
                                rippleAlpha.a
                            } else {
                                0f
                            }
                            var spec: TweenSpec<Float> = b0.f_2.a
                            if (newInteraction !is HoverInteraction.Enter) {
                                if (newInteraction is FocusInteraction.Focus) {
                                    spec = TweenSpec(45, easing = LinearEasing)
                                } else if (newInteraction is DragInteraction.Start) {
                                    spec = TweenSpec(45, easing = LinearEasing)
                                }
                            }
                            scope.launch { animatedAlpha.animateTo(targetAlpha, spec) }
                        } else {
                            val previous = stateLayer.e as Interaction?
                            var spec: TweenSpec<Float> = b0.f_2.a
                            // Only a drag start being cleared gets the 150 ms linear fade; cleared
                            // hover and focus fade with the default spec.
                            if (previous !is HoverInteraction.Enter && previous !is FocusInteraction.Focus &&
                                previous is DragInteraction.Start
                            ) {
                                spec = TweenSpec(150, easing = LinearEasing)
                            }
                            scope.launch { animatedAlpha.animateTo(0f, spec) }
                        }
                        // Stored so the next event is compared against the interaction the alpha
                        // was last animated for.
                        stateLayer.e = newInteraction
                    }
                }
            }

            else -> {
                // Pass values on while the predicate holds, then abort the flow.
                if ((this.owner as suspend (Any?) -> Boolean)(value)) {
                    (this.source as FlowCollector<Any?>).emit(value)
                } else {
                    throw gc.a_2(this)
                }
            }
        }
    }
}
