// Stands in for R8's merged library class B3.A_2 (unidentified; EditorContext builds it as AlertDialog.Builder): only the (kind, tag) constructor that TaggedWrapper kind 10 calls.
package B3

class A_2(@JvmField val kind: Int, tag: Byte)
