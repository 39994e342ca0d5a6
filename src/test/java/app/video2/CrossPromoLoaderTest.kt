package app.video2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.d_2
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ServiceHost
import org.draranor.cross_promo.helpers.CrossPromoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrossPromoLoaderTest {
    @Test
    fun theAppsStartSetsTheHouseListCachesItAndStartsTheAds() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ServiceHost.registerManifestServices(context)
        context.deleteFile("cross_data_cached.json")
        CrossPromoManager.clearCrossProducts()

        d_2.c = false
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // then the ads SDK started, and its adapters (none here) read as ready
        assertTrue(d_2.c)

        // written by the loader at the start, before anything asks for the list
        assertTrue(context.getFileStreamPath("cross_data_cached.json").exists())
        val products = CrossPromoManager.getCrossPromoFromAsset(context)
        assertEquals(7, products.distinct().size)
        assertEquals(38, products.size)
    }
}
