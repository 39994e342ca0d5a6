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

    public static Object f(f0.r_2 composer) {
        Object source = new D.k();
        composer.h0(source);
        return source;
    }
}
