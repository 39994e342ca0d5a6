// Stands in for R8's merged lambda class A.j as AppUtils' clickable modifier builds it (kind 27): it calls the click handler.
package A

class j(@JvmField val kind: Int, private val onClick: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = onClick()
}
