/*
 * A dialog-button listener that runs one action chosen by kind and then dismisses the dialog it
 * was built with. Every branch dismisses. Kind 0 opens the system application-details settings
 * page for this app, kind 1 invokes an Action, and any other kind invokes an ExportCallback.
 */
package app.editor.permission;

import app.chart.Action;

import app.core.WrapperHandler;

import app.export.ui.ExportCallback;

import app.core2.EditorContext;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DialogButtonClick implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final AlertDialog dialog;

    public DialogButtonClick(Object target, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WrapperHandler wrapperHandler = (WrapperHandler) this.target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The activity is reached through two hops: the handler's target, then that
                // context's first element.
                EditorContext editorContext = (EditorContext) wrapperHandler.target;
                // A "package" scheme URI with the app's own package name makes the settings screen
                // open on this app's page.
                intent.setData(Uri.fromParts("package", ((Activity) editorContext.getFirst()).getPackageName(), null));
                ((Activity) editorContext.getFirst()).startActivityForResult(intent, 888);
                // Dismissal comes after the activity starts, so the settings screen is launched
                // before the dialog closes.
                this.dialog.dismiss();
                return;
            case 1:
                ((Action) this.target).invoke();
                this.dialog.dismiss();
                return;
            default:
                ((ExportCallback) this.target).invoke();
                this.dialog.dismiss();
                return;
        }
    }
}
