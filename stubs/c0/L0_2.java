// Stands in for androidx.compose.material3.TextFieldKt (R8 name c0.L0_2): a is TextField(String) in
// compiled form, its arguments value, onValueChange, modifier, readOnly, textStyle (null: the
// default), placeholder, leadingIcon, trailingIcon, keyboardOptions, keyboardActions, singleLine,
// maxLines, minLines (0: the default), interactionSource and colors.
package c0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.Modifier;
import f0.r_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class L0_2 {
    private L0_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, Object textStyle,
                         Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
                         KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
                         int maxLines, int minLines, MutableInteractionSource source, B0_2 colors, r_2 composer, int changed) {
        Material3Calls.textField(value, onValueChange, modifier, readOnly, placeholder, leadingIcon, trailingIcon,
            keyboardOptions, keyboardActions, singleLine, maxLines, minLines, source, colors, composer.composer, 0, 0);
    }
}
