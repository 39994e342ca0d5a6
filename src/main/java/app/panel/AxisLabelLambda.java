/*
 * Composable content callbacks that draw a localized caption for one of four TextStyleToolbar
 * controls, chosen by $r8$classId. Each case reads the toolbar's components and itemFactory. It
 * builds the text with AnnotationLoader.localizedText from an AppStrings key and an English
 * fallback, then passes that text to LabelText with the factory's descriptorResolver. When the
 * composer's N check returns false, Q is called instead of LabelText. Every path returns y_2.a.
 */
package app.panel;

import app.canvas.AppStrings;
import app.chart.ComposeComponents;
import app.editor.ui.AnnotationLoader;
import app.model2.RowAttributeModel;
import editor.textstyle.TextStyleToolbar;

import f0.r_2;

import ua.y_2;

public final class AxisLabelLambda implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final TextStyleToolbar toolbar;

    public AxisLabelLambda(TextStyleToolbar textStyleToolbar, int classId) {
        this.$r8$classId = classId;
        this.toolbar = textStyleToolbar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0, 1 and 2 give the Y axis, X axis and Blur captions, and any other id gives
        // Opacity.
        switch (this.$r8$classId) {
            case 0:
                r_2 composer = (r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // N gets the low bit of the second argument and whether its low two bits differ
                // from 2. For 2 it gets 0 and false, for 3 it gets 1 and true, and for 0 it gets 0
                // and true.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    TextStyleToolbar textStyleToolbar = this.toolbar;
                    ComposeComponents composeComponents = textStyleToolbar.components;
                    AnnotationLoader itemFactory = textStyleToolbar.itemFactory;
                    // getClass throws NullPointerException if itemFactory is null, before
                    // localizedText is called.
                    itemFactory.getClass();
                    // The cast throws ClassCastException if descriptorResolver holds another type.
                    // The null argument and the trailing 0 and 4 are the same in all four cases.
                    composeComponents.LabelText(AnnotationLoader.localizedText(AppStrings.yAxis, "Y axis"), (RowAttributeModel) itemFactory.descriptorResolver, null, composer, 0, 4);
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
                    itemFactory2.getClass();
                    // Same steps as case 0, with the xAxis key and the "X axis" fallback.
                    composeComponents2.LabelText(AnnotationLoader.localizedText(AppStrings.xAxis, "X axis"), (RowAttributeModel) itemFactory2.descriptorResolver, null, composer2, 0, 4);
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
                    itemFactory3.getClass();
                    // Same steps as case 0, with the blur key and the "Blur" fallback.
                    composeComponents3.LabelText(AnnotationLoader.localizedText(AppStrings.blur, "Blur"), (RowAttributeModel) itemFactory3.descriptorResolver, null, composer3, 0, 4);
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
                    itemFactory4.getClass();
                    // Reached for any id other than 0 to 2, so out-of-range ids show the Opacity
                    // caption.
                    composeComponents4.LabelText(AnnotationLoader.localizedText(AppStrings.opacity, "Opacity"), (RowAttributeModel) itemFactory4.descriptorResolver, null, composer4, 0, 4);
                } else {
                    composer4.Q();
                }
                return y_2.a;
        }
    }
}
