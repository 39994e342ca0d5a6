/*
 * A MessageTask whose run hides the loading row and toasts the unsupported-file message.
 */
package org.media.picker;

import org.draranor.filepicker.MRFilePickerActivity;

public class UnsupportedFileTask extends MessageTask {
    public UnsupportedFileTask(MRFilePickerActivity activity) {
        super(activity, R.string.unsupported_file_msg);
    }
}
