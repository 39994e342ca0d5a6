// Stands in for the outlined tail of Updater.set(Int) (s2.a_2.q) under the names
// composition.CompositionHelpers.applyKeyHash (MediaPickerComponent) and app.keys.KeyHashUpdater.update
// (MediaPickerScreen).
package composition

import f0.r_2

object CompositionHelpers {
    @JvmStatic
    fun applyKeyHash(value: Int, composer: r_2, applied: Int, setter: Any?) = s2.a_2.q(value, composer, applied, setter)
}
