// Stands in for kotlin.Unit's instance (Unit.INSTANCE in bytecode) under the name base.UnitValue.
package base

object UnitValue {
    @JvmField
    val INSTANCE: kotlin.Unit = kotlin.Unit

    @JvmField
    val instance: kotlin.Unit = kotlin.Unit
}
