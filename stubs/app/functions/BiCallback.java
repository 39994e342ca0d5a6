// Stands in for kotlin.jvm.functions.Function2 under the name app.functions.BiCallback (app.editor3's StepDispatcher, ParamDispatcher...).
package app.functions;

public interface BiCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
