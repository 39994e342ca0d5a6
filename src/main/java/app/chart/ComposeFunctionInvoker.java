/*
 * Composable callback that takes a composer and a change value and forwards the stored icon
 * resource id and n0.b_2 content to a ComposeComponents method chosen by kind: RenderFadeIn for 0,
 * RenderFadeOut for 1, and AnimatedIcon for any other kind. The constructor's flags argument is
 * not stored.
 */
package app.chart;

import app.chart.ComposeComponents;

public final class ComposeFunctionInvoker implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final ComposeComponents renderer;
    public final int iconResId;
    public final n0.b_2 content;

    public ComposeFunctionInvoker(ComposeComponents renderer, int iconResId,
                          n0.b_2 content, int flags, int kind) {
        super();
        this.kind = kind;
        this.renderer = renderer;
        this.iconResId = iconResId;
        this.content = content;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.kind) {
            case 0: {
                // The incoming $changed is ignored; the same constant 49 goes through f0.b_2.y in
                // every branch.
                int changed = f0.b_2.y(49);
                this.renderer.RenderFadeIn(
                        this.iconResId,
                        this.content,
                        (f0.r_2) $composer,
                        changed);
                break;
            }

            case 1: {
                int changed = f0.b_2.y(49);
                this.renderer.RenderFadeOut(
                        this.iconResId,
                        this.content,
                        (f0.r_2) $composer,
                        changed);
                break;
            }

            // Any kind other than 0 or 1 renders AnimatedIcon.
            default: {
                int changed = f0.b_2.y(49);
                this.renderer.AnimatedIcon(
                        this.iconResId,
                        this.content,
                        (f0.r_2) $composer,
                        changed);
                break;
            }
        }
        return ua.y_2.a;
    }
}
