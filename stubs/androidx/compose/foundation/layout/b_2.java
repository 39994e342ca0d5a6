// Stands in for androidx.compose.foundation.layout.BoxScopeInstance (R8 name
// androidx.compose.foundation.layout.b_2): `a` is the instance, a(modifier, alignment) its align.
// BoxScopeInstance is internal, which Java reaches and Kotlin does not.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** BoxScope.align */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
