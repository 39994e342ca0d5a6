@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

// Stands in for ktor's AsciiCharTree.Node (R8 name V9.a_2): d = its child array by character, b =
// the exact matches that end at it. AsciiCharTree is internal to ktor.
package V9

import io.ktor.http.cio.internals.AsciiCharTree

typealias a_2 = AsciiCharTree.Node<Any?>

val AsciiCharTree.Node<Any?>.d: Array<AsciiCharTree.Node<Any?>?> get() = array

val AsciiCharTree.Node<Any?>.b: List<Any?> get() = exact
