// Stands in for Compose's InlineClassHelperKt (R8 name G.a_2): a is throwIllegalArgumentException.
package G

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
