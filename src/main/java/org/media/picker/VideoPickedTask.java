package org.media.picker;

import org.draranor.filepicker.MRFilePickerActivity;
import org.media.picker.model.VideoFile;

/** Back on the main thread with a video from another app: hides the loading row and takes it as picked. */
public class VideoPickedTask implements Runnable {
    public final MRFilePickerActivity activity;
    public final VideoFile file;

    public VideoPickedTask(MRFilePickerActivity activity, VideoFile file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        MRFilePickerActivity.hideLoadingIndicator(activity);
        activity.onVideoSelected(file);
    }
}
