// Stands in for Kotlin's kotlin.coroutines.intrinsics.CoroutineSingletons under the name compiled suspend lambdas use (only COROUTINE_SUSPENDED is read).
package intrinsics;

public enum CoroutineSuspendMarker {
    COROUTINE_SUSPENDED
}
