/*
 * A MessageTask for the picker that shows the file access error message.
 */
package org.media.picker;

import org.draranor.filepicker.MRFilePickerActivity;

public class FileAccessErrorTask extends MessageTask {
    public FileAccessErrorTask(MRFilePickerActivity activity) {
        super(activity, R.string.file_access_error_msg);
    }
}
