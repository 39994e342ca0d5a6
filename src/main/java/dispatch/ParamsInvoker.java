/*
 * Captures the arguments for one EditorPanel.renderSelectableRow call and replays them each time
 * it is invoked with an r_2 and an Integer.
 */
package dispatch;

import app.editor.ui3.EditorPanel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import f0.b_2;
import f0.r_2;

import ua.y_2;

public final class ParamsInvoker implements Function2 {
    public final EditorPanel paramsTarget;
    public final Function0 paramsCallback;
    public final int paramsFlags;
    public final int paramsCode;
    public final boolean paramsFlag;

    /**
     * i is passed on as the row's code and i2 as its flags. Both stay fixed for every later
     * invoke.
     */
    public ParamsInvoker(EditorPanel editorPanel, boolean z, int i, Function0 callback, int i2) {
        this.paramsTarget = editorPanel;
        this.paramsFlag = z;
        this.paramsCode = i;
        this.paramsCallback = callback;
        this.paramsFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on, so flags 4 give b_2.y(5).
        final int iTag = b_2.y(this.paramsFlags | 1);
        this.paramsTarget.renderSelectableRow(this.paramsFlag, this.paramsCode, this.paramsCallback, composer, iTag);
        return y_2.a;
    }
}
