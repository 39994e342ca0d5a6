/*
 * Zero-argument action that sends a navigation event to the EditorPanelHolder stored in a
 * BackgroundPanel's axisHelper field. Indexes 0 and 1 both send MenuItems.back(), and any other
 * index sends MenuItems.done().
 */
package cache;

import app.chart.ui.BackgroundPanel;

import app.canvas.MenuItems;

import editor.compose.EditorPanelHolder;

import kotlin.jvm.functions.Function0;

import ua.y_2;

public final class ReloadAction implements Function0 {
    public final int reloadIndex;
    public final BackgroundPanel reloadHandler;

    public ReloadAction(BackgroundPanel backgroundPanel, int i) {
        this.reloadIndex = i;
        this.reloadHandler = backgroundPanel;
    }

    @Override
    public final Object invoke() {
        switch (this.reloadIndex) {
            case 0:
                ((EditorPanelHolder) this.reloadHandler.axisHelper).handleNavigationEvent(MenuItems.back());
                return y_2.a;
            case 1:
                ((EditorPanelHolder) this.reloadHandler.axisHelper).handleNavigationEvent(MenuItems.back());
                return y_2.a;
            default:
                ((EditorPanelHolder) this.reloadHandler.axisHelper).handleNavigationEvent(MenuItems.done());
                return y_2.a;
        }
    }
}
