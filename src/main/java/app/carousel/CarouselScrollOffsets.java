/*
 * Edge provider for a carousel layout manager with two modes: mode 0 insets only the left and
 * right edges, and any other mode insets only the top and bottom edges. Each edge method switches
 * on mode and reads the layout manager's current size and insets, so results follow later layout
 * changes.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

import app.recycler.LayoutHost;

import app.layout.EdgeHelper;

public final class CarouselScrollOffsets extends EdgeHelper {
    public final int mode;

    public final CarouselLayoutManager layoutManager;

    public CarouselScrollOffsets(CarouselLayoutManager carouselLayoutManager, int i) {
        // The superclass receives the opposite flag: 0 for mode 1 and 1 for every other mode,
        // including 0.
        super(i == 1 ? 0 : 1);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int bottomEdge() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.height;
            default:
                LayoutHost host = this.layoutManager;
                // Example: height 800 with a bottom inset of 40 gives a bottom edge of 760.
                return host.height - host.bottomInset();
        }
    }

    @Override
    public final int leftEdge() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.leftInset();
            default:
                return 0;
        }
    }

    @Override
    public final int rightEdge() {
        switch (this.mode) {
            case 0:
                LayoutHost host = this.layoutManager;
                return host.width - host.rightInset();
            default:
                return this.layoutManager.width;
        }
    }

    @Override
    public final int startEdge() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // In non-zero modes start lies at the far edge, the full width, when D0() holds,
                // otherwise at 0.
                if (carouselLayoutManager.D0()) {
                    return carouselLayoutManager.width;
                }
                return 0;
        }
    }

    @Override
    public final int topEdge() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.topInset();
        }
    }
}
