@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

// material-ripple's RippleNode and StateLayer members under the names R8 gave them, as ActionCollector kind 2 (the
// ripple's interaction collector) reads them: RippleNode's hasValidSize (N), handlePressInteraction (N0),
// pendingInteractions (O, whose add is a), stateLayer (K), bounded (G), rippleAlpha (J); StateLayer's bounded,
// rippleAlpha, animatedAlpha, interactions and currentInteraction (a to e); RippleAlpha's dragged, focused and
// hovered alphas (a, b, c). Private: by reflection.
package app.ui

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.ripple.StateLayer

private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).also { it.isAccessible = true }

private fun <T> RippleNode.read(name: String): T = field(RippleNode::class.java, name).get(this) as T

private fun <T> StateLayer.read(name: String): T = field(StateLayer::class.java, name).get(this) as T

private fun StateLayer.write(name: String, value: Any?) = field(StateLayer::class.java, name).set(this, value)

val RippleNode.N: Boolean get() = read("hasValidSize")

fun RippleNode.N0(interaction: PressInteraction) {
    RippleNode::class.java.getDeclaredMethod("handlePressInteraction", PressInteraction::class.java)
        .also { it.isAccessible = true }.invoke(this, interaction)
}

val RippleNode.O: MutableObjectList<PressInteraction> get() = read("pendingInteractions")

fun <E> MutableObjectList<E>.a(element: E) = add(element)

var RippleNode.K: StateLayer?
    get() = read("stateLayer")
    set(value) = field(RippleNode::class.java, "stateLayer").set(this, value)

val RippleNode.G: Boolean get() = read("bounded")

val RippleNode.J: () -> RippleAlpha get() = read("rippleAlpha")

var StateLayer.a: Any?
    get() = read("bounded")
    set(value) = write("bounded", value)

var StateLayer.b: Any?
    get() = read("rippleAlpha")
    set(value) = write("rippleAlpha", value)

var StateLayer.c: Any?
    get() = read<Animatable<*, *>>("animatedAlpha")
    set(value) = write("animatedAlpha", value)

var StateLayer.d: Any?
    get() = read<List<Interaction>>("interactions")
    set(value) = write("interactions", value)

var StateLayer.e: Any?
    get() = read("currentInteraction")
    set(value) = write("currentInteraction", value)

val RippleAlpha.a: Float get() = draggedAlpha

val RippleAlpha.b: Float get() = focusedAlpha

val RippleAlpha.c: Float get() = hoveredAlpha
