/*
 * A callback holding a SoundSelectionSheet whose invoke calls reloadFavorites on the sheet's
 * stateHolder; kind 0 and every other kind take the same path, so kind only tells the instances
 * apart.
 */
package app.audio.picker;

public final class ResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SoundSelectionSheet owner;

    public ResetAction(SoundSelectionSheet soundSelectionSheet, int i) {
        this.kind = i;
        this.owner = soundSelectionSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.stateHolder.reloadFavorites();
                return ua.y_2.a;
            default:
                this.owner.stateHolder.reloadFavorites();
                return ua.y_2.a;
        }
    }
}
