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

/** The compiled wrapper of a match as a java Predicate (removeIf), [kind] 0. */
fun ItemMatcher(kind: Int, match: (FileConfigModel) -> Boolean): java.util.function.Predicate<FileConfigModel> =
    java.util.function.Predicate { match(it) }
