// Stands in for the unidentified flag D9.a_2.a() that AppUtils.B answers: not set.
package D9

object a_2 {
    @JvmStatic
    fun a(): Boolean = false
}
