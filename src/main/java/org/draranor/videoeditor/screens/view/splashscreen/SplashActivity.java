/*
 * Shows a splash view and then navigates after a short delay. onCreate finishes at once when the
 * activity is not its task's root, leaving presenter null, so each later lifecycle method checks
 * for null first. onResume posts one reused NavigateRunnable with a 500 ms delay, and onPause
 * removes it. Leaving before 500 ms therefore cancels navigation, and each return to the
 * foreground starts a fresh 500 ms wait.
 */
package org.draranor.videoeditor.screens.view.splashscreen;

import android.os.Bundle;
import android.os.Handler;

import c.b.k.i_2;

import com.draranor.video_editor.R;

import k.b.g.h.a.d.ActivityComponent;
import k.b.g.h.a.d.ViewComponent;
import k.b.g.h.e.p.NavigateRunnable;
import k.b.g.h.e.p.SplashPresenter;
import k.b.g.h.e.p.SplashView;

import org.draranor.videoeditor.screens.common.controller.BaseActivity;

public class SplashActivity extends BaseActivity {
    public SplashPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A splash that is not its task's root ends here without building a presenter. The theme
        // is still set before finish.
        if (!isTaskRoot()) {
            setTheme(R.style.AppTheme);
            finish();
            return;
        }
        ViewComponent viewComponent = getController().getViewComponent();
        SplashView view = new SplashView(viewComponent.layoutInflater, null);
        ActivityComponent activityComponent = getController().getActivityComponent();
        this.presenter = new SplashPresenter(activityComponent.repository);
        this.presenter.view = view;
        setContentView(view.rootView);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SplashPresenter splashPresenter = this.presenter;
        if (splashPresenter != null) {
            // The view's context is cast to i_2 to reach its action bar. That bar may be null.
            c.b.k.a actionBar = ((i_2) splashPresenter.view.getContext()).i0();
            if (actionBar != null) {
                actionBar.f();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SplashPresenter splashPresenter = this.presenter;
        if (splashPresenter != null) {
            Handler handler = splashPresenter.handler;
            // The runnable is created once and reused, so onPause removes the same instance that
            // was posted.
            if (splashPresenter.navigateRunnable == null) {
                splashPresenter.navigateRunnable = new NavigateRunnable(splashPresenter);
            }
            handler.postDelayed(splashPresenter.navigateRunnable, 500L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SplashPresenter splashPresenter = this.presenter;
        if (splashPresenter != null && splashPresenter.navigateRunnable != null) {
            splashPresenter.handler.removeCallbacks(splashPresenter.navigateRunnable);
        }
    }
}
