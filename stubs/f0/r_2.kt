// Stands in for androidx.compose.runtime.Composer (R8 name f0.r_2, the runtime's ComposerImpl) for the
// compiled-form composables, which call it under R8's member names. It wraps the real Composer
// (`composer`, which is what goes wherever the runtime wants one) and hands every member on to it.
@file:OptIn(InternalComposeApi::class)

package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

class r_2(@JvmField val composer: Composer) : f0.Composer {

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

    /** p under the name app.editor.ui.AnnotationLoader's callers use */
    fun end(isNode: Boolean) = p(isNode)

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

    // The same members under the names runtime.UiComposer's callers use (ColorPickerPanel,
    // WatermarkPanel).

    val inserting: Boolean get() = composer.inserting

    val keyHash: Long get() = composer.compositeKeyHashCode

    fun startRestart(key: Int): r_2 = Y(key)

    fun endRestart(): q0_2? = r()

    fun startReplace(key: Int) = W(key)

    fun endGroup(isNode: Boolean) = p(isNode)

    fun skipGroup() = Q()

    fun shouldRun(flags: Int, parametersChanged: Boolean): Boolean = N(flags, parametersChanged)

    fun startNode() = a0()

    fun createNode(factory: Any?) = k(factory)

    fun useNode() = k0()

    fun remembered(): Any? = K()

    fun storeRemembered(value: Any?) = h0(value)

    fun changedInstance(value: Any?): Boolean = h(value)

    fun changed(value: Any?): Boolean = f(value)

    fun changedFloat(value: Float): Boolean = c(value)

    fun changedInt(value: Int): Boolean = d(value)

    fun changedLong(value: Long): Boolean = e(value)

    fun localMap(): CompositionLocalMap = l()

    // The same members under the Composer's own names (runtime.Composer, app.runtime.ComposeWriter:
    // MediaPickerScreen, MediaPickerComponent, the permission screens).

    val compoundKeyHash: Long get() = composer.compositeKeyHashCode

    fun startRestartGroup(key: Int): r_2 = Y(key)

    fun endRestartGroup(): q0_2? = r()

    fun startReplaceGroup(key: Int) = W(key)

    fun skipToGroupEnd() = Q()

    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = N(flags, parametersChanged)

    /** The runtime Composer's order (the older root's restart lambdas, ActionDispatcher). */
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = N(flags, parametersChanged)

    fun startReusableNode() = a0()

    fun rememberedValue(): Any? = K()

    fun updateRememberedValue(value: Any?) = h0(value)

    fun changedFlag(value: Boolean): Boolean = g(value)

    fun changedValue(value: Any?): Boolean = f(value)

    fun currentCompositionLocalMap(): CompositionLocalMap = l()

    fun currentLocals(): CompositionLocalMap = l()

    fun currentLocalMap(): CompositionLocalMap = l()
    // runtime.ComposeContext's names (BackgroundPanel)

    fun localsMap(): CompositionLocalMap = l()

    fun endNode(isNode: Boolean) = p(isNode)

    // The permission screens' names (app/permission/ui/StoragePermissionScreens)

    fun startDefaults() = S()

    fun endDefaults() = q()

    fun isDefaultsInvalid(): Boolean = x()

    companion object {
        /** The adapter for a real Composer the runtime hands to a compiled-form block. */
        @JvmStatic
        fun of(composer: Composer): r_2 = r_2(composer)

        /** Composer.Empty, the empty slot's marker, as compiled callers compare remembered values with it. */
        val Empty: Any = Composer.Empty
    }
}
