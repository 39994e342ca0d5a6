// Stands in for Kotlin's kotlin.ResultKt under the name compiled suspend lambdas use: checkResult is throwOnFailure, which Kotlin-source ones name.
package results;

public final class ResultKt {
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
