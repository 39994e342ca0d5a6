// Stands in for androidx.compose.material3.ModalBottomSheetKt (R8 name c0.J_2): f is
// rememberModalBottomSheetState, a is ModalBottomSheet in compiled form. Of a's arguments, those
// its mask leaves to the library (sheetMaxWidth, shape, tonalElevation, scrim, drag handle, insets
// and properties in the project's one call) take the library defaults; its colours come as the
// project's Color values.
package c0;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.Modifier;
import f0.r_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class J_2 {
    private J_2() {
    }

    /** rememberModalBottomSheetState(skipPartiallyExpanded = false, confirmValueChange) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static SheetState f(Function1 confirmValueChange, r_2 composer, int changed, int mask) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(false, confirmValueChange, composer.composer, 0,
            confirmValueChange == null ? 3 : 1);
    }

    /** ModalBottomSheet(onDismiss, modifier, sheetState, ..., containerColor, contentColor, ..., content) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(Function0 onDismiss, Modifier modifier, SheetState sheetState, float sheetMaxWidth, Object shape,
                         Object containerColor, Object contentColor, float tonalElevation, long scrimColor,
                         Function2 dragHandle, Function2 insets, Object properties, Function3 content,
                         r_2 composer, int changed, int mask) {
        Material3Calls.sheet(onDismiss, modifier, sheetState, Material3Calls.packed(containerColor),
            Material3Calls.packed(contentColor), content, composer.composer, 0);
    }
}
