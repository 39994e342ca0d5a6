/*
 * Keeps a list for a MediaPickerView. When invoked with an r_2 and a Number, it calls showItemList
 * on that list with the adjusted flags and returns Unit. Both switch branches make the same call,
 * so kind does not change the outcome.
 */
package app.editor.state;

import app.billing.MediaPickerView;

import kotlin.jvm.functions.Function2;

import f0.r_2;
import f0.b_2;

import java.util.List;

import kotlin.Unit;

public final class ListCallback implements Function2 {
    public final int kind;
    public final List target;
    public final MediaPickerView owner;
    private final int flags;

    /**
     * Unlike ComposeCallback's constructor, this one takes kind last, after flags.
     */
    public ListCallback(MediaPickerView owner, List target, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.flags = flags;
    }

    @Override // Ia.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                r_2 composer = (r_2) obj;
                ((Number) obj2).intValue();
                // flags | 1 keeps every stored bit and adds the lowest one, so flags 0 becomes 1.
                final int updateChangedFlags = b_2.updateChangedFlags(this.flags | 1);
                MediaPickerView mediaPickerView = this.owner;
                final List list = this.target;
                mediaPickerView.showItemList(list, composer, updateChangedFlags);
                unit = Unit.INSTANCE;
                break;
            default:
                r_2 composer2 = (r_2) obj;
                ((Number) obj2).intValue();
                final int updateChangedFlags2 = b_2.updateChangedFlags(this.flags | 1);
                MediaPickerView mediaPickerView2 = this.owner;
                final List list2 = this.target;
                mediaPickerView2.showItemList(list2, composer2, updateChangedFlags2);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
