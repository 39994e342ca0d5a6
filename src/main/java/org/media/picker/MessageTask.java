package org.media.picker;

import android.widget.Toast;

import org.draranor.filepicker.MRFilePickerActivity;

/** Back on the main thread after a file from another app could not be taken: hides the loading row and says why. */
public class MessageTask implements Runnable {
    public final MRFilePickerActivity activity;
    public final int messageId;

    public MessageTask(MRFilePickerActivity activity, int messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        MRFilePickerActivity.hideLoadingIndicator(activity);
        Toast.makeText(activity, activity.getString(messageId), Toast.LENGTH_SHORT).show();
    }
}
