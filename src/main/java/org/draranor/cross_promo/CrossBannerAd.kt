/*
 * Shows a cross-promotion banner inside a given container. loadAd returns early when
 * CrossPromoManager reports no ad to show. Otherwise it picks one of three banner layouts at
 * random and inflates it through one lazily built CrossPromoAd. It then fills the view with a
 * random product from assets and makes it the container's only child. onDestroy hands teardown to
 * that same CrossPromoAd.
 */
package org.draranor.cross_promo

import android.content.Context
import android.view.ViewGroup
import org.draranor.cross_promo.helpers.CrossPromoAd
import org.draranor.cross_promo.helpers.CrossPromoManager
import org.draranor.cross_promo.helpers.CrossPromoType
import org.draranor.cross_promo.model.CrossPromoProduct
import kotlin.random.Random

class CrossBannerAd {
    private val layouts = listOf(
        R.layout.layout_cross_banner_ad_1,
        R.layout.layout_cross_banner_ad_2,
        R.layout.layout_cross_banner_ad_3
    )

    private val crossPromoAd by lazy {
        CrossPromoAd(
            CrossPromoType.CROSS_BANNER_AD
        )
    }

    /**
     * Throws IllegalStateException when the asset list is empty; with three products, nextInt(3)
     * yields index 0, 1 or 2 with equal odds.
     */
    private fun getRandomCrossPromoProduct(context: Context): CrossPromoProduct {
        val list: List<CrossPromoProduct> = CrossPromoManager.getCrossPromoFromAsset(context)
        if (list.isEmpty()) {
            throw IllegalStateException("No products found in assets")
        }
        return list[Random.nextInt(list.size)]
    }

    private fun getRandomLayout(): Int {
        val index = Random.nextInt(layouts.size)
        return layouts[index]
    }

    fun loadAd(context: Context, container: ViewGroup) {
        if (!CrossPromoManager.hasAdToShow(context)) return
        val layout = getRandomLayout()

        // The view is populated before the container is touched, so if no product exists the
        // exception leaves the container's old contents in place.
        val crossPromoView = crossPromoAd.inflateAd(context, layout)

        // Initialize the view and populate it with the ad data
        crossPromoAd.initViewAndPopulateAd(
            crossPromoView,
            getRandomCrossPromoProduct(context.applicationContext)
        )
        // Add the cross promo view to the container
        container.removeAllViews()
        container.addView(crossPromoView)
    }

    fun onDestroy() {
        crossPromoAd.onDestroy()
    }

    companion object {
        /** The lazy ad's initial in its compiled form (LambdaFactory 21). */
        @JvmStatic
        fun createCrossPromoAd() = CrossPromoAd(CrossPromoType.CROSS_BANNER_AD)
    }
}
