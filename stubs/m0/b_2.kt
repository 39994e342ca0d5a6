@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for kotlinx.collections.immutable's EndOfChain marker (internal, carried by Compose's runtime) under its shrunk name m0.b_2.a.
package m0

object b_2 {
    val a: Any get() = androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain
}
