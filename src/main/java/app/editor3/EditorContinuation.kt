/*
 * Holds the suspended state of EditorViewModel.accumulateFileDurations between resumptions and
 * keeps its loop locals in the fields below.
 */
package app.editor3

import app.coroutines.ContinuationBase
import app.model2.FileConfigModel
import java.util.Iterator
import kotlin.jvm.internal.Ref

class EditorContinuation(
    val editor: EditorViewModel,
    completion: ContinuationBase
) : ContinuationBase(completion) {

    var ref: Ref.LongRef? = null
    var iterator: Iterator<*>? = null
    var track: FileConfigModel? = null
    var index: Int = 0
    var result: Any? = null
    var labelBits: Int = 0

    /**
     * Stores the resumed value, sets the flag and calls the function again, which restores its
     * locals from these fields.
     */
    override fun invokeSuspend(accumulator: Any?): Any? {
        this.result = accumulator
        // Flag the continuation as resumed before re-entering the suspend function
        this.labelBits = this.labelBits or 0x80000000.toInt()
        return EditorViewModel.accumulateFileDurations(editor, null, this)
    }
}
