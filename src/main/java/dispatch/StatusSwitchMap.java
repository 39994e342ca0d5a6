/*
 * Builds two static int tables, each sized by its enum's value count, and writes case numbers into
 * fixed slots. The SelectionMode table gets 1 in slot 2. The ResultStatus table gets 1, 2 and 3 in
 * slots 1, 0 and 2. Slots left unwritten stay 0.
 */
package dispatch;

import types.ResultStatus;
import types.SelectionMode;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$types$SelectionMode;
    public static final int[] $SwitchMap$types$ResultStatus;

    static {
        int[] iArr = new int[SelectionMode.values().length];
        // Each write has its own try that ignores NoSuchFieldError, so one failing entry leaves
        // only its slot 0. An enum with fewer than three values makes the write throw
        // ArrayIndexOutOfBoundsException, which these catches do not cover.
        try {
            SelectionMode single = SelectionMode.SINGLE;
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$types$SelectionMode = iArr;
        int[] iArr2 = new int[ResultStatus.values().length];
        try {
            ResultStatus success = ResultStatus.SUCCESS;
            iArr2[1] = 1;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ResultStatus success = ResultStatus.SUCCESS;
            iArr2[0] = 2;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ResultStatus success = ResultStatus.SUCCESS;
            iArr2[2] = 3;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$types$ResultStatus = iArr2;
    }
}
