// Stands in for kotlin.Unit (R8 name ua.y_2): `a` is the Unit instance.
package ua

object y_2 {
    @JvmField
    val a: Unit = Unit
}
