// Stands in for R8's merged holder y0.o_2 of Compose graphics top-level members: `a` is
// RectangleShape, d(argb) is Color(argb) and h(x, y) is TransformOrigin(x, y), both as the packed
// long that compiled code passes for these value classes (what Java sees of them).
package y0;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.TransformOriginKt;

public final class o_2 {
    private o_2() {
    }

    /** RectangleShape */
    public static final Shape a = RectangleShapeKt.getRectangleShape();

    /** Color(argb), packed */
    public static long d(long argb) {
        return ColorKt.Color(argb);
    }

    /** TransformOrigin(pivotFractionX, pivotFractionY), packed */
    public static long h(float pivotFractionX, float pivotFractionY) {
        return TransformOriginKt.TransformOrigin(pivotFractionX, pivotFractionY);
    }

    /** RectF.toComposeRect() */
    public static androidx.compose.ui.geometry.Rect A(android.graphics.RectF rect) {
        return androidx.compose.ui.graphics.RectHelper_androidKt.toComposeRect(rect);
    }
}
