/*
 * Two-argument callback that re-invokes one feature composable of the editor context for a stored
 * editor feature. The mode, fixed at construction, selects which of the context's feature sections
 * runs, from header and editor through list, grid and navigation to menu; the first invoke
 * argument is the composer and the second must be a non-null Integer. Each branch sets bit 1 of
 * the stored flags and passes them through Lookup.adjustFlags before the call, and every call
 * returns VoidResult.VALUE.
 */
package app.editor3;

import app.functions.BiCallback;

import app.core2.EditorContext;

import f0.r_2;
import app.runtime.Lookup;

import model.EditorFeature;

import app.base.VoidResult;

public final class StepDispatcher implements BiCallback {
    public final int mode;
    public final EditorContext context;
    public final EditorFeature feature;
    /**
     * Raw flags as supplied; bit 1 is added on each call, not stored back.
     */
    public final int flags;

    /**
     * The feature and flags are kept as given and reused on every invoke, so repeated calls render
     * the same feature with the same flags.
     */
    public StepDispatcher(EditorContext editorContext, EditorFeature feature, int flags, int mode) {
        this.mode = mode;
        this.context = editorContext;
        this.feature = feature;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (this.mode) {
            case 0: {
                // Example: stored flags 6 become 6 | 1 = 7 before adjustment; flags already odd,
                // such as 7, are unchanged by the OR.
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureHeader(this.feature, (r_2) composer, updated);
                break;
            }
            case 1: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureEditor(this.feature, (r_2) composer, updated);
                break;
            }
            case 2: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureToolbar(this.feature, (r_2) composer, updated);
                break;
            }
            case 3: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureActions(this.feature, (r_2) composer, updated);
                break;
            }
            case 4: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureDetails(this.feature, (r_2) composer, updated);
                break;
            }
            case 5: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                // Modes 4 and 5 both render FeatureDetails, and modes 8 and 9 both render
                // FeatureControls, so the mode-to-section mapping is not one to one.
                this.context.FeatureDetails(this.feature, (r_2) composer, updated);
                break;
            }
            case 6: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureItems(this.feature, (r_2) composer, updated);
                break;
            }
            case 7: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureFooter(this.feature, (r_2) composer, updated);
                break;
            }
            case 8: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureControls(this.feature, (r_2) composer, updated);
                break;
            }
            case 9: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureControls(this.feature, (r_2) composer, updated);
                break;
            }
            case 10: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.featureSummary(this.feature, (r_2) composer, updated);
                break;
            }
            case 11: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureList(this.feature, (r_2) composer, updated);
                break;
            }
            case 12: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureGrid(this.feature, (r_2) composer, updated);
                break;
            }
            case 13: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureBar(this.feature, (r_2) composer, updated);
                break;
            }
            case 14: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureLayout(this.feature, (r_2) composer, updated);
                break;
            }
            case 15: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureNavigation(this.feature, (r_2) composer, updated);
                break;
            }
            // Mode 16 and every other value outside 0 to 15, negatives included, render
            // FeatureMenu.
            default: {
                int updated = Lookup.adjustFlags(this.flags | 1);
                this.context.FeatureMenu(this.feature, (r_2) composer, updated);
                break;
            }
        }
        return VoidResult.VALUE;
    }
}
