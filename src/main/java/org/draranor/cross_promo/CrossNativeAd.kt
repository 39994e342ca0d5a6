/*
 * Shows a cross-promotion native ad in a given container, with the layout chosen by a template
 * index rather than at random. loadAd returns early when CrossPromoManager reports no ad to show.
 * Otherwise it inflates the layout through one lazily built CrossPromoAd, makes the view the
 * container's only child, then fills it with a random product from assets.
 */
package org.draranor.cross_promo

import android.content.Context
import android.view.ViewGroup
import org.draranor.cross_promo.helpers.CrossPromoAd
import org.draranor.cross_promo.helpers.CrossPromoManager
import org.draranor.cross_promo.helpers.CrossPromoType
import org.draranor.cross_promo.model.CrossPromoProduct
import kotlin.random.Random

class CrossNativeAd {
    private val layouts = listOf(
        R.layout.layout_cross_native_ad_1,
        R.layout.layout_cross_native_ad_2
    )

    /**
     * nativeHeightType indexes the list directly, so only 0 and 1 are valid: 0, the default, gives
     * layout_cross_native_ad_1, and any other value throws IndexOutOfBoundsException.
     */
    private fun getLayout(nativeHeightType: Int): Int {
        return layouts[nativeHeightType]
    }

    private fun getRandomCrossPromoProduct(context: Context): CrossPromoProduct {
        val list: List<CrossPromoProduct> = CrossPromoManager.getCrossPromoFromAsset(context)
        if (list.isEmpty()) {
            throw IllegalStateException("No products found in assets")
        }
        return list[Random.nextInt(list.size)]
    }

    private val crossPromoAd by lazy {
        CrossPromoAd(
            CrossPromoType.CROSS_NATIVE_AD
        )
    }


    fun loadAd(context: Context, container: ViewGroup, nativeHeightType: Int = DEFAULT_TEMPLATE_TYPE) {
        if (!CrossPromoManager.hasAdToShow(context)) return

        val layout = getLayout(nativeHeightType)

        val crossPromoView = crossPromoAd.inflateAd(context, layout)
        // The view is attached before it is populated, so an empty asset list leaves the unfilled
        // view in the container when the exception propagates.
        container.removeAllViews()
        container.addView(crossPromoView)


        // Initialize the view and populate it with the ad data
        crossPromoAd.initViewAndPopulateAd(
            crossPromoView,
            getRandomCrossPromoProduct(context.applicationContext)
        )
    }

    fun onDestroy() {
        crossPromoAd.onDestroy()
    }

    companion object {
        private const val DEFAULT_TEMPLATE_TYPE = 0

        /** The lazy ad's initial in its compiled form (LambdaFactory 22). */
        @JvmStatic
        fun createCrossPromoAd() = CrossPromoAd(CrossPromoType.CROSS_NATIVE_AD)
    }
}
