package theme

import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppStyleTest {

    /** Sizes are drawn for a 732 dp high reference: a 1464 dp high screen doubles them. */
    @Test
    @Config(qualifiers = "w400dp-h1464dp-port-mdpi")
    fun scaleDpFollowsScreenHeight() {
        assertEquals(20.dp, scaleDp(10f))
    }

    /** The saved language name picks the bundle; an unknown name keeps English. */
    @Test
    fun savedLanguagePicksStrings() {
        assertEquals("Annuler", stringsFor("French").cancelLabel)
        assertEquals("Cancel", stringsFor("Klingon").cancelLabel)
    }
}
