// Stands in for the outlined tail of Updater.set(Int) (s2.a_2.q) under the name app.keys.KeyHashUpdater.
package app.keys

import f0.r_2

object KeyHashUpdater {
    @JvmStatic
    fun update(value: Int, composer: r_2, applied: Int, setter: Any?) = s2.a_2.q(value, composer, applied, setter)
}
