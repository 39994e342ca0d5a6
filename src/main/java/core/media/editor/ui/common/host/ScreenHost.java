package core.media.editor.ui.common.host;

import android.util.ArrayMap;
import android.widget.FrameLayout;

import core.media.editor.ui.overlay.OverlayItem;

import java.util.ArrayList;

/** The editor screen as its panels see it: where the preview is, the overlays, panels coming and going. */
public interface ScreenHost {
    FrameLayout getPreviewContainer();

    ArrayMap<Integer, ArrayList<OverlayItem>> getOverlayItems();

    void attachView(Object view);

    void detachView(Object view);

    void enterMenu(long enterMenuDuration);
}
