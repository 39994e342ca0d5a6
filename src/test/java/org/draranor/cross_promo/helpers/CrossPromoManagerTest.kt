/*
 * Checks how CrossPromoManager builds its product list from JSON: the running app's own package is
 * dropped and each other product appears once per priority point. Both tests share the manager's
 * singleton state, so each clears or rebuilds it. The list survives a clear by being read back
 * from a cache file, and with no cache the bundled asset is read and cached.
 */
package org.draranor.cross_promo.helpers

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrossPromoManagerTest {

    @Test
    fun ownAppIsDroppedAndOthersWeightedByPriorityAndReadBackFromCache() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = """[
            {"pkg_name":"${context.packageName}","priority":2},
            {"pkg_name":"com.example.other","priority":3},
            {"pkg_name":"com.example.hidden","priority":0}
        ]"""
        CrossPromoManager.setCrossProductsFromJsonString(context, json, false)
        // Priority 3 yields three copies of com.example.other; priority 0 yields none, and the own
        // package is removed.
        assertEquals(List(3) { "com.example.other" }, CrossPromoManager.getCrossPromoFromAsset(context).map { it.pkg_name })

        // after a clear the list is rebuilt from the cached copy of the same text
        CrossPromoManager.clearCrossProducts()
        // Three entries again, the same count as before the clear.
        assertEquals(3, CrossPromoManager.getCrossPromoFromAsset(context).size)
    }

    @Test
    fun withoutACachedCopyTheBundledListIsReadAndCached() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Deleting the cache and clearing memory forces the bundled asset path.
        context.deleteFile("cross_data_cached.json")
        CrossPromoManager.clearCrossProducts()
        val products = CrossPromoManager.getCrossPromoFromAsset(context)
        // the seven products of assets/cross_data.json, each as often as its priority (7+7+6+5+5+4+4)
        assertEquals(7, products.distinct().size)
        assertEquals(38, products.size)
        // The cache file now exists for later reads.
        assertEquals(true, context.getFileStreamPath("cross_data_cached.json").exists())
    }
}
