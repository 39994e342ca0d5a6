package app.asset.loader

import asset.AssetItem
import assetserver.AssetHost
import assetserver.AssetServer
import assetserver.ServedAssets
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The asset versions and downloads through the app's client against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class AssetLoaderTest : ServedAssets() {
    @Test
    fun refusedTokenIsRenewedAndTheRequestRepeated() = runBlocking {
        prefs.edit().putString("token", "expired").commit()
        val versions = FetchAssetVersions(DownloadViewModel(), AssetHost.url("https://content.example/asset-versions"))()
        // The stand-in's data holds stickers (1), sounds (2), effects (3), fonts (4), patterns (6), filters (7) and transitions (8).
        assertEquals(listOf(1, 2, 3, 4, 6, 7, 8), versions!!.map { it.assetType })
        assertNotEquals("expired", prefs.getString("token", null))
    }

    @Test
    fun downloadLandsInTheAppFilesAndIsNotFetchedTwice() {
        val item = AssetItem("https://cdn.example/files/stickers/published/shapes/star.png")
        val first = download(item)
        val served = File(AssetServer.ownData, "stickers/published/shapes/star.png").readBytes()
        assertArrayEquals(served, File(context.filesDir, "stickers/star.png").readBytes())
        assertEquals(true, first)
        // With the server gone, the second request can only be answered from the file already there.
        server.stop()
        assertEquals(true, download(item))
    }

    private fun download(item: AssetItem): Boolean? {
        var result: Boolean? = null
        val done = CountDownLatch(1)
        DownloadViewModel().startDownload(item, "stickers", "star.png", false, { result = it; done.countDown() }, null)
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return result
    }
}
