/*
 * Two-argument function that forwards to one of three ColorPickerPanel methods chosen by
 * actionIndex. Each call passes b_2.y(actionFlags | 1) and the first argument cast to r_2. Indexes
 * 1 and 2 both reach renderPreview, and any index outside 0 to 2 reaches onTappedCancel.
 */
package dispatch;

import app.editor2.ColorPickerPanel;

import kotlin.jvm.functions.Function2;

import f0.b_2;
import f0.r_2;

import ua.y_2;

public final class ActionDispatcher implements Function2 {
    public final int actionIndex;
    public final ColorPickerPanel actionTarget;
    public final int actionFlags;

    /**
     * Argument order differs from field order: i becomes actionFlags and i2 becomes actionIndex.
     */
    public ActionDispatcher(ColorPickerPanel colorPickerPanel, int i, int i2) {
        this.actionIndex = i2;
        this.actionTarget = colorPickerPanel;
        this.actionFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.actionIndex;
        r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // OR with 1 forces the lowest bit on: flags 6 become 7, and flags 7 stay 7.
                final int iTag = b_2.y(this.actionFlags | 1);
                this.actionTarget.renderPalette(iTag, composer);
                break;
            case 1:
                final int iTag2 = b_2.y(this.actionFlags | 1);
                this.actionTarget.renderPreview(iTag2, composer);
                break;
            case 2:
                final int iTag3 = b_2.y(this.actionFlags | 1);
                this.actionTarget.renderPreview(iTag3, composer);
                break;
            default:
                final int iTag4 = b_2.y(this.actionFlags | 1);
                this.actionTarget.onTappedCancel(iTag4, composer);
                break;
        }
        return y_2.a;
    }
}
