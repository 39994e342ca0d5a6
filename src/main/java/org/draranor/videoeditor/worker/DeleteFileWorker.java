/*
 * Deletes each file listed in the string array stored under the "PATHS" input key, skipping paths
 * that do not exist. A missing key, or a value of another type, deletes nothing. An exception for
 * one path is printed and the loop moves on to the next. The worker reports success in every case,
 * whether or not any file was deleted.
 */
package org.draranor.videoeditor.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

public class DeleteFileWorker extends Worker {
    public DeleteFileWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Data data = getInputData();

        Object pathsObj = data.getKeyValueMap().get("PATHS");
        String[] paths = null;
        if (pathsObj instanceof String[]) {
            paths = (String[]) pathsObj;
        }

        if(paths != null) {
            for(String path : paths) {
                try {
                    File fileToBeDeleted = new File(path);
                    if (fileToBeDeleted.exists()) fileToBeDeleted.delete();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return new ListenableWorker.Result.Success();
    }
}
