/*
 * Drives one save through a bound SavingService. When the binding arrives, the presenter becomes
 * the service's callback. Unless the save is finished, not meant for the service, or already
 * running, it builds video, audio and merge tasks in the service. onConversionSuccess and
 * onConversionFinished set the result fields, and show turns them into one of three status texts
 * on the UI thread.
 */
package app.modules.editor.screens.views.converter;

import android.content.Context;
import android.net.Uri;
import android.os.IBinder;

import app.modules.editor.model.SaveParams;
import app.modules.editor.screens.common.controllers.Mothership;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.draranor.video_editor.R;

import core.media.editor.export.ExportTask;
import core.media.editor.export.MergeExportTask;
import core.media.editor.model.Project;

import java.io.File;
import java.util.Locale;

import org.draranor.videoeditor.service.SavingService;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.media.core.util.PremiumEvent;

/**
 * The converter screen's presenter: once SavingService is bound it hands it the export of the save
 * parameters (video step, audio step, merge into the output file) and hears back its result.
 */
public class ConverterPresenter implements SavingService.ExportCallback, ConverterView.Listener {
    public final Mothership mothership;
    /** The screen for ads, and for the dialog before the interstitial. */
    public final Mothership activityHolder;
    /**
     * All three holders are the same Mothership instance.
     */
    public final Mothership dialogActivityHolder;
    public ConverterViewContract view;
    public SaveParams saveParams;
    public SavingService savingService;
    public boolean isFinished;
    public boolean canceledByUser;
    public boolean executeOnService = true;
    public boolean checkOnFinish;
    public boolean requestForReview;
    public boolean reviewRequestComplete;
    public boolean successful;
    public String resultMessage;

    public ConverterPresenter(Mothership mothership) {
        this.mothership = mothership;
        this.activityHolder = mothership;
        this.dialogActivityHolder = mothership;
    }

    /** Back on screen: shows where the save stands (it may have ended while the screen was away). */
    public void onViewResumed() {
        if (view != null) show();
    }

    public final void show() {
        // Skipped while no view is attached; the state stays in the fields and shows on the next
        // resume.
        if (view == null || mothership.activity == null) return;
        mothership.activity.runOnUiThread(() -> view.showStatus(!isFinished ? R.string.saving
                : successful ? R.string.conversion_successful : R.string.conversion_failed));
    }

    @Override
    public void onOpenOutputClicked() {
        mothership.screensNavigator.openOutputScreen();
        mothership.activity.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBecamePremium(PremiumEvent event) {
        ((ConverterView) view).adContainer.setVisibility(android.view.View.GONE);
    }

    public Context getContext() {
        return mothership.activity;
    }

    public void onServiceBound(IBinder binder) {
        savingService = ((SavingService.LocalBinder) binder).getService();
        savingService.callback = this;
        // A service that is already running keeps its job, and binding again only points its
        // callback at this presenter.
        if (!isFinished && executeOnService && !savingService.running) {
            startExport(savingService);
        }
    }

    public void onServiceUnbound() {
        savingService = null;
    }

    public final void startExport(SavingService service) {
        SaveParams params = saveParams;
        File temp = new File(service.sessionHost.getRootDir(), "temp");
        temp.mkdirs();
        // A content: uri becomes an FFmpeg SAF parameter opened for reading, while a file path is
        // passed as is. The audio input is opened separately, and as a SAF parameter only when
        // there is an audio track.
        String input = params.inputPath.startsWith("content:")
                ? FFmpegKitConfig.getSafParameter(service, Uri.parse(params.inputPath), "r") : params.inputPath;
        String audioInput = params.inputPath.startsWith("content:") && params.audioTrack >= 0
                ? FFmpegKitConfig.getSafParameter(service, Uri.parse(params.inputPath), "r") : params.inputPath;
        String start = seconds(params.startTime);
        // FFmpeg gets seconds: with startTime 1500 and endTime 4000, start is "1.500" and length
        // is "2.500".
        String length = seconds(params.endTime - params.startTime);
        // The job fields are replaced and both tasks started while this lock is held, so other
        // code taking the same lock sees either the old job or the whole new one.
        synchronized (service.lock) {
            service.jobId = String.valueOf(System.currentTimeMillis());
            service.exportSettings = new Project();
            service.exportSettings.exportConfig = params;
            service.videoTask = new ExportTask(service, new File(temp, "video.mp4").getPath(), "-y", "-ss", start, "-i", input,
                    "-t", length, "-an", "-c:v", "libx264", "-pix_fmt", "yuv420p", new File(temp, "video.mp4").getPath());
            // With a negative audioTrack the audio task is still created, with a null command, so
            // audioTask is set either way.
            service.audioTask = new ExportTask(service, new File(temp, "audio.m4a").getPath(), params.audioTrack < 0 ? null
                    : new String[]{"-y", "-ss", start, "-i", audioInput, "-t", length, "-vn", "-c:a", "aac", new File(temp, "audio.m4a").getPath()});
            service.exportTask = new MergeExportTask(service, params.outputPath);
            service.running = true;
            service.videoTask.start();
            service.audioTask.start();
        }
    }

    private static String seconds(long millis) {
        // Locale.US keeps the decimal separator a dot whatever the device locale, as FFmpeg's time
        // options expect.
        return String.format(Locale.US, "%.3f", millis / 1000.0);
    }

    public void requestCancel() {
        canceledByUser = true;
        if (savingService != null) {
            // A cancel ends the save through the service's own finish path as a failure; with no
            // bound service, only the flag is set.
            savingService.onFinished(false, "canceled");
        }
    }

    public void showResult(boolean isSuccessful, String message) {
        successful = isSuccessful;
        resultMessage = message;
    }

    public void onConversionSuccess(String message) {
        // The service's message is ignored; the result message becomes the output path.
        showResult(true, saveParams.outputPath);
    }

    public void onConversionFinished() {
        isFinished = true;
        show();
    }
}
