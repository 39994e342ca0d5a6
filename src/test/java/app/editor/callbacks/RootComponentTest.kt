/*
 * Checks the root navigation stack of a RootComponent built on a fresh Decompose context with its
 * own lifecycle registry. It must start at Splash, and navigateToHome must put Home on top. After
 * Settings is pushed by hand, a second navigateToHome must leave exactly Splash, Settings and
 * Home.
 */
package app.editor.callbacks

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.draranor.editor.data.models.Configuration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RootComponentTest {

    /** The root stack starts at Splash; going Home puts Home on top, also when Home is already in the stack. */
    @Test
    fun splashThenHome() {
        val root = RootComponent(DefaultComponentContext(LifecycleRegistry()))
        assertEquals(Configuration.Splash, root.childStack.value.active.configuration)
        root.navigateToHome()
        assertEquals(Configuration.Home, root.childStack.value.active.configuration)
        // Pushes Settings through the raw navigation, so it lands above the Home already on the
        // stack.
        root.navigation.navigate { it + Configuration.Settings }
        root.navigateToHome()
        assertEquals(listOf(Configuration.Splash, Configuration.Settings, Configuration.Home),
            root.childStack.value.items.map { it.configuration })
    }
}
