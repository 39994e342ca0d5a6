/*
 * Runs the option screen. onCreate builds an OptionView and an OptionPresenter from the
 * controller's components, links them, and may start a home-screen banner in the view's ad
 * container before showing the view. onStart registers the presenter as a view listener and with
 * c_2.b(), then posts an InitRunnable on the application handler. onStop undoes both
 * registrations, so the presenter gets these callbacks only while the activity is started.
 * Purchase-dialog, picker and permission results are all forwarded to the presenter, which chooses
 * the next screen.
 */
package org.draranor.videoeditor.screens.view.optionscreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import c.p.k_2;

import com.draranor.video_editor.R;

import app.modules.core.base.BaseObservable;
import app.modules.editor.model.MediaInfo;

import d.c.b.b.h.a.md1;

import k.a.a.c_2;
import k.b.a.e.AdState;
import k.b.g.h.a.d.ActivityComponent;
import k.b.g.h.a.d.ViewComponent;
import k.b.g.h.c.b.PurchaseDialog;
import k.b.g.h.e.k.InitRunnable;
import k.b.g.h.e.k.OptionPresenter;
import k.b.g.h.e.k.OptionView;

import org.draranor.core.adLibraries.AdLoader;
import org.draranor.videoeditor.common.CustomApplication;
import org.draranor.videoeditor.screens.common.controller.BaseActivity;

import videoapp.core.ads.manager.AdConfig;
import videoapp.core.ads.manager.AdPlacement;

public class OptionActivity extends BaseActivity implements PurchaseDialog.Listener {
    public OptionPresenter presenter;

    @Override
    public void onPurchase(String productId) {
        // Purchases are delegated to the presenter rather than handled here.
        this.presenter.purchase(productId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OptionPresenter optionPresenter = this.presenter;
        // Only request 1111 is handled. Result 1 rebuilds a MediaInfo from the extras and routes
        // by size, result 2 always routes to processing, and any other result does nothing.
        if (requestCode == 1111) {
            if (resultCode == 1) {
                // Missing extras fall back to 720x720, duration 0 and track index -1. endTime is
                // set equal to duration.
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.setUri(Uri.parse(data.getStringExtra("uri")));
                mediaInfo.width = data.getIntExtra("width", 720);
                mediaInfo.height = data.getIntExtra("height", 720);
                mediaInfo.duration = mediaInfo.endTime = data.getLongExtra("duration", 0L);
                mediaInfo.rotation = data.getIntExtra("rotation", 0);
                mediaInfo.audioTrack = data.getIntExtra("audio_track", -1);
                mediaInfo.videoTrack = data.getIntExtra("video_track", -1);
                md1.K0(optionPresenter.context, mediaInfo.toString());
                md1.K0(optionPresenter.context, data.getStringExtra("track_info"));
                // Media larger than 1920 in either dimension takes the processing route
                if (mediaInfo.width <= 1920 && mediaInfo.height <= 1920) {
                    // Example: 1920x1080 passes both checks and opens directly. 3840x2160 fails
                    // the width check and goes to processing. Missing size extras default to
                    // 720x720 and also open directly.
                    optionPresenter.screensNavigator.openMedia(data);
                } else {
                    optionPresenter.screensNavigator.openMediaForProcessing(data);
                }
            } else if (resultCode == 2) {
                // Result 2 skips the size check entirely.
                optionPresenter.screensNavigator.openMediaForProcessing(data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        ViewComponent viewComponent = getController().getViewComponent();
        OptionView view = new OptionView(viewComponent.layoutInflater, null);
        ActivityComponent activityComponent = getController().getActivityComponent();
        // The presenter gets its view here, before onStart casts that view to BaseObservable to
        // register listeners.
        this.presenter = new OptionPresenter(activityComponent.repository);
        this.presenter.view = view;
        ViewGroup adContainer = view.adContainer;
        // The banner loads only when ads are not removed and the home-screen banner placement is
        // enabled. Otherwise the container is left untouched.
        if (!AdState.adsRemoved) {
            if (AdConfig.isEnabled(AdPlacement.BANNER_HOME_SCREEN)) {
                new AdLoader(adContainer.getContext(), adContainer, (k_2) this.presenter.screensNavigator.activity).load();
            }
        }
        setContentView(view.rootView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 777 acts only when the first result is 0, PackageManager.PERMISSION_GRANTED. A
        // denial or an empty result does nothing. A pendingOption of 1 resumes the video picker,
        // and any other value resumes the output screen.
        if (requestCode == 777 && grantResults.length > 0 && grantResults[0] == 0) {
            OptionPresenter optionPresenter = this.presenter;
            if (optionPresenter.pendingOption == 1) {
                optionPresenter.startVideoPicker();
            } else {
                optionPresenter.startOutputScreen();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        OptionPresenter optionPresenter = this.presenter;
        ((BaseObservable) optionPresenter.view).listeners.add(optionPresenter);
        // This registration is matched by the l call on the same object in onStop.
        c_2.b().j(optionPresenter);
        // Initialisation is posted rather than run inline, so it runs after onStart returns.
        CustomApplication.handler.post(new InitRunnable(optionPresenter));
    }

    @Override
    public void onStop() {
        super.onStop();
        OptionPresenter optionPresenter = this.presenter;
        ((BaseObservable) optionPresenter.view).listeners.remove(optionPresenter);
        c_2.b().l(optionPresenter);
    }
}
