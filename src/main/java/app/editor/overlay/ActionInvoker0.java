/*
 * Runs one no-argument overlay action, chosen by caseIndex, on the WatermarkPanel's model, which
 * each case casts to OverlayPresenter, and returns Unit. Some indexes share behavior. Cases 1 and
 * 5 both restore the default state. Case 0 and any index above 7 or below 0 reset the overlays.
 */
package app.editor.overlay;

import app.debug.DebugFlags;
import data.AppDefaults;
import app.draft2.DefaultDraftModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker0 implements Function0 {
    public final int caseIndex;
    public final WatermarkPanel self;

    public ActionInvoker0(WatermarkPanel panel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.self = panel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                ((OverlayPresenter) this.self.model).resetOverlays();
                return unit;
            case 1:
                ((OverlayPresenter) this.self.model).restoreDefaultState();
                return unit;
            // The feature-usage event is logged before restoreSelection, so it is recorded even if
            // the presenter call throws.
            case 2:
                DebugFlags.logEvent("feature_usage_event", "text_feature", true);
                ((OverlayPresenter) this.self.model).restoreSelection();
                return unit;
            case 3:
                ((OverlayPresenter) this.self.model).applyOverlayLayout();
                return unit;
            // removeEmptyText runs before applyOverlayLayout, so any change it makes is already in
            // place when the layout is applied.
            case 4:
                ((OverlayPresenter) this.self.model).removeEmptyText();
                ((OverlayPresenter) this.self.model).applyOverlayLayout();
                return unit;
            case 5:
                ((OverlayPresenter) this.self.model).restoreDefaultState();
                return unit;
            case 6:
                DebugFlags.logEvent("feature_usage_event", "sticker_feature", true);
                ((OverlayPresenter) this.self.model).restoreSelection();
                return unit;
            case 7: {
                final OverlayPresenter presenter = (OverlayPresenter) this.self.model;
                // The default blur draft is a shared static from AppDefaults. Its uuid goes to the
                // static loadItemAsync, and then the same draft becomes the selected overlay.
                final DefaultDraftModel defaultDraft = AppDefaults.defaultBlurStore;
                OverlayPresenter.loadItemAsync(defaultDraft.getUuid());
                presenter.selectOverlay(defaultDraft);
                return unit;
            }
            // Same action as case 0.
            default:
                ((OverlayPresenter) this.self.model).resetOverlays();
                return unit;
        }
    }
}
