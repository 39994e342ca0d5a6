/*
 * A MessageTask whose run hides the loading row and toasts the file-not-found message.
 */
package org.media.picker;

import org.draranor.filepicker.MRFilePickerActivity;

public class FileNotFoundTask extends MessageTask {
    public FileNotFoundTask(MRFilePickerActivity activity) {
        super(activity, R.string.file_not_found_msg);
    }
}
