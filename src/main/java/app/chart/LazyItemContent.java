/*
 * Per-index item content for a lazy list of FilterAction rows. For the item at the given index, it
 * decides whether the row counts as active, asks renderer to build an IconTextAttribute row, and
 * reuses or creates an ItemClickAction. listState then shows an attribute card, with the item's
 * checked flag as its selection. Kinds 0 and 1 follow the same path and differ only in the active
 * rule and in which ItemClickAction constructor they use. Because of that pairing, a row's click
 * gating always matches its displayed state.
 */
package app.chart;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.filter.FilterAction;
import app.chart.ComposeComponents;
import attribute.IconTextAttribute;
import java.util.List;
import model.FontWeights;

// Lazy list item content for FilterAction rows. The row is enabled when the item
// is active or selectable (kind 0), or when it is both (kind 1).
public final class LazyItemContent implements Ia.p_2 {

    /**
     * Kind 0 uses the either-flag rule; any other kind takes the default branch with the
     * both-flags rule.
     */
    public final int kind;
    public final List items;
    public final ComposeComponents listState;
    /**
     * renderer builds the row attributes and listState draws the card. Both are ComposeComponents,
     * but each is used for a different call.
     */
    public final ComposeComponents renderer;
    public final boolean selectable;
    public final FontWeights popupState;
    public final kotlin.jvm.functions.Function1 onAction;

    public LazyItemContent(List items, ComposeComponents listState,
                     ComposeComponents renderer, boolean selectable,
                     FontWeights popupState, kotlin.jvm.functions.Function1 onAction, int kind) {
        this.kind = kind;
        this.items = items;
        this.listState = listState;
        this.renderer = renderer;
        this.selectable = selectable;
        this.popupState = popupState;
        this.onAction = onAction;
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
                // The bits worth 2 and 4 describe the scope argument. They are filled from
                // composer.f only when the caller left both clear; with changed 0 and composer.f
                // true, the mask gains 4.
                if ((changed & 6) == 0) {
                    changeMask |= composer.f(lazyItemScope) ? 4 : 2;
                }
                // The bits worth 16 and 32 do the same for the index via composer.d; changed 0
                // with composer.f true and composer.d false gives 4 | 16 = 20.
                if ((changeMask & 48) == 0) {
                    changeMask |= composer.d(idx) ? 32 : 16;
                }
                // 20 & 147 is 16, not 146, so the second argument is true. Only the value 146
                // (bits 2, 16 and 128 set, bit 1 clear) makes it false. When composer.N returns
                // false, composer.Q runs instead of drawing.
                if (composer.N(changeMask & 1, (changeMask & 147) != 146)) {
                    // index must be inside items, or List.get throws.
                    app.filter.FilterAction coordinate = (app.filter.FilterAction) this.items.get(idx);
                    composer.W(2056140675);

                    boolean isActive = coordinate.active;
                    // The if/else reduces to active || selectable: an inactive item still shows as
                    // active when selectable is true.
                    if (!isActive && !this.selectable) {
                        isActive = false;
                    } else {
                        isActive = true;
                    }

                    FontWeights currentPopupState = this.popupState;
                    IconTextAttribute row = renderer.buildItemRowWithSize(
                            coordinate, isActive, currentPopupState);
                    boolean isSelected = coordinate.checked;

                    // The non-short-circuit | runs all three checks even after one of them returns
                    // true.
                    boolean invalid = composer.h(coordinate) | composer.g(this.selectable)
                            | composer.f(this.onAction);
                    Object onClickObj = composer.K();
                    // A new ItemClickAction is built and handed to composer.h0 when any check
                    // reports true or composer.K returns f0.m_2.a; otherwise the earlier object is
                    // reused. The (item, boolean, callback) constructor gives the same either-flag
                    // rule as the row above.
                    if (invalid || onClickObj == f0.m_2.a) {
                        onClickObj = new ItemClickAction(coordinate, this.selectable, this.onAction);
                        composer.h0(onClickObj);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) onClickObj;
                    // The checked flag sets the card's selection, independently of the active
                    // state; false, null, 8 and 10 are fixed arguments.
                    this.listState.showAttributeCard(row, false, isSelected, null, onClick,
                            composer, 8, 10);
                    // composer.p(false) follows composer.W only on the drawn path; the other path
                    // calls only composer.Q.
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
                    app.filter.FilterAction coordinate = (app.filter.FilterAction) this.items.get(idx);
                    composer.W(-1630089044);

                    boolean isActive = true;
                    // Kind 1 needs both flags: a row is active only when selectable and the item's
                    // active flag are both true.
                    if (!this.selectable || !coordinate.active) {
                        isActive = false;
                    }

                    FontWeights currentPopupState = this.popupState;
                    IconTextAttribute row = renderer.buildItemRowWithSize(
                            coordinate, isActive, currentPopupState);
                    boolean isSelected = coordinate.checked;

                    // These are the same three checks as in kind 0, in a different order; all of
                    // them run because | does not short-circuit.
                    boolean invalid = composer.g(this.selectable) | composer.h(coordinate)
                            | composer.f(this.onAction);
                    Object onClickObj = composer.K();
                    if (invalid || onClickObj == f0.m_2.a) {
                        // The (boolean, item, callback) constructor gives the both-flags click
                        // rule, matching the row state above.
                        onClickObj = new ItemClickAction(this.selectable, coordinate, this.onAction);
                        composer.h0(onClickObj);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) onClickObj;
                    this.listState.showAttributeCard(row, false, isSelected, null, onClick,
                            composer, 8, 10);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return ua.y_2.a;
            }
        }
    }
}
