// Stands in for R8's outlined helpers under the name support.ComposeSupport: updateKeyHash is the tail
// of Updater.set(Int) (s2.a_2.q); unexpectedItem is the error R8 throws where a list it proved empty
// has an element.
package support

import f0.r_2

object ComposeSupport {
    /** composer.updateRememberedValue(value); composer.apply(applied, setter) */
    @JvmStatic
    fun updateKeyHash(value: Int, composer: r_2, applied: Int, setter: Any?) = s2.a_2.q(value, composer, applied, setter)

    /** updateKeyHash, as BackgroundPanel calls it */
    @JvmStatic
    fun setKeyHash(value: Int, composer: r_2, applied: Int, setter: Any?) = updateKeyHash(value, composer, applied, setter)

    /** updateKeyHash, as ComposeContentLambda calls it */
    @JvmStatic
    fun updateCompositeKeyHash(value: Int, composer: r_2, applied: Int, setter: Any?) = updateKeyHash(value, composer, applied, setter)

    @JvmStatic
    fun unexpectedItem(iterator: Iterator<*>): Throwable = ClassCastException(iterator.next().toString())
}
