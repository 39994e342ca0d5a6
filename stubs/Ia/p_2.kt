// Stands in for kotlin.jvm.functions.Function4 (R8 name Ia.p_2), whose invoke the compiled-form code
// implements under the name `f`; invoke hands on to f.
package Ia

interface p_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = f(p1, p2, p3, p4)
}
