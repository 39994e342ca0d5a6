// Stands in for R8's merged holder kotlin.jvm.internal.l_2: v(drawContext, size) is the end of Compose's
// withTransform (the canvas restored, the draw context's size set back), handed on to A0.DrawContexts;
// f(composer) is the first-composition branch of remember { MutableInteractionSource() }.
package kotlin.jvm.internal;

import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class l_2 {
    private l_2() {
    }

    public static void v(DrawContext drawContext, long previousSize) {
        A0.DrawContexts.restore(drawContext, previousSize);
    }

    // kotlin.* stays outside Robolectric's sandbox, so the composer and D.k are reached through the
    // composer's own class loader (a direct reference would load a second f0.r_2 there).
    public static Object f(Object composer) {
        try {
            Object source = Class.forName("D.k", true, composer.getClass().getClassLoader()).getConstructor().newInstance();
            composer.getClass().getMethod("h0", Object.class).invoke(composer, source);
            return source;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
