/*
 * Zero-argument action that sets the dialogVisible and sheetVisible flags of the screen's
 * stateHolder, cast to PickerViewModel, through each flag's h method with a null first argument.
 * $r8$classId picks which flags change and to what value.
 */
package app.grid;

import app.picker.viewmodel.PickerViewModel;

import fc.W_2;

import ua.y_2;

public final class ResetFlagsAction implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final MediaPickerScreen this$0;

    public ResetFlagsAction(MediaPickerScreen mediaPickerScreen, int classId) {
        this.$r8$classId = classId;
        this.this$0 = mediaPickerScreen;
    }

    @Override
    public final Object invoke() {
        // Id 0 hides the dialog and then shows the sheet, id 1 only hides the dialog, id 2 only
        // shows the sheet, and any other id hides the sheet.
        switch (this.$r8$classId) {
            case 0:
                // The cast throws ClassCastException if stateHolder holds a type other than
                // PickerViewModel.
                PickerViewModel pickerViewModel = (PickerViewModel) this.this$0.stateHolder;
                W_2 flag = pickerViewModel.dialogVisible;
                Boolean bool = Boolean.FALSE;
                // getClass throws NullPointerException here, before h runs, if the flag field is
                // null.
                flag.getClass();
                flag.h(null, bool);
                W_2 flag2 = pickerViewModel.sheetVisible;
                Boolean bool2 = Boolean.TRUE;
                flag2.getClass();
                flag2.h(null, bool2);
                return y_2.a;
            case 1:
                W_2 flag3 = ((PickerViewModel) this.this$0.stateHolder).dialogVisible;
                Boolean bool3 = Boolean.FALSE;
                flag3.getClass();
                flag3.h(null, bool3);
                return y_2.a;
            case 2:
                W_2 flag4 = ((PickerViewModel) this.this$0.stateHolder).sheetVisible;
                Boolean bool4 = Boolean.TRUE;
                flag4.getClass();
                flag4.h(null, bool4);
                return y_2.a;
            default:
                W_2 flag5 = ((PickerViewModel) this.this$0.stateHolder).sheetVisible;
                Boolean bool5 = Boolean.FALSE;
                flag5.getClass();
                flag5.h(null, bool5);
                return y_2.a;
        }
    }
}
