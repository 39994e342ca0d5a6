package items

import model.PrimaryItem
import model.SecondaryItem

/** A list's primary and secondary item rows (app.denoise.ComposeLambda kinds 28, 29): no caller tells what they show, so they draw nothing (rule 3). */
@Suppress("UNUSED_PARAMETER")
class ItemViews {
    fun PrimaryItemView(item: PrimaryItem, composer: f0.r_2, changed: Int) = Unit
    fun SecondaryItemView(item: SecondaryItem, composer: f0.r_2, changed: Int) = Unit
}
