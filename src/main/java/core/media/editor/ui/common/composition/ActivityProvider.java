package core.media.editor.ui.common.composition;

import android.app.Activity;

/** Gives the editor's parts their screen. */
public class ActivityProvider {
    public final Activity activity;

    public ActivityProvider(Activity activity) {
        this.activity = activity;
    }
}
