/*
 * Composable callbacks that show a slider's current numeric value as text, read from the
 * MutableState captured at construction. Unless the composer's N check returns false, each case
 * reads the state as a Number and truncates its float value to int. It wraps the digits with
 * AnnotationLoader.rawText and passes them to ValueText with the item factory's cache cast to
 * RowAttributeModel. If the check fails, it calls Q instead. The four cases run identical code, so
 * the output depends on the state, not on the id.
 */
package app.panel;

import app.chart.ComposeComponents;
import app.editor.ui.AnnotationLoader;
import app.model2.RowAttributeModel;
import editor.textstyle.TextStyleToolbar;

import androidx.compose.runtime.MutableState;
import f0.r_2;

import ua.y_2;

public final class ValueTextLambda implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final TextStyleToolbar toolbar;
    public final MutableState valueState;

    public ValueTextLambda(TextStyleToolbar textStyleToolbar, MutableState z, int classId) {
        this.$r8$classId = classId;
        this.toolbar = textStyleToolbar;
        this.valueState = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0, 1, 2 and the default take the same steps, and each returns y_2.a.
        switch (this.$r8$classId) {
            case 0:
                r_2 composer = (r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // N gets intValue & 1 and whether the low two bits differ from 2. intValue 2 gives
                // 0 and false, and 1 gives 1 and true.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    TextStyleToolbar textStyleToolbar = this.toolbar;
                    ComposeComponents composeComponents = textStyleToolbar.components;
                    AnnotationLoader itemFactory = textStyleToolbar.itemFactory;
                    // The int cast truncates toward zero, so 42.9f gives "42", -3.7f gives "-3"
                    // and NaN gives "0". Values beyond int range clamp to Integer.MAX_VALUE or
                    // MIN_VALUE. A non-Number state value throws ClassCastException.
                    String valueOf = String.valueOf((int) ((Number) this.valueState.getValue()).floatValue());
                    // getClass throws NullPointerException when itemFactory is null, before
                    // rawText runs.
                    itemFactory.getClass();
                    // Here cache, not descriptorResolver as in the caption lambdas, supplies the
                    // RowAttributeModel. The cast throws if cache holds another type.
                    composeComponents.ValueText(AnnotationLoader.rawText(valueOf), (RowAttributeModel) itemFactory.cache, composer, 0);
                } else {
                    composer.Q();
                }
                return y_2.a;
            case 1:
                r_2 composer2 = (r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TextStyleToolbar textStyleToolbar2 = this.toolbar;
                    ComposeComponents composeComponents2 = textStyleToolbar2.components;
                    AnnotationLoader itemFactory2 = textStyleToolbar2.itemFactory;
                    // Same truncation as case 0: a state of 12.5f shows "12".
                    String valueOf2 = String.valueOf((int) ((Number) this.valueState.getValue()).floatValue());
                    itemFactory2.getClass();
                    composeComponents2.ValueText(AnnotationLoader.rawText(valueOf2), (RowAttributeModel) itemFactory2.cache, composer2, 0);
                } else {
                    composer2.Q();
                }
                return y_2.a;
            case 2:
                r_2 composer3 = (r_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                    TextStyleToolbar textStyleToolbar3 = this.toolbar;
                    ComposeComponents composeComponents3 = textStyleToolbar3.components;
                    AnnotationLoader itemFactory3 = textStyleToolbar3.itemFactory;
                    // Same truncation as case 0: a state of 0.99f shows "0".
                    String valueOf3 = String.valueOf((int) ((Number) this.valueState.getValue()).floatValue());
                    itemFactory3.getClass();
                    composeComponents3.ValueText(AnnotationLoader.rawText(valueOf3), (RowAttributeModel) itemFactory3.cache, composer3, 0);
                } else {
                    composer3.Q();
                }
                return y_2.a;
            default:
                r_2 composer4 = (r_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.N(intValue4 & 1, (intValue4 & 3) != 2)) {
                    TextStyleToolbar textStyleToolbar4 = this.toolbar;
                    ComposeComponents composeComponents4 = textStyleToolbar4.components;
                    AnnotationLoader itemFactory4 = textStyleToolbar4.itemFactory;
                    // The default case serves any id outside 0 to 2 with the same value text.
                    String valueOf4 = String.valueOf((int) ((Number) this.valueState.getValue()).floatValue());
                    itemFactory4.getClass();
                    composeComponents4.ValueText(AnnotationLoader.rawText(valueOf4), (RowAttributeModel) itemFactory4.cache, composer4, 0);
                } else {
                    composer4.Q();
                }
                return y_2.a;
        }
    }
}
