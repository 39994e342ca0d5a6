/*
 * Holds the editor screen's state and joins its parts, whose views, player and presenters are
 * assigned from outside. onStarted, run later by DelayedStartTask, places the preview and timeline
 * roots into the screen's containers and gives the player the clip's trimmed length. Position
 * changes are forwarded to the controls, every touch cancels the posted pending action, and
 * entering a menu pauses playback. A SaveRequest builds save parameters from the media item and
 * starts the converter activity with them.
 */
package core.media.editor.ui.screens.editor;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.modules.core.base.BaseView;
import app.modules.editor.media.Resolution;
import app.modules.editor.model.SaveParams;

import core.media.editor.model.MediaItem;
import core.media.editor.model.Project;
import core.media.editor.playback.BasePlayer;
import core.media.editor.playback.VideoPlayer;
import core.media.editor.storage.AppStorage;
import core.media.editor.ui.common.backpress.BackPressListener;
import core.media.editor.ui.common.composition.ActivityProvider;
import core.media.editor.ui.common.composition.ScreenModule;
import core.media.editor.ui.common.composition.ViewFactory;
import core.media.editor.ui.overlay.OverlayItem;
import core.media.editor.ui.screens.controls.PlayerControlsView;
import core.media.editor.ui.screens.preview.PreviewPresenter;
import core.media.editor.ui.screens.preview.PreviewView;
import core.media.editor.ui.screens.timeline.TimelinePresenter;
import core.media.editor.ui.screens.timeline.TimelineView;

import d.c.e.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The old editor's presenter: the picked clip in a project, its preview, playback controls and
 * timeline; panels open over it and close on back; saving hands the clip's range to the converter
 * screen, which saves it into the output folder.
 */
public class VideoEditorPresenter implements PlayerControlsView.Listener {
    /**
     * Started by name through Intent.setClassName, so this class must exist in the app's package
     * or startActivity throws ActivityNotFoundException.
     */
    public static final String CONVERTER_SCREEN = "org.draranor.videoeditor.screens.view.conversionscreen.ConverterActivity";

    public final ActivityProvider activityProvider;
    public final ViewFactory viewFactory;
    public final ScreenModule screenModule;
    public final Project project = new Project();
    public final Stack<Popup> popupStack = new Stack<>();
    public final List<BackPressListener> backPressListeners = new ArrayList<>();
    public final ArrayMap<Integer, ArrayList<OverlayItem>> overlayItems = new ArrayMap<>();
    public final List<Object> attachedViews = new ArrayList<>();
    public BaseView editorView;
    public MediaItem mediaItem;
    public PreviewView previewView;
    public PreviewPresenter previewPresenter;
    public VideoPlayer videoPlayer;
    public PlayerControlsView controlsView;
    public TimelineView timelineView;
    public TimelinePresenter timelinePresenter;
    public TopBar topBar;

    /**
     * videoPlayer must be set before the first position change. While the controls are still
     * missing, the update is dropped.
     */
    public final BasePlayer.Listener playerListener = positionMs -> {
        if (controlsView != null) controlsView.showPosition(positionMs, videoPlayer.duration);
    };
    public final View.OnLayoutChangeListener previewLayoutListener = (v, l, t, r, b, ol, ot, or, ob) -> {
    };
    public final Runnable pendingAction = () -> {
    };

    public VideoEditorPresenter(ActivityProvider activityProvider, ViewFactory viewFactory, ScreenModule screenModule) {
        this.activityProvider = activityProvider;
        this.viewFactory = viewFactory;
        this.screenModule = screenModule;
    }

    public TopBar getTopBar() {
        if (topBar == null) topBar = new TopBar((AppCompatActivity) activityProvider.activity);
        return topBar;
    }

    /** The preview's size: the screen's width, the video's aspect ratio, at most 40% of the screen's height. */
    public Resolution getPreviewSize() {
        DisplayMetrics metrics = activityProvider.activity.getResources().getDisplayMetrics();
        Resolution size = new Resolution();
        // Zero sizes become 1 so the divisions below cannot divide by zero.
        int width = Math.max(mediaItem.width, 1);
        int height = Math.max(mediaItem.height, 1);
        size.width = metrics.widthPixels;
        // Integer maths: a 1080-pixel-wide screen and a 1920×1080 video give 1080×607.
        size.height = size.width * height / width;
        // On a 2340-pixel-tall screen the cap is 936. A 1080×1920 video would be 1920 tall, so it
        // becomes 936 tall and 936·1080/1920 = 526 wide.
        if (size.height > metrics.heightPixels * 2 / 5) {
            size.height = metrics.heightPixels * 2 / 5;
            size.width = size.height * width / height;
        }
        return size;
    }

    /** Once the screen has started: the preview and the timeline take their places, the player its clip. */
    public void onStarted() {
        // editorView must be a VideoEditorView, and previewView and timelineView must be
        // BaseViews, or these casts throw.
        VideoEditorView view = (VideoEditorView) editorView;
        attach(view.previewContainer, ((BaseView) previewView).rootView);
        attach(view.timelineContainer, ((BaseView) timelineView).rootView);
        // For example, trimStart 2000 and trimEnd 9500 give a 7500 ms clock.
        videoPlayer.duration = mediaItem.trimEnd - mediaItem.trimStart;
        // Reports the current position once so the controls show it before playback starts.
        playerListener.onPositionChanged(videoPlayer.position);
    }

    private static void attach(ViewGroup container, View child) {
        // addView throws if the child already has a parent. A child that is already placed is
        // therefore left where it is, and calling onStarted again does no harm.
        if (child.getParent() == null) container.addView(child);
    }

    /**
     * Removes pendingAction if it was posted on the root view. EditorTouchListener calls this on
     * every touch.
     */
    public void cancelPendingActions() {
        ((BaseView) editorView).rootView.removeCallbacks(pendingAction);
    }

    public ArrayList<String> getOptions(String key) {
        return new ArrayList<>();
    }

    public FrameLayout getPreviewContainer() {
        return ((VideoEditorView) editorView).previewContainer;
    }

    public void update() {
        // Redraws the GL surface only once a preview presenter is set. previewView must then be a
        // PreviewViewImpl.
        if (previewPresenter != null) ((core.media.editor.ui.screens.preview.PreviewViewImpl) previewView).surfaceView.requestRender();
    }

    public void attachView(Object view) {
        attachedViews.add(view);
    }

    public void detachView(Object view) {
        attachedViews.remove(view);
    }

    public void enterMenu(long enterMenuDuration) {
        videoPlayer.setPlaying(false);
    }

    /** Saves the clip's trimmed range through the converter screen, into the output folder. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveRequest(SaveRequest request) {
        // Runs on the main thread because of the subscription mode, and only on a bus this
        // presenter is registered with.
        Activity activity = activityProvider.activity;
        SaveParams params = new SaveParams();
        params.inputPath = mediaItem.getUri().toString();
        // The file name carries the current time in milliseconds. getOutputPath creates the output
        // folder if needed and ends with a separator.
        params.outputPath = new AppStorage(activity).getOutputPath() + "video_" + System.currentTimeMillis() + ".mp4";
        params.startTime = mediaItem.trimStart;
        params.endTime = mediaItem.trimEnd;
        params.audioTrack = mediaItem.audioTrack;
        // The parameters reach the converter screen as the "save_param" extra, in the form j_2's g
        // produces.
        activity.startActivity(new Intent().setClassName(activity, CONVERTER_SCREEN).putExtra("save_param", new j_2().g(params)));
    }
}
