/*
 * Binds a ListModel to a MediaPickerView. When invoked with an r_2 and a Number, it calls one of
 * the view's methods with that model, the r_2 and adjusted flags, then returns Unit. kind chooses
 * the method: 0 and 2 call showContent, 1 calls bindState, and 3 or any other value calls
 * selection, so pairs of kinds reach the same method.
 */
package app.editor.state;

import app.billing.MediaPickerView;

import app.picker.model.ListModel;

import kotlin.jvm.functions.Function2;

import f0.r_2;
import f0.b_2;

import kotlin.Unit;

public final class PairedCallback implements Function2 {
    public final int kind;
    public final MediaPickerView owner;
    public final ListModel target;
    private final int flags;

    /**
     * Takes kind last; flags goes to a private field that only invoke reads.
     */
    public PairedCallback(MediaPickerView mediaPickerView, ListModel list, int flags, int kind) {
        this.kind = kind;
        this.owner = mediaPickerView;
        this.target = list;
        this.flags = flags;
    }

    @Override // Ia.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                r_2 composer = (r_2) obj;
                ((Number) obj2).intValue();
                // Setting bit 0 before b_2.updateChangedFlags means flags 2 is passed on as 3; a
                // value that is already odd is unchanged.
                final int updateChangedFlags = b_2.updateChangedFlags(this.flags | 1);
                MediaPickerView mediaPickerView = this.owner;
                final ListModel listModel = this.target;
                mediaPickerView.showContent(listModel, composer, updateChangedFlags);
                unit = Unit.INSTANCE;
                break;
            // The only branch that reaches bindState; the other four end in showContent or
            // selection.
            case 1:
                r_2 composer2 = (r_2) obj;
                ((Number) obj2).intValue();
                final int updateChangedFlags2 = b_2.updateChangedFlags(this.flags | 1);
                MediaPickerView mediaPickerView2 = this.owner;
                final ListModel listModel2 = this.target;
                mediaPickerView2.bindState(listModel2, composer2, updateChangedFlags2);
                unit = Unit.INSTANCE;
                break;
            case 2:
                r_2 composer3 = (r_2) obj;
                ((Number) obj2).intValue();
                final int updateChangedFlags3 = b_2.updateChangedFlags(this.flags | 1);
                MediaPickerView mediaPickerView3 = this.owner;
                final ListModel listModel3 = this.target;
                mediaPickerView3.showContent(listModel3, composer3, updateChangedFlags3);
                unit = Unit.INSTANCE;
                break;
            case 3:
                r_2 composer4 = (r_2) obj;
                ((Number) obj2).intValue();
                final int updateChangedFlags4 = b_2.updateChangedFlags(this.flags | 1);
                MediaPickerView mediaPickerView4 = this.owner;
                final ListModel listModel4 = this.target;
                mediaPickerView4.selection(listModel4, composer4, updateChangedFlags4);
                unit = Unit.INSTANCE;
                break;
            // Every kind outside 0 to 3, including negatives, lands here and calls selection, just
            // as kind 3 does.
            default:
                r_2 composer5 = (r_2) obj;
                ((Number) obj2).intValue();
                final int updateChangedFlags5 = b_2.updateChangedFlags(this.flags | 1);
                MediaPickerView mediaPickerView5 = this.owner;
                final ListModel listModel5 = this.target;
                mediaPickerView5.selection(listModel5, composer5, updateChangedFlags5);
                unit = Unit.INSTANCE;
                break;
        }
        // Each branch sets unit to Unit.INSTANCE, so the return value never carries data from the
        // view.
        return unit;
    }
}
