// Stands in for androidx.compose.ui.ComposedModifierKt (R8 name r0.a_2): c(composer, modifier) is
// materializeModifier, which the compiled-form layouts call before setting a node's modifier
// (@PublishedApi internal: Java reaches it, Kotlin does not). R8 merged AbsoluteAlignment's fields into
// it, lettered in their order: c is CenterLeft, g is Left.
package r0;

import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import f0.r_2;

public final class a_2 {
    private a_2() {
    }

    /** AbsoluteAlignment.TopRight (WatermarkPanel's pro badge) */
    public static final Alignment b = AbsoluteAlignment.INSTANCE.getTopRight();

    /** AbsoluteAlignment.CenterLeft */
    public static final Alignment c = AbsoluteAlignment.INSTANCE.getCenterLeft();

    /** AbsoluteAlignment.Left */
    public static final Alignment.Horizontal g = AbsoluteAlignment.INSTANCE.getLeft();

    /** materializeModifier(composer, modifier) */
    public static Modifier c(r_2 composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer.composer, modifier);
    }
}
