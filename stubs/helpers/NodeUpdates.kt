// Stands in for Compose's inlined Updater.set of a layout node's composite key hash under the R8 name the compiled
// export dialog (app/export2) calls it by: setCompositeKeyHash hands on to s2.a_2.q, the compiled layouts' form of it.
package helpers

import f0.r_2

object NodeUpdates {
    fun setCompositeKeyHash(hash: Int, composer: r_2, value: Int, setter: Any?) = s2.a_2.q(hash, composer, value, setter)
}
