/*
 * Inflates the menu layout. Tapping its save button posts a new SaveRequest to the default event
 * bus, which VideoEditorPresenter.onSaveRequest handles on the main thread.
 */
package core.media.editor.ui.screens.editor.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.draranor.video_editor.R;

import core.media.editor.ui.screens.editor.SaveRequest;

import org.greenrobot.eventbus.EventBus;

/** The editor's menu: saving the video (through the converter screen). */
public class EditorMenuFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to the container.
        View root = inflater.inflate(R.layout.old_editor_menu, container, false);
        root.findViewById(R.id.save_button).setOnClickListener(v -> EventBus.getDefault().post(new SaveRequest()));
        return root;
    }
}
