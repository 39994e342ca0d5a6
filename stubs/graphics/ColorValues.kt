// Stands in for Compose's colour-space table size (ColorSpaces: 17 predefined spaces) and its
// inline error helper (throwIllegalArgumentException) under the names WrapperHandler uses.
package graphics

object ColorValues {
    const val SPACE_COUNT: Int = 17
}

object InlineErrors {
    fun raise(message: String): Nothing = throw IllegalArgumentException(message)
}
