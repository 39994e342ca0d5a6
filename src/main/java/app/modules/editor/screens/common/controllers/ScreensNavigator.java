/*
 * Starts the old app's screens by fully qualified class name, so no target activity is referenced
 * as a type here. The option and output screens open with no extras. The editor and compression
 * screens copy every extra from the intent they are given. The picker is started on its own, for a
 * result under the caller's request code.
 */
package app.modules.editor.screens.common.controllers;

import android.app.Activity;
import android.content.Intent;

import org.draranor.filepicker.MRFilePickerActivity;

/**
 * Moves between the old app's screens. A picked video goes to the editor, or first to the
 * compression screen, with the picker's extras (uri, size, duration, rotation, tracks).
 */
public class ScreensNavigator {
    public static final String OPTION_SCREEN = "org.draranor.videoeditor.screens.view.optionscreen.OptionActivity";
    public static final String EDITOR_SCREEN = "org.draranor.videoeditor.screens.view.videoeditorscreen.VideoEditorActivity";
    public static final String COMPRESSION_SCREEN = "org.draranor.videoeditor.screens.view.intermediatecompression.IntermediateCompressionActivity";
    public static final String OUTPUT_SCREEN = "org.draranor.videoeditor.screens.view.outputscreen.OutputActivity";

    public final Activity activity;

    public ScreensNavigator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the extras bundle is copied, so the caller's action, data and flags are dropped. A null
     * intent, or one without extras, just opens the screen with nothing attached.
     */
    private void open(String screen, Intent extras) {
        Intent intent = new Intent().setClassName(activity, screen);
        if (extras != null && extras.getExtras() != null) {
            intent.putExtras(extras.getExtras());
        }
        activity.startActivity(intent);
    }

    public void openOptionScreen() {
        open(OPTION_SCREEN, null);
    }

    public void openVideoPicker(int requestCode) {
        MRFilePickerActivity.startPicker(activity, requestCode);
    }

    public void openMedia(Intent data) {
        open(EDITOR_SCREEN, data);
    }

    public void openMediaForProcessing(Intent data) {
        open(COMPRESSION_SCREEN, data);
    }

    public void openOutputScreen() {
        open(OUTPUT_SCREEN, null);
    }
}
