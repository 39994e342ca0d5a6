// Stands in for the class R8 named T.g_2 (which class is not told): a is the static field LambdaFactory 23 reads only so that
// the class is initialised before the merged lambda runs (R8's class-init read).
package T

object g_2 {
    @JvmField
    val a: Any? = null
}
