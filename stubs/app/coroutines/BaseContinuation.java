// Stands in for Kotlin's ContinuationImpl (the base of compiler-made continuations) under R8's name app.coroutines.BaseContinuation.
package app.coroutines;

public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
