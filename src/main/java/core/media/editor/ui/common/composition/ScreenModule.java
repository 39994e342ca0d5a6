package core.media.editor.ui.common.composition;

/** What the editor screen's parts are made with: the screen and the view factory. */
public class ScreenModule {
    public final ActivityProvider activityProvider;
    public final ViewFactory viewFactory;

    public ScreenModule(ActivityProvider activityProvider, ViewFactory viewFactory) {
        this.activityProvider = activityProvider;
        this.viewFactory = viewFactory;
    }
}
