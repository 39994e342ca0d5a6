package app.canvas;

import functions.Function2;

import runtime.Composer;

import runtime.Lookup;

import lang.Unit;

public final class ItemClickHandler implements Function2 {
    // 0 runs openMessenger, any other value runs openWhatsApp
    public final int mode;
    public final SupportActions target;

    /**
     * Only the third argument is kept, as mode; the second is not stored.
     */
    public ItemClickHandler(SupportActions target, int i, int i2) {
        this.mode = i2;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                int messengerFlags = Lookup.updateChangedFlags(7);
                Composer messengerComposer = (Composer) obj;
                this.target.openMessenger(messengerFlags, messengerComposer);
                return Unit.INSTANCE;
            default:
                int whatsAppFlags = Lookup.updateChangedFlags(7);
                Composer whatsAppComposer = (Composer) obj;
                this.target.openWhatsApp(whatsAppFlags, whatsAppComposer);
                return Unit.INSTANCE;
        }
    }
}
