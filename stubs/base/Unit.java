// Stands in for kotlin.Unit's instance under the name base.Unit (Unit.INSTANCE), as the Java lambdas of
// WatermarkPanel (lambdas.ParamForwarder) return it.
package base;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
