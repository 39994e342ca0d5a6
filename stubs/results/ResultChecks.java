// Stands in for kotlin.ResultKt under the plain name results.ResultChecks: checkFailure(result) is
// throwOnFailure (@PublishedApi internal: Java reaches it).
package results;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {
    }

    /** throwOnFailure(result) */
    public static void checkFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
