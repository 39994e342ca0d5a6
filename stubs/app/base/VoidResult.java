// Stands in for kotlin.Unit's instance under the name app.base.VoidResult (VALUE), as app.editor3's Java lambdas return it.
package app.base;

public final class VoidResult {
    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
