/*
 * onCreate reads the products from assets and gives up at once when there are none. Otherwise it
 * inflates the interstitial layout, fills it with the chosen product and registers a close
 * listener that sets the result and finishes. onDestroy drops that listener before releasing the
 * ad.
 */
package org.draranor.cross_promo.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import org.draranor.cross_promo.R
import org.draranor.cross_promo.helpers.CrossPromoAd
import org.draranor.cross_promo.helpers.CrossPromoManager
import org.draranor.cross_promo.helpers.CrossPromoType
import kotlin.random.Random

/**
 * The full-screen house ad that CrossInterstitialAd starts: one random product from the assets;
 * closing it finishes with RESULT_OK.
 */
class InterstitialAdActivity : ComponentActivity() {

    private val crossPromoAd = CrossPromoAd(CrossPromoType.CROSS_INTERSTITIAL_AD)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val products = CrossPromoManager.getCrossPromoFromAsset(applicationContext)
        // No result is set on this path, so the caller gets the default RESULT_CANCELED.
        if (products.isEmpty()) {
            finish()
            return
        }
        val view = crossPromoAd.inflateAd(this, R.layout.layout_cross_interstitial_ad)
        // Random.nextInt(size) gives an index from 0 to size minus 1, each equally likely; with
        // three products, index 0, 1 or 2.
        crossPromoAd.initViewAndPopulateAd(view, products[Random.nextInt(products.size)])
        crossPromoAd.registerOnCloseListener(object : CrossPromoAd.CloseAdListener {
            override fun onCloseAd() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        // The view is attached only after it is populated and the listener is set.
        setContentView(view)
    }

    override fun onDestroy() {
        crossPromoAd.unregisterOnCloseListener()
        crossPromoAd.onDestroy()
        super.onDestroy()
    }
}
