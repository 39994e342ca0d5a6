package app.paywall

import androidx.compose.ui.test.junit4.createComposeRule
import com.draranor.video_editor.run.ComposeHostRule
import dialogs.FeatureDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumDialogTest {

    @get:Rule(order = 0)
    val hostActivity = ComposeHostRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /** With no product from the store the premium dialog goes straight to the ad, which loads no fill: the feature stays locked. */
    @Test
    fun premiumFeatureStaysLockedWithoutTheStore() {
        val answers = mutableListOf<Boolean>()
        compose.setContent { FeatureDialog("FILTER").Content { answers += it } }
        compose.waitForIdle()
        assertEquals(false, answers.first())
        assertEquals(listOf(false), answers.distinct())
    }
}
