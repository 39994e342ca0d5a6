package app.billing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.slider.defaults.MediaFileManager
import assetserver.AssetServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login through the app's ktor client against the stand-in content server on loopback. */
@RunWith(RobolectricTestRunner::class)
class ContentLoginTest {
    private val server = AssetServer(AssetServer.ownData).start()
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", 0)

    init {
        MediaFileManager.sharedPreferences = prefs
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    @Test
    fun loginKeepsTheTokenTheServerIssued() = runBlocking {
        System.setProperty("app.server", server.url)
        val token = BillingOverrideFetcher().fetchLoginToken()
        assertNotNull(token)
        assertEquals(token, prefs.getString("token", null))
    }

    @Test
    fun refusedLoginKeepsNoToken() = runBlocking {
        // The server has no login at this address (404): nothing is stored.
        System.setProperty("app.server", server.url + "nowhere/")
        assertNull(BillingOverrideFetcher().fetchLoginToken())
        assertNull(prefs.getString("token", null))
    }
}
