// Stands in for kotlin.jvm.functions.Function2 under the name functions.Function2, as the Java
// lambdas of WatermarkPanel (lambdas.ParamForwarder) implement it.
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
