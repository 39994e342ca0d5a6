/*
 * Reports whether any cross-promo product is available to show.
 */
package org.draranor.cross_promo.helpers

import android.content.Context

object CrossPref {
    fun hasCrossAdToShow(context: Context): Boolean {
        return CrossPromoManager.hasAdToShow(context)
    }
}
