/*
 * Two-argument callback that re-invokes one section of a sticker panel composer. The mode fixed at
 * construction chooses among the panel's sections, from grid, search and tabs through picker,
 * upload and history to options, actions and navigation; the first invoke argument is the composer
 * and the second must be a non-null Integer, unboxed and otherwise unused. The stored flags get
 * bit 1 set and pass through Lookup.adjustFlags on every call, and every branch returns
 * VoidResult.VALUE.
 */
package app.editor3;

import app.functions.BiCallback;

import composer.StickerPanelComposer;

import f0.r_2;
import app.runtime.Lookup;

import app.base.VoidResult;

public final class ValueDispatcher implements BiCallback {
    /**
     * Selects the section; read only by invoke's switch, where 0 to 24 map to branches and the
     * rest fall to the default.
     */
    public final int mode;
    /**
     * Target of every section call; invoke never changes it.
     */
    public final StickerPanelComposer panel;
    /**
     * Caller-supplied flags, kept raw; bit 1 is added on each invoke and not written back.
     */
    public final int flags;

    public ValueDispatcher(StickerPanelComposer stickerPanelComposer, int flags, int mode) {
        // Flags and mode are fixed here, so one instance always renders the same section with the
        // same flags.
        this.mode = mode;
        this.panel = stickerPanelComposer;
        this.flags = flags;
    }

    /**
     * Runs synchronously: the section call completes before VoidResult.VALUE returns, and a
     * ClassCastException or NullPointerException from unboxing the second argument stops it before
     * any section runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (this.mode) {
            case 0: {
                // Example: flags 0 become 0 | 1 = 1 before Lookup.adjustFlags; the OR never clears
                // bits, so the stored flags only gain bit 1.
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.gridSection(updated, (r_2) composer);
                break;
            }
            case 1: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.searchSection(updated, (r_2) composer);
                break;
            }
            case 2: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.tabsSection(updated, (r_2) composer);
                break;
            }
            case 3: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                // Modes 2 and 3 both render tabsSection, and 7 and 8 both render
                // categoriesSection; either mode of such a pair gives the same output.
                this.panel.tabsSection(updated, (r_2) composer);
                break;
            }
            case 4: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.headerSection(updated, (r_2) composer);
                break;
            }
            case 5: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.previewSection(updated, (r_2) composer);
                break;
            }
            case 6: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.listSection(updated, (r_2) composer);
                break;
            }
            case 7: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.categoriesSection(updated, (r_2) composer);
                break;
            }
            case 8: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.categoriesSection(updated, (r_2) composer);
                break;
            }
            case 9: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.toolbarSection(updated, (r_2) composer);
                break;
            }
            case 10: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.footerSection(updated, (r_2) composer);
                break;
            }
            case 11: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.pickerSection(updated, (r_2) composer);
                break;
            }
            case 12: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.emptyStateSection(updated, (r_2) composer);
                break;
            }
            case 13: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.loadingSection(updated, (r_2) composer);
                break;
            }
            case 14: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.dividerSection(updated, (r_2) composer);
                break;
            }
            case 15: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.sliderSection(updated, (r_2) composer);
                break;
            }
            case 16: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.buttonSection(updated, (r_2) composer);
                break;
            }
            case 17: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.uploadSection(updated, (r_2) composer);
                break;
            }
            case 18: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.historySection(updated, (r_2) composer);
                break;
            }
            case 19: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.editorSection(updated, (r_2) composer);
                break;
            }
            case 20: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.recentSection(updated, (r_2) composer);
                break;
            }
            case 21: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.favoritesSection(updated, (r_2) composer);
                break;
            }
            case 22: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.optionsSection(updated, (r_2) composer);
                break;
            }
            case 23: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.actionsSection(updated, (r_2) composer);
                break;
            }
            case 24: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.navigationSection(updated, (r_2) composer);
                break;
            }
            // Mode 24 and any value outside 0 to 24, negatives included, render navigationSection.
            default: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.panel.navigationSection(updated, (r_2) composer);
                break;
            }
        }
        return VoidResult.VALUE;
    }
}
