// Reaches AppCompat's package-private ToolbarActionBar (its toolbar and window callback) for app.toolbar.ToolbarWrapper.
package androidx.appcompat.app;

import android.view.Window;
import androidx.appcompat.widget.ToolbarAccess;

public final class ToolbarBarAccess {
    final ToolbarActionBar bar;

    public ToolbarBarAccess(ActionBar bar) { this.bar = (ToolbarActionBar) bar; }

    public ToolbarAccess getToolbar() { return new ToolbarAccess(bar.mDecorToolbar); }

    public Window.Callback getWindowCallback() { return bar.mWindowCallback; }
}
