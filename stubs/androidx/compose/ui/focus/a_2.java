// Stands in for androidx.compose.ui.focus.FocusRequesterModifierKt (R8 name a_2 in the same
// package): a(modifier, requester) is modifier.focusRequester(requester).
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {
    }

    public static Modifier a(Modifier modifier, FocusRequester requester) {
        return FocusRequesterModifierKt.focusRequester(modifier, requester);
    }
}
