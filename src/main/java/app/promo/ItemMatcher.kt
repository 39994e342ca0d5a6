package app.promo

import app.model2.FileConfigModel

/**
 * Matches config models by equal label; every kind gives the same result.
 */
class ItemMatcher(private val item: FileConfigModel, private val kind: Int) :
    (FileConfigModel) -> Boolean {
    override fun invoke(p1: FileConfigModel): Boolean {
        return when (kind) {
            0 -> p1.label == item.label
            else -> p1.label == item.label
        }
    }
}
