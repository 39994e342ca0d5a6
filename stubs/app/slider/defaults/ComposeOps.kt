// Stands in for the Compose runtime's Updater.set, LaunchedEffect and DisposableEffect under the name
// app.slider.defaults.ComposeOps, and Composer.Empty under app.slider.defaults.ComposerDefaults
// (app.editor.ui.AnnotationLoader); each hands on to f0.b_2.
package app.slider.defaults

import f0.r_2

object ComposeOps {
    /** Updater.set(value, setter) on the node being emitted */
    @JvmStatic
    fun set(setter: Function2<*, *, *>, composer: r_2, value: Any?) = f0.b_2.v(setter, composer, value)

    /** LaunchedEffect(key, block) */
    @JvmStatic
    fun launchedEffect(block: Function2<*, *, *>, composer: r_2, key: Any?) = f0.b_2.e(block, composer, key)

    /** LaunchedEffect(key, block), key first as WatermarkPanel calls it */
    @JvmStatic
    fun effect(key: Any?, block: Any?, composer: r_2) = f0.b_2.e(block as Function2<*, *, *>, composer, key)

    /** set, as ComposeContentLambda (app.state.RuntimeSupport) calls it */
    @JvmStatic
    fun applySetter(setter: Function2<*, *, *>, composer: r_2, value: Any?) = set(setter, composer, value)

    /** updateChangedFlags, as ComposeContentLambda calls it */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = f0.b_2.y(flags)

    /** set, as BackgroundPanel calls it */
    @JvmStatic
    fun update(setter: Function2<*, *, *>, composer: r_2, value: Any?) = set(setter, composer, value)

    /** DisposableEffect(key, effect) (BackgroundPanel) */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: r_2) = f0.b_2.c(key, effect, composer)
}

typealias ComposerDefaults = runtime.Composers
