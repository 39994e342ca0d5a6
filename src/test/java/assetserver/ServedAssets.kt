package assetserver

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.slider.defaults.MediaFileManager
import org.junit.After

/** A test against the asset server stand-in on loopback (its own data), the app pointed at it. */
abstract class ServedAssets {
    protected val context = ApplicationProvider.getApplicationContext<Context>()
    protected val server = AssetServer(AssetServer.ownData).start()
    protected val prefs = context.getSharedPreferences("test", 0)

    init {
        MediaFileManager.sharedPreferences = prefs
        MediaFileManager.appFilesRoot = context.filesDir.path
        System.setProperty("app.server", server.url)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }
}
