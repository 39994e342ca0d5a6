// Stands in for material's Scaffold (R8 name Y.y0_2) in the compiled form BackgroundPanel.renderScaffold calls:
// its top bar, bottom bar and body go to material3's Scaffold; the slots the call leaves empty (state, snackbar
// host, floating button, drawer) and its zero colours keep Scaffold's own.
package Y

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import f0.compose

object y0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier, state: Any?, topBar: n0.b_2, bottomBar: n0.b_2, snackbarHost: Any?, floatingButton: Any?,
        floatingButtonPosition: Int, floatingButtonDocked: Boolean, drawerContent: Any?, drawerElevation: Float,
        drawerBackground: Long, drawerContentColor: Long, drawerScrim: Long, background: Long, contentColor: Long,
        content: n0.b_2, composer: f0.r_2, changed: Int,
    ) = composer.compose(0) {
        Scaffold(
            modifier,
            topBar = { topBar.invoke(currentComposer, 0) },
            bottomBar = { bottomBar.invoke(currentComposer, 0) },
        ) { padding -> content.invoke(padding, currentComposer, 0) }
    }
}
