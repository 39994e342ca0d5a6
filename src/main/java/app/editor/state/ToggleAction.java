/*
 * Turns a click on a media entry into a picker action chosen by kind. Kind 0 forwards the entry to
 * the view's onItemClick, and 1 reports it to the selection listener when one is set. Any other
 * value takes a deselect-or-click path that depends on the view's pick mode.
 */
package app.editor.state;

import app.billing.MediaPickerView;

import androidx.compose.runtime.MutableState;

import picker.BatchMode;

import listener.SelectionListener;

import media.MediaModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final MediaPickerView owner;
    public final MediaModel target;

    public ToggleAction(MediaPickerView mediaPickerView, MediaModel mediaEntry, int i) {
        this.kind = i;
        this.owner = mediaPickerView;
        this.target = mediaEntry;
    }

    @Override // Ia.Function0
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                final MediaModel mediaEntry = this.target;
                this.owner.onItemClick(mediaEntry);
                unit = Unit.INSTANCE;
                break;
            case 1:
                final MediaModel mediaEntry2 = this.target;
                // getSelectionListener may return null, and the check below then skips the
                // callback rather than failing.
                SelectionListener selectionCallback = (SelectionListener)this.owner.getSelectionListener();
                if (selectionCallback != null) {
                    selectionCallback.onSelected(mediaEntry2);
                }
                unit = Unit.INSTANCE;
                break;
            default:
                final MediaModel mediaEntry3 = this.target;
                MutableState stateCell = mediaEntry3.getSelected();
                // In multi-select batch mode a selected entry is decremented instead of toggled
                if ((BatchMode)this.owner.getPickMode() == BatchMode.BATCH_MULTIPLE && (Boolean)stateCell.getValue()) {
                    MutableState stateCell2 = mediaEntry3.getSelectionCount();
                    stateCell2.setValue(Integer.valueOf(((Number)stateCell2.getValue()).intValue() - 1));
                    // Example: a count of 2 becomes 1 and the entry stays selected, while a count
                    // of 1 becomes 0 and selected turns false. onDeselected fires in both cases.
                    if (((Number)stateCell2.getValue()).intValue() <= 0) {
                        stateCell.setValue(Boolean.valueOf(false));
                    }
                    SelectionListener selectionCallback2 = (SelectionListener)this.owner.getSelectionListener();
                    if (selectionCallback2 != null) {
                        selectionCallback2.onDeselected(mediaEntry3);
                    }
                } else {
                    this.owner.onItemClick(mediaEntry3);
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
