/*
 * A no-argument callback bound to a MediaActionHandler whose primary field must hold a
 * RefreshProgress. Index 0 logs a speed_normal feature-usage event, resets the listener's speed
 * and then runs dismissView. Any other index inverts the boolean held in enabledState.
 */
package app.editor.ui;

import analytics.FeatureScope;
import app.debug.DebugFlags;
import app.media3.MediaActionHandler;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FeatureToggleAction implements Function0 {
    public final int index;
    public final MediaActionHandler owner;

    public FeatureToggleAction(MediaActionHandler owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        MediaActionHandler owner = this.owner;
        switch (index) {
            case 0:
                RefreshProgress progress = (RefreshProgress) owner.primary;
                // getClass throws if primary is null, so nothing is logged or reset in that case.
                progress.getClass();
                FeatureScope featureType = FeatureScope.FEATURE_ALL;
                DebugFlags.logEvent("feature_usage_event", "speed_normal_feature", true);
                progress.listener.resetSpeed();
                progress.dismissView.invoke();
                return unit;
            default:
                // Flips the enabled state.
                MutableState enabled = ((RefreshProgress) owner.primary).enabledState;
                // The state must hold a non-null Boolean or the unboxing throws; true is stored
                // back as false, false as true.
                enabled.setValue(!((Boolean) enabled.getValue()).booleanValue());
                return unit;
        }
    }
}
