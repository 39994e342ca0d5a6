/*
 * Inflates the compression layout and keeps its status text view, which the presenter sets to the
 * failure message. Its Listener declares no callbacks, so the view reports nothing back.
 */
package app.modules.editor.screens.views.compression;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.modules.core.base.BaseObservable;

import com.draranor.video_editor.R;

/** The compression screen: a progress indicator and what is happening. */
public class IntermediateCompressionView extends BaseObservable<IntermediateCompressionView.Listener> {
    public interface Listener {
    }

    public final TextView statusText;

    public IntermediateCompressionView(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.old_activity_compression);
        statusText = rootView.findViewById(R.id.status_text);
    }
}
