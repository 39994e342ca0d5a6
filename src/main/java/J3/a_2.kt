package J3

import app.core2.EditorContext
import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Kind 11's lifecycle callbacks (its copy of Decompose's ChildrenNavigator): as the parent lifecycle
 * is destroyed, the held entries are released from last to first (back handler stopped, lifecycle
 * destroyed), as its constructor does when the lifecycle is already destroyed.
 */
class a_2(private val owner: EditorContext) : Lifecycle.Callbacks {
    override fun onDestroy() {
        val entries = owner.scope as ArrayList<*>
        for (entry in entries.asReversed()) {
            if (entry is M3.a_2) {
                entry.f.e()
                a.a_2.s(entry.c)
            }
        }
    }
}
