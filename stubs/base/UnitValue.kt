// Stands in for kotlin.Unit's instance (Unit.INSTANCE in bytecode) under the name base.UnitValue.
package base

object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit

    @JvmField
    val instance: Unit = Unit
}
