/*
 * Compresses one input video. onCreate fills the presenter's input MediaInfo from intent extras
 * and posts compressionTask to run after one second. The task caps the longer side at 1920, rounds
 * both sides down to even values, prepares an output MediaInfo for compressed.mp4, and builds one
 * argument array that the presenter's executor runs. onPause and onResume record the lifecycle
 * state so a result that arrives while paused can be handled after resuming. onDestroy removes the
 * delayed task if it has not run yet.
 */
package org.draranor.videoeditor.screens.view.intermediatecompression;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.core.content.FileProvider;

import com.draranor.video_editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.modules.core.base.BaseObservable;
import app.modules.core.base.BaseView;
import app.modules.core.base.TaskRunner;
import app.modules.editor.execution.ExecutionObserver;
import app.modules.editor.media.Resolution;
import app.modules.editor.model.MediaInfo;
import app.modules.editor.screens.common.controllers.Mothership;
import app.modules.editor.screens.views.compression.IntermediateCompressionPresenter;
import app.modules.editor.screens.views.compression.IntermediateCompressionView;

import org.draranor.videoeditor.common.CustomApplication;
import org.draranor.videoeditor.screens.common.controller.BaseActivity;
import org.draranor.videoengine.VideoEngine;

public class IntermediateCompressionActivity extends BaseActivity {

    public IntermediateCompressionPresenter presenter;

    /**
     * The application's shared handler, kept so onDestroy can remove compressionTask from it.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getController().getViewFactory().layoutInflater;

        IntermediateCompressionView view = new IntermediateCompressionView(layoutInflater, null);
        Mothership mothership = getController().getMothershipProvider().mothership;

        presenter = new IntermediateCompressionPresenter(mothership);
        Intent intent = getIntent();
        presenter.view = view;
        (presenter.inputInfo = new MediaInfo()).setUri(Uri.parse(intent.getStringExtra("uri")));
        presenter.inputInfo.width = intent.getIntExtra("width", 720);
        presenter.inputInfo.height = intent.getIntExtra("height", 720);
        MediaInfo inputInfo = presenter.inputInfo;
        // Duration also becomes endTime, so the whole input is covered.
        inputInfo.duration = inputInfo.endTime = intent.getLongExtra("duration", 0L);
        presenter.inputInfo.rotation = intent.getIntExtra("rotation", 0);
        presenter.inputInfo.audioTrack = intent.getIntExtra("audio_track", -1);
        presenter.inputInfo.videoTrack = intent.getIntExtra("video_track", -1);
        ((BaseObservable) presenter.view).listeners.add(presenter);
        handler = CustomApplication.handler;
        // The one-second delay runs the compression after onCreate returns and the view is shown.
        handler.postDelayed(compressionTask, 1000L);

        setContentView(view.rootView);
    }

    public Runnable compressionTask = new Runnable() {
        @Override
        public void run() {
            IntermediateCompressionPresenter activePresenter = IntermediateCompressionActivity.this.presenter;
            MediaInfo inputInfo = activePresenter.inputInfo;
            int width = inputInfo.width;
            int height = inputInfo.height;
            // Ratio of height to width; for a 3840x2160 input it is 0.5625, and for 2160x3840 it
            // is about 1.778.
            float aspectRatio = (float) height / width;
            // scale the longer side down to 1920, keeping the aspect ratio
            if (width >= 1920 || height >= 1920) {
                // Landscape 3840x2160 becomes 1920x1080, and portrait 2160x3840 becomes 1080x1920.
                // A square input of 1920 or more takes the second branch and becomes 1920x1920.
                if (height < width) {
                    height = (int) (1920 * aspectRatio);
                    width = 1920;
                } else {
                    // For portrait 1080x1921, aspectRatio is about 1.7787, so the width becomes
                    // (int) 1079.44 = 1079 and the height becomes 1920.
                    width = (int) (1.0F / aspectRatio * 1920);
                    height = 1920;
                }
            }
            // the encoder needs even dimensions
            int evenWidth = width - (width & 1);
            // width & 1 is 1 only for odd values, so the 1079 above becomes 1078 while 1920 stays
            // unchanged.
            int evenHeight = height - (height & 1);
            Resolution resolution = new Resolution();
            resolution.width = evenWidth;
            resolution.height = evenHeight;
            MediaInfo outputInfo = activePresenter.outputInfo = new MediaInfo();
            Context context = ((BaseView) activePresenter.view).getContext();
            String authority = context.getString(R.string.file_provider_authority);
            // The directory string is concatenated without a separator, so it must already end
            // with one. The fixed name means every run writes the same file.
            File file = new File(activePresenter.storage.getOutputDirectory() + "compressed.mp4");
            outputInfo.setUri(FileProvider.getUriForFile(context, authority, file));
            MediaInfo output = activePresenter.outputInfo;
            output.width = resolution.width;
            output.height = resolution.height;
            MediaInfo input = activePresenter.inputInfo;
            output.duration = output.endTime = input.duration;
            // The output takes the scaled even dimensions, zero rotation, and the input's duration
            // and track indices.
            output.rotation = 0;
            output.audioTrack = input.audioTrack;
            output.videoTrack = input.videoTrack;
            String safParameterForRead = VideoEngine.getSafParameterForRead(((BaseView) activePresenter.view).getContext(), activePresenter.inputInfo.getUri());
            String safParameterForWrite = VideoEngine.getSafParameterForWrite(((BaseView) activePresenter.view).getContext(), activePresenter.outputInfo.getUri());
            // Both SAF parameters are kept on the presenter; the read one is the input, and the
            // write one is the final output argument.
            activePresenter.safParameters.add(safParameterForRead);
            activePresenter.safParameters.add(safParameterForWrite);
            StringBuilder builder = new StringBuilder();
            ArrayList<String[]> commands = new ArrayList<>();
            // -y allows overwriting an existing compressed.mp4 at that fixed path.
            builder.append("-y");
            builder.append("\n");
            builder.append("-hide_banner");
            builder.append("\n");
            builder.append("-i");
            builder.append("\n");
            builder.append(safParameterForRead);
            builder.append("\n");
            builder.append("-vf");
            builder.append("\n");
            builder.append(String.format(Locale.US, "scale=%d:%d", Integer.valueOf(resolution.width), Integer.valueOf(resolution.height)));
            builder.append("\n");
            builder.append("-c:v");
            builder.append("\n");
            builder.append("libx264");
            builder.append("\n");
            builder.append("-crf");
            builder.append("\n");
            builder.append("26");
            builder.append("\n");
            builder.append("-c:a");
            builder.append("\n");
            builder.append("aac");
            // Tokens are joined with newlines and split again, so each becomes one array element;
            // a newline inside a SAF parameter would break it into extra arguments.
            commands.add(builder.append("\n").append(safParameterForWrite).append("\n").toString().split("\n"));
            TaskRunner executor = activePresenter.executor;
            ExecutionObserver.Listener listener = activePresenter.executionListener;
            // The listener is added before execute, so it receives events from this run; the input
            // duration is passed along with the commands.
            executor.listeners.add(listener);
            activePresenter.executor.execute(commands, activePresenter.inputInfo.duration);
        }
    };

    @Override
    public void onPause() {
        super.onPause();

        // Marks the screen paused, so a result arriving now can be kept as pending until the
        // screen resumes.
        presenter.lifecycleState = IntermediateCompressionPresenter.LifecycleState.ON_PAUSED;

    }

    @Override
    public void onResume() {
        super.onResume();
        IntermediateCompressionPresenter activePresenter = presenter;
        activePresenter.lifecycleState = IntermediateCompressionPresenter.LifecycleState.ON_RESUMED;
        // A result flagged pending while paused is processed here, once the screen is resumed.
        if (activePresenter.hasPendingResult) {
            activePresenter.processPendingResult();
        }

    }

    @Override
    public void onDestroy() {
        // Stops compressionTask from running on a destroyed activity when it is closed within the
        // first second.
        handler.removeCallbacks(compressionTask);
        super.onDestroy();
    }
}
