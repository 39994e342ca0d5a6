/*
 * Wraps a SupportActions target as a two-argument function so Compose can call it as content:
 * invoke casts its first argument to Composer, ignores the second, calls openMessenger or
 * openWhatsApp according to mode, and returns Unit.
 */
package app.canvas;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ItemClickHandler implements Function2 {
    // 0 runs openMessenger, any other value runs openWhatsApp
    public final int mode;
    public final SupportActions target;

    public ItemClickHandler(SupportActions target, int i, int i2) {
        this.mode = i2;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Both branches pass updateChangedFlags(7) as the changed flags, together with the
                // composer.
                int messengerFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                // The cast throws ClassCastException when the first argument is not a Composer.
                Composer messengerComposer = (Composer) obj;
                this.target.openMessenger(messengerComposer, messengerFlags);
                return Unit.INSTANCE;
            default:
                int whatsAppFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                Composer whatsAppComposer = (Composer) obj;
                this.target.openWhatsApp(whatsAppComposer, whatsAppFlags);
                return Unit.INSTANCE;
        }
    }
}
