/*
 * Bound service that runs an export split into audio and video tasks followed by a merge task, and
 * reports the outcome to a bound callback, a status file and, when nothing is bound, a
 * notification. onFinished receives task results and, under lock, ignores them once running is
 * false. It starts the merge when both parts are complete and finishes when the merge completes.
 * Any failure cancels all three tasks. Either outcome writes a status code to the StatusFileStore
 * file, deletes the intermediate audio and video outputs and stops the service.
 */
package org.draranor.videoeditor.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import c.i.d.h_2;

import com.draranor.video_editor.R;

import app.modules.editor.screens.views.converter.ConverterPresenter;

import core.media.editor.export.ExportTask;
import core.media.editor.export.MergeExportTask;
import core.media.editor.model.Project;
import core.media.editor.notification.NotificationHelper;
import core.media.editor.processing.ExportManager;
import core.media.editor.storage.AppStorage;
import core.media.editor.ui.common.events.ExportStatus;
import core.media.editor.util.StatusFileStore;

import d.c.b.b.h.a.md1;
import d.c.e.a0;
import d.c.e.j_2;
import d.c.e.x;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class SavingService extends Service implements ExportTask.Listener {
    /**
     * Set by the bound client and cast to ConverterPresenter at each use; while it is null,
     * results are counted in pendingCallbacks and a notification is shown instead.
     */
    public ExportCallback callback;
    public LocalBinder binder = new LocalBinder();
    public ExportManager exporter;
    /**
     * videoTask and audioTask produce intermediate files; exportTask must be a MergeExportTask,
     * because the merge step casts it.
     */
    public ExportTask videoTask;
    public ExportTask audioTask;
    public ExportTask exportTask;
    /**
     * Cleared on both failure and success and checked under lock in onFinished, so no result is
     * handled after an outcome.
     */
    public boolean running;
    public StatusFileStore statusStore;
    public String jobId;
    public Project exportSettings;
    public AppStorage sessionHost;
    public final Object lock = new Object();
    public NotificationHelper notifications;
    /**
     * Counts results that found no bound callback: an unbound success adds 2, once in
     * onExportFinished and once in finishSuccessfully, while an unbound failure adds 1.
     */
    public int pendingCallbacks = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notifications = new NotificationHelper(this);
        exporter = new ExportManager();
        sessionHost = new AppStorage(this);
        statusStore = new StatusFileStore(sessionHost.getRootDir());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is ignored.
        return START_STICKY;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind when a client binds again.
        return true;
    }

    public void onFinished(boolean isSuccessful, String resultPath) {
        md1.K0("VEDITOR_CONTROLLER::SS", "onFinished: called "+isSuccessful+" "+resultPath);
        // Holding lock makes the running check and the outcome handling one step, so two results
        // cannot both pass the check.
        synchronized (lock) {
            if(!running) return;
            if (isSuccessful) onExportFinished();
            else {
                // running is cleared before cancelling, so any result the cancelled tasks report
                // afterwards is dropped.
                running = false;
                videoTask.cancel();
                audioTask.cancel();
                exportTask.cancel();
                onExportFailed(resultPath);
            }
        }
    }

    public final void onExportFailed(String resultPath) {
        md1.K0("VEDITOR_CONTROLLER::SS", "onFailure called: " + resultPath);
        if (callback != null) {
            ((ConverterPresenter) callback).showResult(false, resultPath);
            ((ConverterPresenter) callback).onConversionFinished();
        } else pendingCallbacks++;
        // Status 3 is written with the failure path as the error, then the service stops as
        // unsuccessful.
        writeStatus(3,resultPath);
        stopService(false);

    }
    public final void onExportFinished() {
        md1.K0("VEDITOR_CONTROLLER::SS", "onExportFinished called");
        // The merge task is checked first, since its completion means the whole export is done.
        if (exportTask.isCompleted()) {
            if (callback != null) ((ConverterPresenter) callback).onConversionSuccess("");
            else pendingCallbacks++;
            md1.K0("VEDITOR_CONTROLLER::SS", "onSuccess " + pendingCallbacks);
            writeStatus(2, null);
            finishSuccessfully();
        } else if (videoTask.isCompleted() && audioTask.isCompleted()) {
            md1.K0("VEDITOR_CONTROLLER::SS", "startFinalExport called");
            // The final task merges the audio and video outputs
            String audioPath = audioTask.getOutputPath();
            // The audio path goes in before the video path, and a null path is skipped.
            if (audioPath != null) ((MergeExportTask) exportTask).inputPaths.add(audioPath);
            String videoPath = videoTask.getOutputPath();
            if (videoPath != null) ((MergeExportTask) exportTask).inputPaths.add(videoPath);
            ((MergeExportTask) exportTask).exportConfig = exportSettings.exportConfig;
            exportTask.start();
        }
    }
    public final void finishSuccessfully() {
        running = false;
        if (callback != null) ((ConverterPresenter) callback).onConversionFinished();
        else pendingCallbacks++;
        md1.K0("VEDITOR_CONTROLLER::SS", "onFinished: " + pendingCallbacks);
        stopService(true);
    }


    public void stopService(boolean isSuccessful){
        md1.K0("VEDITOR_CONTROLLER::SS", "stopThisService called, isSuccessful: " + isSuccessful);
        // A result notification is posted only when no client is bound; a bound client has already
        // been told through the callback.
        if (callback == null) {
            String title = getString(R.string.app_name);
            String content = getString(isSuccessful ? R.string.conversion_successful : R.string.conversion_failed);
            // Replace the progress notification with a dismissible result notification
            notifications.getNotificationManager().cancel(2222);
            h_2 builder = notifications.builder;
            builder.h = 0;
            builder.d(title);
            notifications.builder.c(content);
            notifications.builder.e(16, true);
            h_2 progressBuilder = notifications.builder;
            progressBuilder.k = 0;
            progressBuilder.l = 0;
            progressBuilder.m = false;
            notifications.getNotificationManager().notify(2223, notifications.builder.a());

        }
        // Only the intermediate audio and video outputs are deleted, on both outcomes; the merged
        // output is not in this list.
        String[] files = new String[]{
                audioTask.getOutputPath(),
                videoTask.getOutputPath(),
        };
        for (String fileName : files) {
            if (fileName != null) {
                File file = new File(fileName);
                if (file.exists()) file.delete();
            }
        }
        // stopForeground(true) also removes the foreground notification before the service stops
        // itself.
        stopForeground(true);
        stopSelf();
        notifications.stopped = true;
        notifications.getNotificationManager().cancel(2222);
    }


    /**
     * Writes an ExportStatus with jobId, status and error as text to the status store's file,
     * replacing earlier contents because FileWriter is opened without append.
     */
    public final void writeStatus(int status, String error) {
        String contentID = jobId;
        ExportStatus updateEvent = new ExportStatus();
        updateEvent.contentId = contentID;
        updateEvent.error = error;
        updateEvent.status = status;
        StatusFileStore fileWriter = statusStore;
        // Serializer with default settings
        d.c.e.c0.o excluder = d.c.e.c0.o.t;
        x longSerializationPolicy = x.DEFAULT;
        d.c.e.c_2 fieldNamingPolicy = d.c.e.c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<a0> factories = new ArrayList<>();
        ArrayList<a0> hierarchyFactories = new ArrayList<>();
        // Both factory lists are empty, so the capacity is 0 + 0 + 3 = 3 and adaptersList stays
        // empty after the reversals.
        int factoriesSize = factories.size() + hierarchyFactories.size()
                + 3;
        ArrayList<a0> adaptersList = new ArrayList<>(factoriesSize);

        adaptersList.addAll(factories);
        Collections.reverse(adaptersList);

        ArrayList<a0> hierarchyFactoriesReversed = new ArrayList<>(hierarchyFactories);
        Collections.reverse(hierarchyFactoriesReversed);
        adaptersList.addAll(hierarchyFactoriesReversed);
        j_2 gson2 = new j_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false,
                longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, adaptersList);
        String json =  gson2 .g(updateEvent);
        File file  = fileWriter.getFile();
        // IO errors are printed and swallowed, so a failed write does not interrupt the outcome
        // handling.
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileWriter fileWriter2 = new FileWriter(file.getAbsoluteFile());
                 BufferedWriter bufferedWriter = new BufferedWriter(fileWriter2)) {
                bufferedWriter.write(json);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }


    }


    public class LocalBinder extends Binder {
        /**
         * Hands clients this service instance directly, which only works for clients in the same
         * process.
         */
        public SavingService getService() {
            return SavingService.this;
        }
    }


    public interface ExportCallback {

    }
}
