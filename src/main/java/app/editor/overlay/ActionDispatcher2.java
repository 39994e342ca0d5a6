/*
 * Routes a two-argument call to one of twelve WatermarkPanel methods, picked by caseIndex. Each
 * method gets the value b_2.y(1) and the first argument cast to r_2. The second argument is not
 * read, and invoke returns Unit.
 */
package app.editor.overlay;

import f0.b_2;
import f0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher2 implements Function2 {
    /**
     * Fixed at construction. Values 0 to 10 select a named case; any other value, negative
     * included, runs FeatureSwitch.
     */
    public final int caseIndex;
    public final WatermarkPanel self;

    public ActionDispatcher2(WatermarkPanel panel, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.self = panel;
    }

    @Override
    public final Object invoke(Object tag, Object data) {
        // A first argument that is not an r_2 fails here with ClassCastException before any panel
        // method runs.
        final r_2 composer = (r_2) tag;
        switch (this.caseIndex) {
            case 0: {
                // Every case computes b_2.y(1) just before its own call rather than sharing one
                // value across cases.
                final int changed = b_2.y(1);
                this.self.renderContent(changed, composer);
                break;
            }
            case 1: {
                final int changed = b_2.y(1);
                this.self.drawToolbarButton(changed, composer);
                break;
            }
            case 2: {
                final int changed = b_2.y(1);
                this.self.panel(changed, composer);
                break;
            }
            case 3: {
                final int changed = b_2.y(1);
                this.self.renderToolbar(changed, composer);
                break;
            }
            case 4: {
                final int changed = b_2.y(1);
                this.self.renderActions2(changed, composer);
                break;
            }
            case 5: {
                final int changed = b_2.y(1);
                this.self.showTabs(changed, composer);
                break;
            }
            case 6: {
                final int changed = b_2.y(1);
                this.self.IntermediateList(changed, composer);
                break;
            }
            case 7: {
                final int changed = b_2.y(1);
                this.self.observeEvents(changed, composer);
                break;
            }
            case 8: {
                final int changed = b_2.y(1);
                this.self.renderControls(changed, composer);
                break;
            }
            case 9: {
                final int changed = b_2.y(1);
                this.self.renderSection(changed, composer);
                break;
            }
            case 10: {
                final int changed = b_2.y(1);
                this.self.drawPermissionPrompt(changed, composer);
                break;
            }
            // Reached by 11 and by every index outside 0 to 10.
            default: {
                final int changed = b_2.y(1);
                this.self.FeatureSwitch(changed, composer);
                break;
            }
        }
        // Unit is returned for every case, so callers get no result back from the panel methods.
        return Unit.INSTANCE;
    }
}
