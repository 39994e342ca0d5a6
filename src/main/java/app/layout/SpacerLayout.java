/*
 * Builds a spacer's Compose modifier and holds one ComposeComponents instance.
 * createSpacerModifier starts from the companion modifier, sizes it from a scaled 114, and layers
 * calls that share an f_2.a(8) rounded shape. It then draws a width-2 stroke in spacerColor and
 * ends with level-3 and level-6 spacing. Each constructor branch creates a fresh
 * ComposeComponents, and variant 2 also applies a text style to it.
 */
package app.layout;

import F.d_2;
import F.k;

import L.f_2;

import app.theme.Spacing;

import data.AppDefaults;

import androidx.compose.foundation.layout.c_2;

import app.canvas.AppStrings;
import app.chart.ComposeComponents;

import model.FontWeights;
import model.SpacerLevel;

import r0.o_2;
import androidx.compose.ui.Modifier;

import z.n_2;

public final class SpacerLayout {

    public final ComposeComponents engine;

    // Background, clip and border all use the same rounded shape.
    public static Modifier createSpacerModifier(long spacerWidth, long spacerColor) {
        // The 114 passes through AppDefaults.scaleDp, so the final width follows that scaling, not
        // the raw number.
        float width = AppDefaults.scaleDp(114f);
        o_2 companion = o_2.r;
        Modifier sized = c_2.m(companion, width);
        // Used only as the corner size for f_2.a below, not as padding.
        float horizontalPadding = 8;
        Modifier bordered =
                sized.d(
                        qb.r_2.f(
                                androidx.compose.foundation.a_2.b(companion, spacerWidth, f_2.a(horizontalPadding)),
                                f_2.a(horizontalPadding)));
        // stroke.a and stroke.b go to q4.b_2.b with the same rounded shape, so the border follows
        // the same corners.
        n_2 stroke = qb.c_2.a(spacerColor, 2);
        L.e_2 shape = f_2.a(horizontalPadding);
        return q4.b_2.b(bordered, stroke.a, stroke.b, shape)
                .d(Spacing.padding(SpacerLevel.SPACER_LEV_3, SpacerLevel.SPACER_LEV_6));
    }

    public SpacerLayout(int variant) {
        switch (variant) {
            case 1:
                engine = new ComposeComponents();
                return;
            case 2:
                {
                    d_2 preset = k.a;
                    // engine is assigned inside the expression so the styling call can use the new
                    // instance; since the field is final, every branch assigns it exactly once.
                    ComposeComponents components = engine = new ComposeComponents();
                    String label = AppStrings.LABEL;
                    FontWeights lg = FontWeights.lg;
                    ComposeComponents.applyTextStyle(components, label, AppDefaults.palette.textColor, lg, 24);
                    return;
                }
            case 3:
                engine = new ComposeComponents();
                return;
            case 4:
                engine = new ComposeComponents();
                return;
            default:
                engine = new ComposeComponents();
                return;
        }
    }
}
