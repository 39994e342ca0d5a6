/*
 * Binds a MediaModel to a MediaPickerView. On invoke with an r_2 and a Number, it passes the
 * model, the r_2 and adjusted flags to the view and returns Unit. Kinds 0 and 1 call delegate;
 * kind 2 and any other value call showCheckbox.
 */
package app.editor.state;

import app.billing.MediaPickerView;

import kotlin.jvm.functions.Function2;

import f0.r_2;
import f0.b_2;

import kotlin.Unit;

import media.MediaModel;

public final class ValueChangeCallback implements Function2 {
    public final int kind;
    public final MediaPickerView owner;
    public final MediaModel target;
    public final int flags;

    /**
     * kind is the last argument and only picks the view method; it is not passed on.
     */
    public ValueChangeCallback(MediaPickerView owner, MediaModel target, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.flags = flags;
    }

    @Override // Ia.Function2
    public final Object invoke(final Object obj, Object obj2) {
        final int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((Number)obj2).intValue();
                // flags | 1 forces the low bit, so flags 8 reaches b_2.updateChangedFlags as 9.
                final int updateChangedFlags = b_2.updateChangedFlags(this.flags | 1);
                this.owner.delegate(target, (r_2)obj, updateChangedFlags);
                return unit;
            case 1:
                ((Number)obj2).intValue();
                final int updateChangedFlags22 = b_2.updateChangedFlags(this.flags | 1);
                this.owner.delegate(target, (r_2)obj, updateChangedFlags22);
                return unit;
            case 2:
                ((Number)obj2).intValue();
                final int updateChangedFlags3 = b_2.updateChangedFlags(this.flags | 1);
                MediaPickerView mediaPickerView = this.owner;
                final MediaModel mediaEntry = this.target;
                mediaPickerView.showCheckbox(mediaEntry, (r_2)obj, updateChangedFlags3);
                return unit;
            // Handles every kind except 0, 1 and 2, with the same call as kind 2.
            default:
                ((Number)obj2).intValue();
                final int updateChangedFlags4 = b_2.updateChangedFlags(this.flags | 1);
                this.owner.showCheckbox(target, (r_2)obj, updateChangedFlags4);
                return unit;
        }
    }
}
