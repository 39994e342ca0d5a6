/*
 * Smooth scroller with two behaviours chosen by constructor: the context-only constructor gives
 * mode 1, which keeps the superclass's scroll vector and offsets but sets its own speed, while the
 * constructor taking a carousel layout manager gives mode 0, which returns no vector and zero
 * offsets and keeps the superclass speed.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import app.recycler.RelativeHorizontalSegment;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CenterSnapScroller extends RelativeHorizontalSegment {
    public final int mode;

    public CenterSnapScroller(Context context) {
        super(context);
        this.mode = 1;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public int horizontalOffset(View view, int preference) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.horizontalOffset(view, preference);
        }
    }

    @Override
    public int verticalOffset(View view, int preference) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.verticalOffset(view, preference);
        }
    }

    @Override
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // Time per pixel falls as density rises: at 400 dpi it is 100 / 400 = 0.25, at 200
                // dpi it is 0.5.
                return 100.0f / ((float) displayMetrics.densityDpi);
            default:
                return super.speedPerPixel(displayMetrics);
        }
    }

    public CenterSnapScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 0;
    }
}
