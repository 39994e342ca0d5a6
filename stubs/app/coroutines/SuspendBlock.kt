// Stands in for Kotlin's internal kotlin.coroutines.jvm.internal.SuspendLambda in the form compiled suspend lambdas written as Kotlin source use (create and invokeSuspend on plain values).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "INAPPLICABLE_JVM_NAME")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda's base in the form the compiled ones written as Kotlin source take: create and
 * invokeSuspend on plain values. Their files suppress ACCIDENTAL_OVERRIDE, so their two methods are
 * the JVM methods SuspendLambda calls, as in compiled code; the two here only hand on.
 */
abstract class SuspendBlock(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    /** The lambda's body, on the raw resumed value (a failure included, as compiled code has it). */
    @JvmName("invokeSuspendRaw")
    abstract fun invokeSuspend(result: Any?): Any?

    @JvmName("createRaw")
    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.value)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(value, completion as Continuation<Any?>) as Continuation<Unit>
}
