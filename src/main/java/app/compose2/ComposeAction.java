/*
 * Wraps a deferred call to ContentPanel.showThumbnail in a Function2 so it can be run later with a
 * composer and a changed value. The constructor captures every argument except the composer.
 * invoke replays the call with the composer it receives. All three mode branches make the same
 * call, so mode does not change the outcome.
 */
package app.compose2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui3.ContentPanel;

import f0.b_2;
import f0.r_2;

import ua.y_2;

import y0.s_2;

public final class ComposeAction implements Function2 {
    public final int mode;
    public final ContentPanel target;
    public final String name;
    public final int flags;
    public final androidx.compose.ui.graphics.painter.Painter modifiers;
    public final Function1 block;
    public final s_2 scope;
    /**
     * invoke does not pass index as is but sends b_2.y(index | 1), so its lowest bit is always
     * set: 6 becomes 7, and 7 stays 7.
     */
    public final int index;
    public final int count;

    public ComposeAction(ContentPanel target, String name, int flags, androidx.compose.ui.graphics.painter.Painter modifiers, Function1 block, s_2 scope, int index, int count, int mode) {
        this.mode = mode;
        this.target = target;
        this.name = name;
        this.flags = flags;
        this.modifiers = modifiers;
        this.block = block;
        this.scope = scope;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0: {
                int changedFlags;
                // Throws NullPointerException when changed is null; nothing else reads it.
                changed.getClass();
                // composer must be an r_2 or the cast throws ClassCastException; count is passed
                // through unchanged.
                target.showThumbnail(
                        name, flags, modifiers, block, scope, 
                        (r_2) composer, 
                        changedFlags = b_2.y(index | 1), count
                );
                return y_2.a;
            }
            case 1: {
                int changedFlags;
                changed.getClass();
                target.showThumbnail(
                        name, flags, modifiers, block, scope, 
                        (r_2) composer, 
                        changedFlags = b_2.y(index | 1), count
                );
                return y_2.a;
            }
            default: {
                int changedFlags;
                changed.getClass();
                target.showThumbnail(
                        name, flags, modifiers, block, scope, 
                        (r_2) composer, 
                        changedFlags = b_2.y(index | 1), count
                );
                return y_2.a;
            }
        }
    }
}
