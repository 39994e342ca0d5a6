/*
 * Runs the video editor screen: onCreate turns the launching intent's extras into a MediaItem in
 * the presenter's Project and builds the preview, playback controls and timeline as sub-presenters
 * of one VideoEditorPresenter. The preview step creates the VideoPlayer that the controls and
 * timeline steps then use, so that order matters. Lifecycle callbacks come in pairs over shared
 * state: onStart/onStop add and remove the player listener and the presenter's registration,
 * onResume/onPause attach and detach the global layout listener, and onDestroy releases the
 * preview player and surface. The host interface methods forward to the presenter or its
 * sub-presenters.
 */
package org.draranor.videoeditor.screens.view.videoeditorscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import c.b.k.i_2;
import c.m.d.b0;
import c.m.d.k0;

import app.modules.core.base.BaseObservable;
import app.modules.core.base.BaseView;

import com.draranor.video_editor.R;

import core.media.editor.model.MediaItem;
import core.media.editor.model.Project;
import core.media.editor.playback.BasePlayer;
import core.media.editor.playback.VideoPlayer;
import core.media.editor.ui.common.backpress.BackPressDispatcher;
import core.media.editor.ui.common.backpress.BackPressListener;
import core.media.editor.ui.common.composition.ActivityProvider;
import core.media.editor.ui.common.composition.ScreenModule;
import core.media.editor.ui.common.composition.ViewFactory;
import core.media.editor.ui.common.host.ScreenHost;
import core.media.editor.ui.overlay.OverlayItem;
import core.media.editor.ui.render.DefaultPositionCalculator;
import core.media.editor.ui.render.PositionCalculator;
import core.media.editor.ui.render.PreviewRenderer;
import core.media.editor.ui.screens.controls.PlayerControlsView;
import core.media.editor.ui.screens.editor.DelayedStartTask;
import core.media.editor.ui.screens.editor.EditorHost;
import core.media.editor.ui.screens.editor.EditorTouchListener;
import core.media.editor.ui.screens.editor.VideoEditorPresenter;
import core.media.editor.ui.screens.editor.VideoEditorView;
import core.media.editor.ui.screens.editor.menu.EditorMenuFragment;
import core.media.editor.ui.screens.effects.list.listener.EffectListener;
import core.media.editor.ui.screens.preview.PreviewPresenter;
import core.media.editor.ui.screens.preview.PreviewView;
import core.media.editor.ui.screens.preview.PreviewViewImpl;
import core.media.editor.ui.screens.timeline.TimelinePresenter;
import core.media.editor.ui.screens.timeline.TimelineView;
import core.media.editor.ui.screens.timeline.TimelineViewImpl;
import core.media.editor.ui.screens.timeline.adapter.FrameAdapter;
import core.media.editor.ui.screens.timeline.adapter.FrameExtractor;
import core.media.editor.ui.screens.timeline.items.FrameItem;
import core.media.editor.util.GlobalLayoutObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.draranor.videoeditor.common.CustomApplication;
import org.draranor.videoeditor.screens.common.controller.BaseActivity;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoEditorActivity extends BaseActivity implements ScreenHost, EditorHost, BackPressDispatcher, EffectListener {
    /**
     * Created in onCreate and read by the later lifecycle and host methods, so none of those may
     * run before onCreate has finished.
     */
    public VideoEditorPresenter presenter;
    /**
     * Created last in onCreate from this activity; onResume attaches its listener, onPause
     * detaches it and onDestroy clears its references.
     */
    public GlobalLayoutObserver layoutListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The editor layout is inflated without a parent and only becomes the content view at the
        // end of onCreate, after every sub-view has been added to its containers.
        LayoutInflater inflater = getController().getViewFactory().layoutInflater;
        VideoEditorView editorLayout = new VideoEditorView(inflater,null);
        ScreenModule screenModule = getController().getScreenModule();
        ActivityProvider activityProvider = screenModule.activityProvider;
        ViewFactory viewFactory = screenModule.viewFactory;
        Activity activity = activityProvider.activity;
        if (activity instanceof ScreenHost) {
            ScreenHost screenHost = (ScreenHost) activity;
        }
        // The presenter keeps the screen module's activity provider and view factory, which the
        // blocks below use to inflate views and to reach the hosting activity.
        VideoEditorPresenter editorPresenter = new VideoEditorPresenter(activityProvider, viewFactory, screenModule);
        presenter = editorPresenter;
        Intent intent = getIntent();
        editorPresenter.editorView = editorLayout;

        // Source media described by the launching intent
        MediaItem mediaItem = new MediaItem();
        mediaItem.setUri(Uri.parse(intent.getStringExtra("uri")));
        // Missing extras fall back to a 720x720 frame, zero rotation and track index -1.
        mediaItem.width = intent.getIntExtra("width", 720);
        mediaItem.height = intent.getIntExtra("height", 720);
        // trimEnd starts equal to duration so the whole clip is selected; a missing duration
        // leaves both at 0.
        mediaItem.duration = mediaItem.trimEnd = intent.getLongExtra("duration", 0L);
        mediaItem.rotation = intent.getIntExtra("rotation", 0);
        mediaItem.audioTrack = intent.getIntExtra("audio_track", -1);
        mediaItem.videoTrack = intent.getIntExtra("video_track", -1);
        editorPresenter.mediaItem = mediaItem;
        // The same item becomes both the presenter's current mediaItem and an entry in the
        // project's list, which the timeline later extracts frames from.
        editorPresenter.project.mediaItems.add(mediaItem);

        // The hosting activity must be an i_2 for this cast; the object from its d0 is used to
        // place a new EditorMenuFragment in editor_fragment_container.
        b0 fragmentManager = ((i_2) editorPresenter.activityProvider.activity).d0();
        k0 transaction = new c.m.d.a(fragmentManager);
        transaction.j(R.id.editor_fragment_container, new EditorMenuFragment(), null);
        transaction.d();

        // Preview surface rendered with OpenGL ES 2 and driven by the video player
        if (editorPresenter.previewView == null) {
            LayoutInflater previewInflater = editorPresenter.viewFactory.layoutInflater;
            editorPresenter.previewView = new PreviewViewImpl(previewInflater, null);
            PreviewPresenter previewPresenter = new PreviewPresenter();
            editorPresenter.previewPresenter = previewPresenter;
            PreviewView previewView = previewPresenter.view = editorPresenter.previewView;
            // The default calculator is kept on the preview presenter; the renderer starts with
            // it, and setPositionCalculator can swap it out later.
            previewPresenter.defaultPositionCalculator = new DefaultPositionCalculator();
            PreviewPresenter.RendererCallback rendererCallback = previewPresenter.rendererCallback;
            PreviewRenderer renderer = new PreviewRenderer(rendererCallback);
            previewPresenter.renderer = renderer;
            renderer.positionCalculator = previewPresenter.defaultPositionCalculator;
            // positionChanged is raised whenever a calculator is assigned, here and in
            // setPositionCalculator.
            renderer.positionChanged = true;
            PreviewViewImpl previewViewImpl = (PreviewViewImpl) previewPresenter.view;
            // The client version has to be set before setRenderer; render mode 0 draws frames only
            // on request rather than continuously.
            previewViewImpl.surfaceView.setEGLContextClientVersion(2);
            previewViewImpl.surfaceView.setRenderer(renderer);
            previewViewImpl.surfaceView.setRenderMode(0);
            Context context = ((BaseView) previewView).getContext();
            // This player is also stored on the editor presenter with its player listener, and it
            // is the one the controls and timeline blocks below attach to.
            previewPresenter.videoPlayer = new VideoPlayer(context);
            (editorPresenter.videoPlayer = editorPresenter.previewPresenter.videoPlayer).addListener(editorPresenter.playerListener);
            ((PreviewViewImpl) editorPresenter.previewView).container.addOnLayoutChangeListener(editorPresenter.previewLayoutListener);
        }
        // Source and project are assigned outside the block, so they are refreshed even when a
        // preview already existed.
        PreviewPresenter preview = editorPresenter.previewPresenter;
        preview.sourceUri = (preview.mediaItem = editorPresenter.mediaItem).getUri();
        PreviewPresenter preview1 = editorPresenter.previewPresenter;
        preview1.project = editorPresenter.project;
        // The video size comes from the presenter's computed preview size, not directly from the
        // intent's width and height.
        preview1.setVideoSize(editorPresenter.getPreviewSize().width, editorPresenter.getPreviewSize().height);

        // Playback controls attached to the player
        if (editorPresenter.controlsView == null) {
            LayoutInflater controlsInflater = editorPresenter.viewFactory.layoutInflater;
            PlayerControlsView controlsView = new PlayerControlsView(controlsInflater, null);
            editorPresenter.controlsView = controlsView;
            controlsView.listeners.add(editorPresenter);
            ((VideoEditorView) editorPresenter.editorView).controlsContainer.addView(((BaseView) editorPresenter.controlsView).rootView);
            BasePlayer player = editorPresenter.videoPlayer;
            View controlsRoot = ((BaseView) editorPresenter.controlsView).rootView;
            // The player keeps the controls root, wires its own play/pause button from it and then
            // syncs the button to the current state; a null root leaves the button unset.
            player.controlsView = controlsRoot;
            if (controlsRoot != null) {
                (player.playPauseButton = (ImageButton) controlsRoot.findViewById(R.id.playPauseBtn)).setOnClickListener(player.playPauseClickListener);
                player.updatePlayPauseButton();
            }
        }
        editorPresenter.getTopBar().setup();

        // Timeline with frames extracted from every media item of the project
        if (editorPresenter.timelineView == null) {
            ViewFactory factory = editorPresenter.viewFactory;
            LinearLayout timelineContainer = ((VideoEditorView) editorPresenter.editorView).timelineContainer;
            LayoutInflater timelineInflater = factory.layoutInflater;
            editorPresenter.timelineView = new TimelineViewImpl(timelineInflater);
            ActivityProvider timelineActivityProvider = editorPresenter.screenModule.activityProvider;
            TimelinePresenter timelinePresenter = new TimelinePresenter(timelineActivityProvider);
            editorPresenter.timelinePresenter = timelinePresenter;
            TimelineView timelineView = editorPresenter.timelineView;
            Project project = editorPresenter.project;
            timelinePresenter.view = timelineView;
            ((BaseObservable) timelineView).listeners.add(timelinePresenter);
            timelinePresenter.project = project;
            TimelineViewImpl timelineViewImpl = (TimelineViewImpl) timelinePresenter.view;
            timelinePresenter.recyclerView = timelineViewImpl.recyclerView;
            (timelinePresenter.frameAdapter = timelineViewImpl.frameAdapter).listener = timelinePresenter.frameListener;
            FrameExtractor extractor = timelinePresenter.frameExtractor;
            List mediaItems = project.mediaItems;
            // Frames are extracted per media item between its trimStart and trimEnd and collected
            // in the extractor's frames list; for the intent's item the range ends at its
            // duration.
            for (MediaItem item : (List<MediaItem>) mediaItems) {
                List<FrameItem> frames = extractor.extractFrames(item.getUri(), item.trimStart, item.trimEnd);
                extractor.frames.addAll(frames);
            }
            FrameAdapter adapter = timelinePresenter.frameAdapter;
            // collectFrames builds the adapter's list from the project's items, and the update
            // holds adapter.lock so it cannot interleave with other code using that lock.
            ArrayList<FrameItem> frameItems = timelinePresenter.frameExtractor.collectFrames(timelinePresenter.project.mediaItems);
            synchronized (adapter.lock) {
                adapter.frameList.update(frameItems);
            }
            timelinePresenter.recyclerView.addOnScrollListener(timelinePresenter.scrollListener);
            timelinePresenter.recyclerView.setOnFlingListener(timelinePresenter.flingListener);
            ((TimelineViewImpl) timelinePresenter.view).touchArea.setOnTouchListener(timelinePresenter.touchListener);
            TimelinePresenter timeline = editorPresenter.timelinePresenter;
            (timeline.videoPlayer = editorPresenter.videoPlayer).addListener(timeline.playerListener);
            editorPresenter.timelinePresenter.host = editorPresenter;
        }
        ((BaseView) editorPresenter.editorView).rootView.setOnTouchListener(new EditorTouchListener(editorPresenter));
        // The layout observer is created from the activity only after the content view is set;
        // onResume uses its rootView to fetch a tree observer.
        setContentView(editorLayout.rootView);
        layoutListener = new GlobalLayoutObserver(this);
    }

    @Override
    public void onResume() {
        GlobalLayoutObserver observer = layoutListener;
        ViewTreeObserver viewTreeObserver = observer.viewTreeObserver;
        // A ViewTreeObserver that is no longer alive can't be used, so a fresh one is fetched from
        // rootView when the stored one is null or dead.
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            observer.viewTreeObserver = observer.rootView.getViewTreeObserver();
        }
        observer.viewTreeObserver.addOnGlobalLayoutListener(observer.globalLayoutListener);
        super.onResume();
    }

    @Override
    public void onPause() {
        GlobalLayoutObserver observer = layoutListener;
        // Removal is only attempted on a live observer, because a dead one throws on any call.
        if (observer.viewTreeObserver.isAlive()) {
            observer.viewTreeObserver.removeOnGlobalLayoutListener(observer.globalLayoutListener);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        GlobalLayoutObserver observer = layoutListener;
        // Dropping the observer's root view and callback references lets the activity's views be
        // collected.
        observer.rootView = null;
        observer.callback = null;
        observer.viewTreeObserver = null;
        VideoEditorPresenter editorPresenter = presenter;
        // The timeline's velocity tracker, if one was obtained, is returned to the system pool.
        VelocityTracker velocityTracker = editorPresenter.timelinePresenter.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        PreviewPresenter preview = editorPresenter.previewPresenter;
        // With a surface present, the player is stopped before the surface is released so it no
        // longer draws into it.
        if (preview.surface != null) {
            if (preview.mediaPlayer != null) {
                preview.mediaPlayer.stop();
            }
            preview.surface.release();
        }
        // The player is then stopped, released and set to null so later code sees it as gone.
        IjkMediaPlayer mediaPlayer = preview.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            preview.mediaPlayer.release();
            preview.mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        VideoEditorPresenter editorPresenter = presenter;
        // The presenter's DelayedStartTask runs 500 ms after onStart on the application's shared
        // handler.
        CustomApplication.handler.postDelayed(new DelayedStartTask(editorPresenter), 500L);
        // Pairs with the l call in onStop on the same object, with the presenter as the argument.
        k.a.a.c_2.b().j(editorPresenter);
        BasePlayer player = editorPresenter.videoPlayer;
        if (player != null) {
            // Re-adds the player listener that onStop removes.
            player.addListener(editorPresenter.playerListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        VideoEditorPresenter editorPresenter = presenter;
        PreviewPresenter preview = editorPresenter.previewPresenter;
        IjkMediaPlayer mediaPlayer = preview.mediaPlayer;
        if (mediaPlayer != null) {
            // Playback and the surface view are paused while stopped; the player itself is only
            // released in onDestroy.
            mediaPlayer.pause();
        }
        ((PreviewViewImpl) preview.view).surfaceView.onPause();
        editorPresenter.cancelPendingActions();
        k.a.a.c_2.b().l(editorPresenter);
        BasePlayer player = editorPresenter.videoPlayer;
        if (player != null) {
            BasePlayer.Listener listener = editorPresenter.playerListener;
            player.listeners.remove(listener);
            // Removing progressRunnable stops the player's pending progress updates on its
            // handler.
            player.handler.removeCallbacks(player.progressRunnable);
        }
    }


    @Override
    public void onBackPressed() {
        VideoEditorPresenter editorPresenter = presenter;
        // Pending actions are cancelled first on every back press, whether or not anything handles
        // it.
        editorPresenter.cancelPendingActions();
        boolean handled;
        // An open popup takes precedence: the most recent one is popped and closed and no listener
        // is asked.
        if (editorPresenter.popupStack.isEmpty()) {
            handled = false;
        } else {
            editorPresenter.popupStack.pop().close();
            handled = true;
        }
        if (!handled) {
            // Listeners are asked in order until one of them consumes the event
            Iterator<BackPressListener> iterator = editorPresenter.backPressListeners.iterator();
            while (iterator.hasNext()) {
                BackPressListener listener = iterator.next();
                // Once handled is true the || short-circuits, so the remaining listeners are still
                // iterated but their onBackPressed is never called.
                if (handled || listener.onBackPressed()) {
                    handled = true;
                }
            }
        }
        if(!handled){
            // Only a press nobody handled reaches the activity's default back dispatcher.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return presenter.videoPlayer;
    }

    @Override
    public ArrayList<String> getOptions(String str) {
        return presenter.getOptions(str);
    }

    @Override
    public TimelineView getTimelineView() {
        return presenter.timelineView;
    }

    @Override
    public Project getProject() {
        return presenter.project;
    }

    @Override
    public void resetTimelineMode() {
        TimelinePresenter timelinePresenter = presenter.timelinePresenter;
        // Selection mode is set straight to 0, and the timeline view is refreshed to show that
        // mode.
        timelinePresenter.selectionMode = 0;
        ((TimelineViewImpl) timelinePresenter.view).refresh();
    }

    @Override
    public FrameLayout getPreviewContainer() {
        return presenter.getPreviewContainer();
    }

    @Override
    public void update() {
        presenter.update();
    }

    @Override
    public ArrayMap<Integer, ArrayList<OverlayItem>> getOverlayItems() {
        return presenter.overlayItems;
    }

    @Override
    public void setPositionCalculator(PositionCalculator positionCalculator) {
        PreviewRenderer renderer = presenter.previewPresenter.renderer;
        renderer.positionCalculator = positionCalculator;
        // The flag is raised along with the new calculator so the renderer notices the swap.
        renderer.positionChanged = true;
    }

    @Override
    public void attachView(Object view) {
        presenter.attachView(view);
    }

    @Override
    public void detachView(Object view) {
        presenter.detachView(view);
    }

    @Override
    public void enterMenu(long enterMenuDuration) {
        presenter.enterMenu(enterMenuDuration);
    }
}
