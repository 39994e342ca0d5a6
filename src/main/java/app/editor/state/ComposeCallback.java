/*
 * Turns one stored call into a two-argument function. Each invoke passes the first argument, cast
 * to r_2, to a drawing method on owner, together with the stored index and adjusted flags, and
 * returns Unit. kind picks the method, and that choice also fixes which type owner must have.
 */
package app.editor.state;

import app.editor.ui3.EditorPanel;

import app.media3.MediaActionHandler;

import f0.r_2;
import f0.b_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeCallback implements Function2 {
    public final int kind;
    public final int index;
    public final int flags;
    public final Object owner;

    /**
     * The argument order differs from the field order: i is index, i2 is flags and i3 is kind.
     */
    public ComposeCallback(int i, int i2, int i3, Object obj) {
        this.kind = i3;
        this.owner = obj;
        this.index = i;
        this.flags = i2;
    }

    @Override // Ia.Function2
    public final Object invoke(final Object obj, Object obj2) {
        final int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((Number)obj2).intValue();
                // OR-ing in 1 sets the low bit before the value reaches b_2.updateChangedFlags, so
                // flags 6 becomes 7 while 7 stays 7.
                final int updateChangedFlags = b_2.updateChangedFlags(this.flags | 1);
                // Kind 0 needs owner to be a MediaActionHandler and any other kind needs an
                // EditorPanel; a mismatch makes the cast throw ClassCastException.
                MediaActionHandler mediaActionHandler = (MediaActionHandler)this.owner;
                final int index = this.index;
                mediaActionHandler.drawCounter(index, (r_2)obj, updateChangedFlags);
                return unit;
            default:
                ((Number)obj2).intValue();
                final int updateChangedFlags2 = b_2.updateChangedFlags(this.flags | 1);
                EditorPanel editorPanel = (EditorPanel)this.owner;
                final int index2 = this.index;
                editorPanel.renderHintText(index2, (r_2)obj, updateChangedFlags2);
                return unit;
        }
    }
}
