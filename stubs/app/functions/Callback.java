// Stands in for kotlin.jvm.functions.Function0 under the name app.functions.Callback (app.editor3.ModelGetter implements it).
package app.functions;

public interface Callback extends kotlin.jvm.functions.Function0<Object> {
}
