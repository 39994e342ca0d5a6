/*
 * Adapts a BackgroundPanel to a two-argument function whose eventIndex, fixed at construction,
 * picks one of five panel methods. Each call casts the first argument to r_2 and passes it on with
 * b_2.y(1), then returns y_2.a.
 */
package cache;

import app.chart.ui.BackgroundPanel;

import kotlin.jvm.functions.Function2;

import f0.b_2;
import f0.r_2;

import ua.y_2;

public final class EventDispatcher implements Function2 {
    public final int eventIndex;
    public final BackgroundPanel eventHandler;

    public EventDispatcher(BackgroundPanel backgroundPanel, int i, int i2) {
        this.eventIndex = i2;
        this.eventHandler = backgroundPanel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.eventIndex;
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                final int iTag = b_2.y(1);
                this.eventHandler.composeByKind(iTag, composer);
                break;
            case 1:
                final int iTag2 = b_2.y(1);
                this.eventHandler.renderContent(iTag2, composer);
                break;
            case 2:
                final int iTag3 = b_2.y(1);
                this.eventHandler.showHeader(iTag3, composer);
                break;
            case 3:
                final int iTag4 = b_2.y(1);
                this.eventHandler.renderHeader(iTag4, composer);
                break;
            // Any index outside 0 to 3, negatives included, lands here and shows the promo.
            default:
                final int iTag5 = b_2.y(1);
                this.eventHandler.showPromo(iTag5, composer);
                break;
        }
        return y_2.a;
    }
}
