package videoapp.core.app.common.helper;

/** What the old app's screens get from the application to build their components. */
public class ApplicationHelper {
}
