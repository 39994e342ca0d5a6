package app.chart;

import app.model2.SliderModel;
import model.SelectionState;

/**
 * Re-invokes ComposeComponents.showSliderRow with the captured arguments.
 */
public final class ContentRenderer implements Ia.n_2 {

    public final int changed;
    public final Ia.k onAction;
    public final Ia.a_2 onDismiss;
    public final int changedMask;
    public final SelectionState selectable;
    public final r0.r_2 colors;
    public final boolean enabled;
    public final boolean visible;
    public final ComposeComponents listState;
    public final Ia.n_2 popupState;
    public final Ia.n_2 items;
    public final int maxLines;
    public final SliderModel renderer;

    public ContentRenderer(ComposeComponents listState, Ia.n_2 items,
                     SliderModel renderer, Ia.n_2 popupState,
                     SelectionState selectable, r0.r_2 colors,
                     Ia.k onAction, Ia.a_2 onDismiss,
                     int maxLines, boolean selectable2,
                     boolean enabled, int changed, int changedMask) {
        this.listState = listState;
        this.items = items;
        this.renderer = renderer;
        this.popupState = popupState;
        this.selectable = selectable;
        this.colors = colors;
        this.onAction = onAction;
        // Parameters land in differently named fields: selectable2 goes to enabled, and enabled
        // goes to visible.
        this.enabled = selectable2;
        this.onDismiss = onDismiss;
        this.visible = enabled;
        this.maxLines = maxLines;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Ia.n_2 pickerData = this.items;
        SliderModel sliderData = this.renderer;
        Ia.n_2 statsData = this.popupState;
        SelectionState dateRange = this.selectable;
        r0.r_2 onSeriesToggle = this.colors;
        Ia.k onDateRangeSelected = this.onAction;
        Ia.a_2 onPickerVisibilityChanged = this.onDismiss;
        boolean pickerVisible = this.visible;
        boolean onSelectionRemoved = this.enabled;
        int onPlayPauseToggled = this.maxLines;
        // Bit 1 is forced on before f0.b_2.y, so 6 becomes 7. The caller's $changed is ignored.
        int changedFlags = this.changed | 1;
        int mask = this.changedMask;
        // After onDismiss the argument order is maxLines, enabled, visible. changedMask is passed
        // unchanged.
        this.listState.showSliderRow(pickerData, sliderData, statsData, dateRange, onSeriesToggle, onDateRangeSelected, onPickerVisibilityChanged, onPlayPauseToggled, onSelectionRemoved, pickerVisible, (f0.r_2) $composer, f0.b_2.y(changedFlags), mask);
        return ua.y_2.a;
    }
}
