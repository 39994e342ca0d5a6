/*
 * Composable callback that replays one ComposeComponents.showSliderRow call with the thirteen
 * values captured at construction, passing the composer it receives. Arguments are wired by
 * position, not by name: the constructor stores some parameters under fields with other names, and
 * invoke reads the fields back into locals with yet other names before the call. When changing the
 * call, follow the field each local is read from.
 */
package app.chart;

import app.model2.SliderModel;
import model.SpacerLevel;

public final class ContentRenderer implements kotlin.jvm.functions.Function2 {

    public final int changed;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changedMask;
    public final SpacerLevel selectable;
    public final androidx.compose.ui.Modifier colors;
    public final boolean enabled;
    public final boolean visible;
    public final ComposeComponents listState;
    public final kotlin.jvm.functions.Function2 popupState;
    public final kotlin.jvm.functions.Function2 items;
    public final int maxLines;
    public final SliderModel renderer;

    public ContentRenderer(ComposeComponents listState, kotlin.jvm.functions.Function2 items,
                     SliderModel renderer, kotlin.jvm.functions.Function2 popupState,
                     SpacerLevel selectable, androidx.compose.ui.Modifier colors,
                     kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function0 onDismiss,
                     int maxLines, boolean selectable2,
                     boolean enabled, int changed, int changedMask) {
        this.listState = listState;
        this.items = items;
        this.renderer = renderer;
        this.popupState = popupState;
        this.selectable = selectable;
        this.colors = colors;
        this.onAction = onAction;
        // The selectable2 argument goes into enabled, and the enabled argument goes into visible
        // two lines below.
        this.enabled = selectable2;
        this.onDismiss = onDismiss;
        this.visible = enabled;
        this.maxLines = maxLines;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        kotlin.jvm.functions.Function2 pickerData = this.items;
        SliderModel sliderData = this.renderer;
        kotlin.jvm.functions.Function2 statsData = this.popupState;
        SpacerLevel dateRange = this.selectable;
        androidx.compose.ui.Modifier onSeriesToggle = this.colors;
        kotlin.jvm.functions.Function1 onDateRangeSelected = this.onAction;
        kotlin.jvm.functions.Function0 onPickerVisibilityChanged = this.onDismiss;
        boolean pickerVisible = this.visible;
        boolean onSelectionRemoved = this.enabled;
        int onPlayPauseToggled = this.maxLines;
        // Bit 0 is forced on in the stored change value before it passes through f0.b_2.y;
        // changedMask goes through unchanged as the last argument.
        int changedFlags = this.changed | 1;
        int mask = this.changedMask;
        // onPlayPauseToggled carries maxLines, onSelectionRemoved carries enabled (from
        // selectable2) and pickerVisible carries visible, in that order; the local names are only
        // labels.
        this.listState.showSliderRow(pickerData, sliderData, statsData, dateRange, onSeriesToggle, onDateRangeSelected, onPickerVisibilityChanged, onPlayPauseToggled, onSelectionRemoved, pickerVisible, (f0.r_2) $composer, f0.b_2.y(changedFlags), mask);
        return ua.y_2.a;
    }
}
