package app.asset.loader

import app.io.AppUtils
import app.slider.defaults.MediaFileManager
import assetserver.ServedAssets
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The asset versions' refresh of the stickers against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class AssetUpdaterTest : ServedAssets() {
    @Test
    fun changedVersionDropsStaleFilesAndEqualOneKeepsThem() = runBlocking {
        val updater = AssetUpdater()
        // The first refresh keeps the served sticker list; then it is made to look older than the server's.
        updater.refreshAsset(1, 1)
        prefs.edit().putString("Json_sticker", prefs.getString("Json_sticker", null)!!
            .replace(Regex("\"modified_date_timestamp\":\\d+"), "\"modified_date_timestamp\":1")).commit()
        val url = "https://cdn.example/files/stickers/published/shapes/star.png"
        val local = File(MediaFileManager.getOrCreateFolder(AppUtils(22).getFolderName(url)), AppUtils(22).getFileName(url))
        local.writeText("old")

        updater.refreshAsset(1, 1)
        assertTrue(local.exists())

        updater.refreshAsset(1, 2)
        assertFalse(local.exists())
        assertEquals(2, prefs.getInt("Asset_Version_sticker", 0))
    }
}
