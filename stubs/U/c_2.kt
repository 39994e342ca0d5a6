@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for foundation's isStylusHandwritingSupported (R8 name U.c_2.a), handing on to it.
package U

object c_2 {
    val a: Boolean get() = androidx.compose.foundation.text.handwriting.isStylusHandwritingSupported
}
