// Stands in for the class R8 named M.l_2 (in Compose foundation text's package M; which class is not told): a is the static
// field LambdaFactory 17 reads only so that the class is initialised before the merged lambda runs (R8's class-init read).
package M

object l_2 {
    @JvmField
    val a: Any? = null
}
