/*
 * Base for continuations whose completion, if present, must already run in the ya.i_2.r context;
 * the constructor throws otherwise, and getContext always reports that same context.
 */
package Aa;

public abstract class h_2 extends a_2 {

    public h_2(ya.c_2 completion) {
        super(completion);
        if (completion != null && completion.getContext() != ya.i_2.r) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final ya.h_2 getContext() {
        return ya.i_2.r;
    }
}
