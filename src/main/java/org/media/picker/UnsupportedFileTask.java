package org.media.picker;

import android.widget.Toast;

import org.draranor.filepicker.MRFilePickerActivity;

/** Back on the main thread after a file from another app could not be taken: hides the loading row and says why. */
public class UnsupportedFileTask implements Runnable {
    public final MRFilePickerActivity activity;

    public UnsupportedFileTask(MRFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MRFilePickerActivity.hideLoadingIndicator(activity);
        Toast.makeText(activity, activity.getString(R.string.unsupported_file_msg), Toast.LENGTH_SHORT).show();
    }
}
