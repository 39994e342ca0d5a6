/*
 * Exposes the titles of all Preset, Filter and Tag entries as string arrays in enum declaration
 * order, built once when the companion is first used.
 */
package videoeditor.category

import category.types.Filter
import category.types.Preset
import category.types.Tag

abstract class CategoryNames private constructor() {
    companion object {
        /**
         * Preset names
         * */
        val presetNames = Preset.entries.map { it.title }.toTypedArray()
        /**
         * Same array object as presetNames, not a copy, so writing to an element shows in both.
         */
        val presetNamesCopy = presetNames
        val filterNames = Filter.entries.map { it.title }.toTypedArray()
        val filterNamesCopy = filterNames
        val tagNames = Tag.entries.map { it.title }.toTypedArray()
    }
}
