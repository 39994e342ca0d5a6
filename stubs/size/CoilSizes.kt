// Stands in for Coil's coil.size types (Size, Scale, Dimension.Undefined as Dimension.undefined)
// under the names MediaPickerComponent uses.
package size

typealias Size = coil.size.Size
typealias Scale = coil.size.Scale

object Dimension {
    val undefined: coil.size.Dimension get() = coil.size.Dimension.Undefined
}
