package app.screens

import androidx.compose.runtime.currentComposer
import app.editor.callbacks.RootComponent
import f0.compose
import f0.r_2
import options.AppTheme

/** The root's themed host in compiled form (ComposeContentLambda 12): RootComponent.renderThemed around the content. */
object ScreenHost {
    @Suppress("UNUSED_PARAMETER")
    fun provide(theme: AppTheme, content: n0.b_2, composer: r_2, changed: Int) = composer.compose(0) {
        RootComponent.renderThemed(theme) { content.invoke(r_2.of(currentComposer), 0) }
    }
}
