// Stands in for androidx.compose.runtime.Composer (R8 name f0.r_2, the runtime's ComposerImpl) for the
// compiled-form composables, which call it under R8's member names. It wraps the real Composer
// (`composer`, which is what goes wherever the runtime wants one) and hands every member on to it.
@file:OptIn(InternalComposeApi::class)

package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

class r_2(@JvmField val composer: Composer) {

    /** Composer.inserting */
    val S: Boolean get() = composer.inserting

    /** Composer.compositeKeyHashCode */
    val T: Long get() = composer.compositeKeyHashCode

    /** startRestartGroup */
    fun Y(key: Int): r_2 = composer.startRestartGroup(key).let { if (it === composer) this else r_2(it) }

    /** endRestartGroup */
    fun r(): q0_2? = composer.endRestartGroup()?.let { q0_2(it) }

    /** startReplaceGroup */
    fun W(key: Int) = composer.startReplaceGroup(key)

    /** ComposerImpl.end(isNode): endNode when true, else the group end */
    fun p(isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }

    /** skipToGroupEnd */
    fun Q() = composer.skipToGroupEnd()

    /** shouldExecute(parametersChanged, flags) */
    fun N(flags: Int, parametersChanged: Boolean): Boolean = composer.shouldExecute(parametersChanged, flags)

    /** startDefaults */
    fun S() = composer.startDefaults()

    /** endDefaults */
    fun q() = composer.endDefaults()

    /** defaultsInvalid */
    fun x(): Boolean = composer.defaultsInvalid

    /** startReusableNode */
    fun a0() = composer.startReusableNode()

    /** createNode */
    @Suppress("UNCHECKED_CAST")
    fun k(factory: Any?) = composer.createNode(factory as () -> Any?)

    /** useNode */
    fun k0() = composer.useNode()

    /** rememberedValue */
    fun K(): Any? = composer.rememberedValue()

    /** updateRememberedValue */
    fun h0(value: Any?) = composer.updateRememberedValue(value)

    /** changedInstance */
    fun h(value: Any?): Boolean = composer.changedInstance(value)

    /** changed(Any?) */
    fun f(value: Any?): Boolean = composer.changed(value)

    /** changed(Float) */
    fun c(value: Float): Boolean = composer.changed(value)

    /** changed(Int) */
    fun d(value: Int): Boolean = composer.changed(value)

    /** changed(Long) */
    fun e(value: Long): Boolean = composer.changed(value)

    /** changed(Boolean) */
    fun g(value: Boolean): Boolean = composer.changed(value)

    /** currentCompositionLocalMap */
    fun l(): CompositionLocalMap = composer.currentCompositionLocalMap

    /** consume */
    @Suppress("UNCHECKED_CAST")
    fun j(key: Any?): Any? = composer.consume(key as CompositionLocal<Any?>)

    companion object {
        /** The adapter for a real Composer the runtime hands to a compiled-form block. */
        @JvmStatic
        fun of(composer: Composer): r_2 = r_2(composer)
    }
}
