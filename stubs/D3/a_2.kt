// Stands in for Decompose's Child.Created (R8 name D3.a_2): the compiled router reads its configuration as c.
package D3

import com.arkivanov.decompose.Child

class a_2<C : Any, T : Any>(@JvmField val created: Child.Created<C, T>) {
    /** configuration */
    val c: C get() = created.configuration
}
