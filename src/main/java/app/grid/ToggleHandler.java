/*
 * One-argument Boolean callback that, on true, submits either the toolbar state's items or the
 * current query to the screen's PickerViewModel with a true flag, and on false does nothing before
 * returning y_2.a.
 */
package app.grid;

import app.editor2.ColorPickerPanel;
import app.picker.viewmodel.PickerViewModel;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import ua.y_2;

public final class ToggleHandler implements kotlin.jvm.functions.Function1 {
    public final int $r8$classId;
    public final MediaPickerScreen this$0;

    public ToggleHandler(MediaPickerScreen mediaPickerScreen, int classId) {
        this.$r8$classId = classId;
        this.this$0 = mediaPickerScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 submits the SnapshotStateList from the ColorPickerPanel toolbar's TaggedDelegate
        // state. Any other id resubmits the current query value.
        switch (this.$r8$classId) {
            case 0:
                // A null or non-Boolean argument throws before either branch runs.
                if (((Boolean) obj).booleanValue()) {
                    MediaPickerScreen mediaPickerScreen = this.this$0;
                    ((PickerViewModel) mediaPickerScreen.stateHolder).submitSelection((SnapshotStateList) ((app.denoise.TaggedDelegate) ((ColorPickerPanel) mediaPickerScreen.toolbar).state).getItems(), true);
                }
                return y_2.a;
            default:
                if (((Boolean) obj).booleanValue()) {
                    PickerViewModel pickerViewModel = (PickerViewModel) this.this$0.stateHolder;
                    pickerViewModel.submitQuery((String) pickerViewModel.query.getValue(), true);
                }
                return y_2.a;
        }
    }
}
