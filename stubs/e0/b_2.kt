// Stands in for R8's outlined ordinal of kotlin-reflect's AnnotatedCallableKind (e0.b_2.c), which the
// compiled-form code passes as its ordinal already: FUNCTION 0, PROPERTY 1, PROPERTY_GETTER 2,
// PROPERTY_SETTER 3.
package e0

object b_2 {
    @JvmStatic
    fun c(kind: Int): Int = kind
}
