// Shrunk name of Decompose's StackNavigation.Event (the transformer of the stack and its completion
// callback), as TaggedWrapper kind 15 (DefaultStackNavigation) queues it.
package N3

import com.arkivanov.decompose.router.stack.StackNavigation

@Suppress("UNCHECKED_CAST")
fun d_2(transformer: Function1<Any?, Any?>, onComplete: Function2<Any?, Any?, Any?>): StackNavigation.Event<Any> =
    StackNavigation.Event<Any>(
        transformer as (List<Any>) -> List<Any>,
        { new, old -> onComplete(new, old) }
    )
