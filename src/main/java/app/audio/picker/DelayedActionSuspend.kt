/*
 * Runs as a one-shot coroutine body that hides the sheet and then tells the owner's state holder
 * that the sheet was dismissed. label drives the resume: 0 starts the hide and 1 means the hide
 * has finished. create builds a fresh copy for each invoke, so a run starts at 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ACCIDENTAL_OVERRIDE", "OPT_IN_USAGE_ERROR")

package app.audio.picker

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.coroutines.SuspendBlock as SuspendLambda
import kotlin.jvm.functions.Function2
import results.ResultKt
import app.coroutines.hide

class DelayedActionSuspend(
    val sheetState: SheetState,
    val owner: SoundSelectionSheet,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        DelayedActionSuspend(sheetState, owner, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as DelayedActionSuspend).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                label = 1
                // If hide suspends, the body returns here and is resumed at label 1, so
                // onDismissSheet runs only after the sheet is hidden.
                if (sheetState.hide(this) === suspended) return suspended
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        owner.stateHolder.onDismissSheet()
        return kotlin.Unit
    }
}
