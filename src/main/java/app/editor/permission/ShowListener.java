/*
 * Wires the two buttons of a permission dialog once the dialog is shown. The settings button gets
 * a DialogButtonClick of kind 0, which opens the app settings page and then dismisses, and the
 * cancel button gets a ClickDispatcher of kind 0, which only dismisses.
 */
package app.editor.permission;

import app.core.WrapperHandler;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.widget.LinearLayout;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final WrapperHandler handler;
    public final LinearLayout settingsButton;
    public final LinearLayout cancelButton;

    public ShowListener(LinearLayout settingsButton, LinearLayout cancelButton, WrapperHandler wrapperHandler, AlertDialog alertDialog) {
        this.settingsButton = settingsButton;
        this.cancelButton = cancelButton;
        this.handler = wrapperHandler;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Both listeners share this same dialog instance, so either button closes it.
        AlertDialog alertDialog = this.dialog;
        this.settingsButton.setOnClickListener(new DialogButtonClick(this.handler, alertDialog, 0));
        this.cancelButton.setOnClickListener(new ClickDispatcher(alertDialog, 0));
    }
}
