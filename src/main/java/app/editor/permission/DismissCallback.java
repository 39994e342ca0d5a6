/*
 * Runs a stored callback when a dialog is dismissed: kind 0 casts it to ExportCallback, any other
 * kind casts it to DispatchCallable. The callback must be the type its kind expects, or the cast
 * throws.
 */
package app.editor.permission;

import app.callbacks.DispatchCallable;

import app.export.ui.ExportCallback;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Function0 callback;

    public DismissCallback(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((ExportCallback) this.callback).invoke();
                return;
            default:
                ((DispatchCallable) this.callback).invoke();
                return;
        }
    }
}
