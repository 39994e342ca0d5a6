/*
 * Two-argument callback that re-invokes one of two sections of a sticker panel composer with the
 * stored holder, content and flags. The mode fixed at construction picks containerSection for 0
 * and scaffoldSection for anything else; the first invoke argument is the composer and the second
 * must be an Integer.
 */
package app.editor3;

import app.functions.BiCallback;

import composer.StickerPanelComposer;

import f0.r_2;
import app.runtime.Lookup;

import app.compose.ComposableHolder;

import app.base.VoidResult;

public final class ComposeLambdaInvoker implements BiCallback {
    public final int mode;
    public final StickerPanelComposer panel;
    public final ComposableHolder holder;
    public final BiCallback content;
    public final int flags;

    public ComposeLambdaInvoker(StickerPanelComposer stickerPanelComposer, ComposableHolder composableHolder, BiCallback callback, int flags, int mode) {
        this.mode = mode;
        this.panel = stickerPanelComposer;
        this.holder = composableHolder;
        this.content = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        switch (this.mode) {
            case 0: {
                // Bit 1 is forced on before adjustment, so flags 4 become 5 before
                // Lookup.adjustFlags runs.
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.containerSection(this.holder, this.content, (r_2) composer, updated);
                break;
            }
            default: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.scaffoldSection(this.holder, this.content, (r_2) composer, updated);
                break;
            }
        }
        return VoidResult.VALUE;
    }
}
