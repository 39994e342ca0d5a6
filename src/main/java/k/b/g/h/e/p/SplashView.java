package k.b.g.h.e.p;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.modules.core.base.BaseView;

import com.draranor.video_editor.R;

/** The old app's splash: its name over a plain logo. */
public class SplashView extends BaseView {
    public SplashView(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.old_activity_splash);
    }
}
