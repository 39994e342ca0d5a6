package org.media.picker;

import org.draranor.filepicker.MRFilePickerActivity;
import org.media.picker.model.AudioFile;

/** Back on the main thread with an audio file from another app: hides the loading row and takes it as picked. */
public class AudioPickedTask implements Runnable {
    public final MRFilePickerActivity activity;
    public final AudioFile file;

    public AudioPickedTask(MRFilePickerActivity activity, AudioFile file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        MRFilePickerActivity.hideLoadingIndicator(activity);
        activity.onFileSelected(file);
    }
}
