/*
 * Inflates the converter layout, keeps its views, and shows the presenter's status. Any text other
 * than the saving one hides the progress, and only the success text reveals the button that
 * notifies each listener. It also builds and keeps the non-cancelable dialog shown while an ad
 * loads.
 */
package app.modules.editor.screens.views.converter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.modules.core.base.BaseObservable;

import com.draranor.video_editor.R;

/** The converter screen: what the save is doing, the way to the saved videos once it is done, an ad slot. */
public class ConverterView extends BaseObservable<ConverterView.Listener> implements ConverterViewContract {
    public interface Listener {
        void onOpenOutputClicked();
    }

    public final ViewGroup adContainer;
    public final TextView statusText;
    public final View progress;
    public final View openOutputButton;
    public Dialog adDialog;

    public ConverterView(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.old_activity_converter);
        adContainer = rootView.findViewById(R.id.ad_container);
        statusText = rootView.findViewById(R.id.status_text);
        progress = rootView.findViewById(R.id.progress);
        openOutputButton = rootView.findViewById(R.id.open_output_button);
        openOutputButton.setOnClickListener(v -> {
            for (Listener listener : listeners) listener.onOpenOutputClicked();
        });
    }

    @Override
    public void showStatus(int textId) {
        statusText.setText(textId);
        // The saving text is the only in-progress state, so a failure also counts as done: the
        // progress hides and the button stays hidden.
        boolean done = textId != R.string.saving;
        progress.setVisibility(done ? View.GONE : View.VISIBLE);
        openOutputButton.setVisibility(textId == R.string.conversion_successful ? View.VISIBLE : View.GONE);
    }

    /** The dialog shown while the interstitial before the save loads. */
    public Dialog createAdDialog(Activity activity, Object unused) {
        // Kept in adDialog so ShowInterstitialRunnable can later find and dismiss it.
        adDialog = new AlertDialog.Builder(activity).setMessage(R.string.loading_ad).setCancelable(false).create();
        return adDialog;
    }
}
