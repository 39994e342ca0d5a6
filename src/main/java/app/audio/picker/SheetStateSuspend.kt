/*
 * Drives a Material3 bottom sheet to a target state as a coroutine body, with kind choosing the
 * move: 0 and 3 show, 2 and 4 hide, 5 expands, and every other kind, 1 included, partially
 * expands. The body finishes with Unit either at once or, if the sheet animation suspends, when it
 * resumes at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ACCIDENTAL_OVERRIDE", "OPT_IN_USAGE_ERROR")

package app.audio.picker

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.coroutines.SuspendBlock as SuspendLambda
import kotlin.jvm.functions.Function2
import results.ResultKt
import app.coroutines.show
import app.coroutines.hide
import app.coroutines.expand
import app.coroutines.partialExpand

class SheetStateSuspend(
    val sheetState: SheetState,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        SheetStateSuspend(sheetState, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<Any?>) as SheetStateSuspend).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // label is set before the sheet call so a suspended animation resumes into the
                // label 1 branch, which only checks the result for failure.
                label = 1
                // each kind moves the sheet to a different state
                val outcome = when (kind) {
                    0, 3 -> sheetState.show(this)
                    2, 4 -> sheetState.hide(this)
                    5 -> sheetState.expand(this)
                    else -> sheetState.partialExpand(this)
                }
                if (outcome === suspended) return suspended
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
