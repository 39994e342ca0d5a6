/*
 * Packs three recompose callbacks into one Function2. The variant picks which receiver method
 * invoke calls, passing the captured flag, collection, callback and index plus the composer given
 * as invoke's first argument. The first constructor stores the variant as given and its index
 * serves as a changed-bit mask. The second constructor fixes variant 2, where index is passed on
 * as data and the mask is the constant 1.
 */
package app.editor.ui;

import java.util.ArrayList;

import app.editor.overlay.WatermarkPanel;
import app.editor.ui3.EditorPanel;
import app.grid.MediaSelectionController;

import f0.b_2;
import f0.r_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.Function;

public final class DispatchLambda2 implements Function2 {
    public final int variant;
    public final Object receiver;
    public final boolean flag;
    public final Object list;
    public final Function callback;
    public final int index;

    /**
     * Variants 0 and 1 expect receiver and list to match the casts in their invoke branches; any
     * other variant falls through to the default branch.
     */
    public DispatchLambda2(Object receiver, boolean flag, ArrayList list, Function2 callback, int index, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.flag = flag;
        this.list = list;
        this.callback = callback;
        this.index = index;
    }

    // Each variant restarts a different composable with the captured arguments.
    @Override
    public final Object invoke(Object a, Object b) {
        switch (variant) {
            case 0:
                {
                    BeatEditorScreen editor = (BeatEditorScreen) receiver;
                    ArrayList list = (ArrayList) this.list;
                    Function2 callback = (Function2) this.callback;
                    r_2 composer = (r_2) a;
                    ((Integer) b).getClass();
                    // index | 1 always sets the lowest bit before b_2.y: a captured 4 becomes 5,
                    // while 5 stays 5.
                    int changedBits = b_2.y(index | 1);
                    editor.PointCanvas(flag, list, callback, composer, changedBits);
                    break;
                }
            case 1:
                {
                    WatermarkPanel panel = (WatermarkPanel) receiver;
                    ArrayList list = (ArrayList) this.list;
                    Function2 callback = (Function2) this.callback;
                    r_2 composer = (r_2) a;
                    ((Integer) b).getClass();
                    int changedBits = b_2.y(index | 1);
                    panel.PointDragArea(flag, list, callback, composer, changedBits);
                    break;
                }
            default:
                {
                    // These casts expect the fields set by the second constructor: list must hold
                    // a MediaSelectionController and callback a Function0.
                    EditorPanel panel = (EditorPanel) receiver;
                    MediaSelectionController controller = (MediaSelectionController) this.list;
                    Function0 callback = (Function0) this.callback;
                    r_2 composer = (r_2) a;
                    ((Integer) b).getClass();
                    // index goes to renderExpandableSection as an argument, so the mask here is
                    // the constant 1, not derived from it.
                    int changedBits = b_2.y(1);
                    panel.renderExpandableSection(flag, index, controller, callback, composer, changedBits);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Always selects variant 2; the trailing int is not stored.
     */
    public DispatchLambda2(EditorPanel receiver, boolean flag, int index, MediaSelectionController list, Function0 callback, int unused) {
        this.variant = 2;
        this.receiver = receiver;
        this.flag = flag;
        this.index = index;
        this.list = list;
        this.callback = callback;
    }
}
