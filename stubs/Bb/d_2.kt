// Stands in for the unidentified class Bb.d_2, which AppUtils takes (and ignores) in one constructor;
// kind 9 is also the enum member names computation of kotlin-reflect's
// DeserializedClassDescriptor.EnumEntryClassDescriptors (EditorContext kind 14, its copy, keeps the
// descriptor in job): it hands on to the descriptor's own enum entries, by reflection (private there).
package Bb

class d_2() : () -> Any? {
    private var owner: Any? = null

    constructor(owner: Any?, kind: Int) : this() {
        this.owner = owner
    }

    override fun invoke(): Any? {
        val descriptor = owner!!.javaClass.getMethod("getJob").invoke(owner)
        val entries = descriptor.javaClass.getDeclaredField("enumEntries").apply { isAccessible = true }.get(descriptor)
        return entries.javaClass.getDeclaredMethod("computeEnumMemberNames").apply { isAccessible = true }.invoke(entries)
    }
}
