// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl (R8 name n0.b_2), built as
// n0.b_2(key, block, tracked). It hands everything on to the runtime's own ComposableLambda; the
// block (compiled-form code that casts its composer argument to f0.r_2) is called with the adapter.
package n0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import f0.r_2

open class b_2 private constructor(val lambda: ComposableLambda) : ComposableLambda by lambda, composables.ComposableLambda {

    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, wrap(block)))

    /** invoke(composer, changed) from compiled-form code, which holds the adapter */
    fun invoke(composer: r_2, changed: Int): Any? = lambda.invoke(composer.composer, changed)

    /** invoke(p1, p2, p3, composer, changed), as ComposeUpdateLambda kind 7 (lambdas.ComposableLambda) calls it */
    fun call(p1: Any?, p2: Any?, p3: Any?, composer: r_2, changed: Int): Any? = lambda.invoke(p1, p2, p3, composer.composer, changed)

    /** invoke(p1, composer, changed), as lambdas.ComposeUpdateScope kind 1 (composables.ComposableLambda) calls it */
    override fun call(p1: Any?, composer: r_2, changed: Int): Any? = lambda.invoke(p1, composer.composer, changed)

    override fun equals(other: Any?): Boolean = other is b_2 && other.lambda == lambda

    override fun hashCode(): Int = lambda.hashCode()

    /** Hands the block a f0.r_2 where the runtime passes its Composer (the argument before `changed`). */
    @Suppress("UNCHECKED_CAST")
    private data class Block2(val block: Function2<Any?, Any?, Any?>) : (Composer, Int) -> Any? {
        override fun invoke(c: Composer, changed: Int): Any? = block.invoke(r_2.of(c), changed)
    }

    private data class Block3(val block: Function3<Any?, Any?, Any?, Any?>) : (Any?, Composer, Int) -> Any? {
        override fun invoke(p1: Any?, c: Composer, changed: Int): Any? = block.invoke(p1, r_2.of(c), changed)
    }

    private data class Block4(val block: Function4<Any?, Any?, Any?, Any?, Any?>) : (Any?, Any?, Composer, Int) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? = block.invoke(p1, p2, r_2.of(c), changed)
    }

    private data class Block5(val block: Function5<Any?, Any?, Any?, Any?, Any?, Any?>) : (Any?, Any?, Any?, Composer, Int) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int): Any? =
            block.invoke(p1, p2, p3, r_2.of(c), changed)
    }

    companion object {
        /** The compiled-form block as the runtime calls it. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun wrap(block: Any): Any = when (block) {
            is Function5<*, *, *, *, *, *> -> Block5(block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)
            is Function4<*, *, *, *, *> -> Block4(block as Function4<Any?, Any?, Any?, Any?, Any?>)
            is Function3<*, *, *, *> -> Block3(block as Function3<Any?, Any?, Any?, Any?>)
            is Function2<*, *, *> -> Block2(block as Function2<Any?, Any?, Any?>)
            else -> block
        }

        /** The adapter over a lambda the runtime made (rememberComposableLambda). */
        @JvmStatic
        fun of(lambda: ComposableLambda): b_2 = lambda as? b_2 ?: b_2(lambda)
    }
}
