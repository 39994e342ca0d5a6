/*
 * For the item at the given index, reads a ColorModel or GradientModel from items and compares its
 * id with the id of the captured selected object. It then passes the item, the match result and a
 * click callback to listState.showColorSwatch or showGradientSwatch. The click callback is a
 * SwitchedLambda of kind 2 for colors or kind 3 for gradients, holding onSelect and the item. The
 * change-mask steps match those in LazyItemContent.
 */
package app.chart;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.model2.ColorModel;
import app.model2.GradientModel;
import app.ui.SwitchedLambda;
import java.util.List;

// Lazy list item content for selectable colors (kind 0) or gradients (kind 1).
// An item is shown as selected when its id matches the current selection,
// and a click is passed to the callback.
public final class SelectableItemContent implements Ia.p_2 {

    public final int kind;
    public final List items;
    public final ComposeComponents listState;
    /**
     * selected must be the same model type as the items for this kind, because invoke casts it to
     * ColorModel or GradientModel; a null here throws on getId.
     */
    public final Object selected;
    public final kotlin.jvm.functions.Function1 onSelect;

    public SelectableItemContent(List items, ComposeComponents listState,
                                Object selected, kotlin.jvm.functions.Function1 onSelect, int kind) {
        this.kind = kind;
        this.items = items;
        this.listState = listState;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object f(Object $this$items, Object index, Object $composer, Object $changed) {
        switch (this.kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) $this$items;
                int idx = ((Number) index).intValue();
                f0.r_2 composer = (f0.r_2) $composer;
                int changed = ((Number) $changed).intValue();
                int changeMask = changed;
                // With changed 2, (2 & 6) is not 0, so the scope check is skipped. The mask then
                // takes 32 or 16 from composer.d for the index.
                if ((changed & 6) == 0) {
                    changeMask |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((changeMask & 48) == 0) {
                    changeMask |= composer.d(idx) ? 32 : 16;
                }
                // Drawing happens only when composer.N returns true; a mask of 2 | 16 | 128 = 146
                // makes its second argument false.
                if (composer.N(changeMask & 1, (changeMask & 147) != 146)) {
                    ColorModel color = (ColorModel) this.items.get(idx);
                    composer.W(1971301924);
                    // Selection compares ids, not object identity, so every item whose id equals
                    // the selected one is marked, including duplicates.
                    boolean isSelected = ((ColorModel) this.selected).getId() == color.getId();
                    // Both checks always run because of |; if either one reports true, a new
                    // SwitchedLambda is built.
                    boolean invalid = composer.f(this.onSelect) | composer.h(color);
                    Object onClickObj = composer.K();
                    if (invalid || onClickObj == f0.m_2.a) {
                        // SwitchedLambda kind 2 is used for colors here and kind 3 for gradients
                        // below. The object goes to composer.h0 and then serves as the swatch's
                        // Function0.
                        onClickObj = new SwitchedLambda(2, this.onSelect, color);
                        composer.h0(onClickObj);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) onClickObj;
                    this.listState.showColorSwatch(
                            color, isSelected, onClick, composer, 8);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return ua.y_2.a;
            }

            default: {
                LazyItemScope lazyItemScope = (LazyItemScope) $this$items;
                int idx = ((Number) index).intValue();
                f0.r_2 composer = (f0.r_2) $composer;
                int changed = ((Number) $changed).intValue();
                int changeMask = changed;
                if ((changed & 6) == 0) {
                    changeMask |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((changeMask & 48) == 0) {
                    changeMask |= composer.d(idx) ? 32 : 16;
                }
                if (composer.N(changeMask & 1, (changeMask & 147) != 146)) {
                    GradientModel gradient = (GradientModel) this.items.get(idx);
                    composer.W(548670845);
                    // The same id rule applies to gradients, and here selected must be a
                    // GradientModel.
                    boolean isSelected = ((GradientModel) this.selected).getId() == gradient.getId();
                    boolean invalid = composer.f(this.onSelect) | composer.h(gradient);
                    Object onClickObj = composer.K();
                    if (invalid || onClickObj == f0.m_2.a) {
                        onClickObj = new SwitchedLambda(3, this.onSelect, gradient);
                        composer.h0(onClickObj);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) onClickObj;
                    GradientModel.Companion gradientCard = GradientModel.Companion;
                    this.listState.showGradientSwatch(
                            gradient, isSelected, onClick, composer, 8
                    );
                    // composer.p(false) closes the drawn branch opened by composer.W(548670845);
                    // the other branch calls only composer.Q.
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return ua.y_2.a;
            }
        }
    }
}
