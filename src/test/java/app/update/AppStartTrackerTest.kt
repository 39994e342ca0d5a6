/*
 * Checks the version check that starting MainActivity runs against a local AssetServer. The test
 * starts the activity, idles the main looper until the releases JSON is stored in preferences,
 * then checks the stored versions and the open counter. Once a required release is stored by hand,
 * further calls to trackAppOpen only change the counter.
 */
package app.update

import android.os.Looper
import app.slider.defaults.MediaFileManager
import assetserver.AssetServer
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ServiceHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The version check that MainActivity starts, against the asset server stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class AppStartTrackerTest {
    /**
     * Built and started per test instance, before the init block reads its URL.
     */
    private val server = AssetServer(AssetServer.ownData).start()

    /**
     * Runs before any test method, so the activity started in the test already sees the server URL
     * under "app.server".
     */
    init {
        System.setProperty("app.server", server.url)
        ServiceHost.registerManifestServices(RuntimeEnvironment.getApplication())
    }

    /**
     * Stops the server and clears the property so a later test does not reach a stopped server.
     */
    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    /**
     * A getter, so each read returns whatever MediaFileManager.sharedPreferences holds at that
     * moment.
     */
    private val prefs get() = MediaFileManager.sharedPreferences

    @Test
    fun theStartFetchesTheReleasesInRangeAndAStoredRequiredReleaseOnlyCountsTheOpens() {
        // setup() drives the activity through create, start and resume.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s, running queued main-looper tasks each round, because the fetch
        // result arrives asynchronously.
        while (prefs.getString("Json_Version", null) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // versions 1 (installed) to 200 (required): both releases of the stand-in's data, newest first
        assertEquals(listOf(2, 1), Regex("\"version_code\":(\\d+)").findAll(prefs.getString("Json_Version", null)!!).map { it.groupValues[1].toInt() }.toList())
        // The counter is stored as a string; the first open leaves "1".
        assertEquals("1", prefs.getString("Int_AppOpenCount", null))

        // once the required release is stored, an open is only counted, modulo the what's-new interval (3)
        val required = """[{"version_code":200,"version_name":"9.0","updates":[]}]"""
        // commit() writes synchronously, so trackAppOpen below reads the new value.
        prefs.edit().putString("Json_Version", required).commit()
        AppStartTracker.trackAppOpen()
        // The counter goes from 1 to 2.
        assertEquals("2", prefs.getString("Int_AppOpenCount", null))
        AppStartTracker.trackAppOpen()
        // The third open wraps: 3 modulo 3 gives "0".
        assertEquals("0", prefs.getString("Int_AppOpenCount", null))
        // The stored release is left unchanged by either counted open.
        assertEquals(required, prefs.getString("Json_Version", null))
    }
}
