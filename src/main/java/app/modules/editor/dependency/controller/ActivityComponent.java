/*
 * Builds, from one activity, what its screens are made with: a view factory around the activity's
 * layout inflater, and a presenter component around a Mothership for the same activity. Both are
 * created once in the constructor. Each pair of getters returns the same instance, while
 * getScreenModule builds a fresh ScreenModule on every call.
 */
package app.modules.editor.dependency.controller;

import android.app.Activity;

import app.modules.editor.screens.common.controllers.Mothership;

import core.media.editor.ui.common.composition.ActivityProvider;
import core.media.editor.ui.common.composition.ScreenModule;

import k.b.g.h.a.d.ViewComponent;

import videoapp.core.app.common.helper.ApplicationHelper;

/** A screen's controller in the old app: made once per screen, it gives its views and presenters what they are made with. */
public class ActivityComponent {
    public final ApplicationHelper helper;
    public final Activity activity;
    public final ViewComponent viewComponent;
    public final k.b.g.h.a.d.ActivityComponent activityComponent;

    public ActivityComponent(ApplicationHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
        this.viewComponent = new ViewComponent(activity.getLayoutInflater());
        // The Mothership made here also creates the activity's ScreensNavigator, so navigation
        // from these presenters is tied to this activity.
        this.activityComponent = new k.b.g.h.a.d.ActivityComponent(new Mothership(activity));
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    public ViewComponent getViewFactory() {
        return viewComponent;
    }

    public k.b.g.h.a.d.ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public k.b.g.h.a.d.ActivityComponent getMothershipProvider() {
        return activityComponent;
    }

    /**
     * Not cached: each call wraps the activity in a new ActivityProvider but reuses the one
     * viewComponent.
     */
    public ScreenModule getScreenModule() {
        return new ScreenModule(new ActivityProvider(activity), viewComponent);
    }
}
