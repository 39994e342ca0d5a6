// Stands in for the apply observer R8 merged as B.F0_2 (kind 25): Recomposer.recompositionRunner's
// snapshot apply observer, handing on to the library's own body (a private static of its runner).
package B

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot

class F0_2(val recomposer: Recomposer, val kind: Int) : (Set<Any>, Snapshot) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: Snapshot) {
        Class.forName("${Recomposer::class.java.name}\$recompositionRunner\$2")
            .getDeclaredMethod("invokeSuspend\$lambda\$0", Recomposer::class.java, Set::class.java, Snapshot::class.java)
            .apply { isAccessible = true }.invoke(null, recomposer, changed, snapshot)
    }
}
