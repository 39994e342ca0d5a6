/*
 * A single click listener whose integer kind, fixed at construction, picks the action and the type
 * the stored target is cast to. Kind 0 dismisses an AlertDialog, kind 2 clears an EditText and
 * refreshes its controller, kind 3 runs an ActionRunner, kind 4 toggles password masking while
 * keeping the cursor, and any kind outside 0–4 forwards the click to
 * RewardedAdActivity.handleClick. The caller must pair each kind with a target of the matching
 * type, or the cast throws ClassCastException when the view is clicked.
 */
package app.editor.permission;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.l_2;

import androidx.appcompat.app.AlertDialog;

import inputs.ActionRunner;
import inputs.PasswordToggleController;
import inputs.TextInputController;

import org.draranor.cross_promo.activity.RewardedAdActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chosen once by the constructor; the switch in onClick reads it on every click.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AlertDialog) this.target).dismiss();
                return;
            case 1:
                ((l_2) this.target).g();
                throw null;
            case 2:
                TextInputController textInputController = (TextInputController) this.target;
                EditText editText = textInputController.editText;
                // With no EditText attached the click does nothing, and the controller is not
                // refreshed either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textInputController.refresh();
                    return;
                }
                return;
            case 3:
                ((ActionRunner) this.target).run();
                return;
            case 4:
                PasswordToggleController passwordToggleController = (PasswordToggleController) this.target;
                TextView textView = passwordToggleController.passwordField;
                if (textView != null) {
                    // Read before the transformation method changes so the cursor can be put back
                    // afterwards; getSelectionEnd gives -1 when the field has no selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView passwordField = passwordToggleController.passwordField;
                    // A masked field is unmasked by clearing the method, and any other state,
                    // including a custom transformation, is switched to masked.
                    if (passwordField != null && (passwordField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleController.passwordField.setTransformationMethod(null);
                    } else {
                        passwordToggleController.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A -1 selection is skipped, because setSelection would reject a negative
                    // index.
                    if (selectionEnd >= 0) {
                        passwordToggleController.passwordField.setSelection(selectionEnd);
                    }
                    passwordToggleController.refresh();
                    return;
                }
                return;
            default:
                // Negative kinds and kinds above 4 also land here.
                RewardedAdActivity.handleClick((RewardedAdActivity) this.target, view);
                return;
        }
    }
}
