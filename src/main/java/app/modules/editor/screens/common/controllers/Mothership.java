package app.modules.editor.screens.common.controllers;

import android.app.Activity;

/** What the old app's presenters are built from: the screen they serve and its navigator. */
public class Mothership {
    public final Activity activity;
    public final ScreensNavigator screensNavigator;

    public Mothership(Activity activity) {
        this.activity = activity;
        this.screensNavigator = new ScreensNavigator(activity);
    }
}
