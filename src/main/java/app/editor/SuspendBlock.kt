package app.editor

import kotlinx.coroutines.CoroutineScope

/** EditorSuspendLambda's two-argument form (a block and its completion), as EditorActionLambda kind 22 launches it: the block, run in the launched coroutine. */
@Suppress("UNUSED_PARAMETER")
fun EditorSuspendLambda(block: suspend () -> Unit, completion: Any?): suspend CoroutineScope.() -> Unit = { block() }
