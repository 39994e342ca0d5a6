/*
 * Two-argument callback that renders the editor context's content for modes 0 and 1 and its body
 * for any other mode, passing the composer from the first argument.
 */
package app.editor3;

import app.functions.BiCallback;

import app.core2.EditorContext;

import f0.r_2;
import app.runtime.Lookup;

import app.base.VoidResult;

public final class ParamDispatcher implements BiCallback {
    public final int mode;
    public final EditorContext context;

    public ParamDispatcher(EditorContext editorContext, int flags, int mode) {
        this.mode = mode;
        this.context = editorContext;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        switch (this.mode) {
            case 0: {
                // Every branch passes Lookup.adjustFlags(1), a constant input, so the flags depend
                // only on that call.
                int updated = Lookup.adjustFlags(1);
                this.context.content(updated, (r_2) composer);
                break;
            }
            case 1: {
                int updated = Lookup.adjustFlags(1);
                this.context.content(updated, (r_2) composer);
                break;
            }
            default: {
                int updated = Lookup.adjustFlags(1);
                this.context.body(updated, (r_2) composer);
                break;
            }
        }
        return VoidResult.VALUE;
    }
}
