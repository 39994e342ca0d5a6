@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

// Stands in for the runtime's SlotWriter (R8 name f0.F0_2) and ComposerKt's removeData (f0.s_2.f).
package f0

import androidx.compose.runtime.composer.gapbuffer.SlotWriter

typealias F0_2 = SlotWriter

object s_2 {
    /** removeData: clears the slot at [index], which must hold [data] */
    fun f(writer: SlotWriter, index: Int, data: Any?) {
        check(data === writer.clear(index)) { "Slot table is out of sync" }
    }
}
