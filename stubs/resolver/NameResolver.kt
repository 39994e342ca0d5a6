// Stands in for kotlin-reflect's NameResolver (getString, getQualifiedClassName, isLocalClassName)
// under the member names MediaPickerComponent kind 7 implements.
package resolver

interface NameResolver {
    fun getString(index: Int): String
    fun getQualifiedName(index: Int): String
    fun readFlag(index: Int): Boolean
}
