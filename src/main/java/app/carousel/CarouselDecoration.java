/*
 * Item decoration that strokes one line per list entry across the carousel: a vertical line at x 0
 * when the layout manager's C0() holds, otherwise a horizontal line at y 0, spanning edges read
 * from its q field. The constructor prepares one shared Paint that draw re-widths and re-colors
 * for every entry.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import app.assets.AssetRepository;

import app.recycler.ItemDecorator;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDecoration extends ItemDecorator {

    public final Paint paint = new Paint();
    /**
     * Entries are read only by the draw loop; each must be an IconRes, or the cast in draw throws.
     */
    public final List items = Collections.unmodifiableList(new ArrayList());

    public CarouselDecoration() {
        Paint paint = this.paint;
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override
    public final void draw(Canvas canvas, RecyclerView recyclerView) {
        // Stroke width comes from a dimension resource on every draw, replacing the 5 set in the
        // constructor.
        float dimension = recyclerView.getResources().getDimension(2131166200);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (Object next : this.items) {
            IconRes iconRes = (IconRes) next;
            iconRes.getClass();
            ThreadLocal threadLocal = AssetRepository.threadCache;
            float fraction = 0.0f;
            // Blends two colors channel by channel by fraction; with fraction 0 each channel is
            // the first color's value times 1 plus the second's times 0, so the first color
            // results.
            paint.setColor(Color.argb((int) ((((float) Color.alpha(-65281)) * (1.0f - fraction)) + (((float) Color.alpha(-16776961)) * 0.0f)), (int) ((((float) Color.red(-65281)) * (1.0f - fraction)) + (((float) Color.red(-16776961)) * 0.0f)), (int) ((((float) Color.green(-65281)) * (1.0f - fraction)) + (((float) Color.green(-16776961)) * 0.0f)), (int) ((((float) Color.blue(-65281)) * (1.0f - fraction)) + (((float) Color.blue(-16776961)) * 0.0f))));
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).C0()) {
                float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.topEdge();
                float bottom = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.bottomEdge();
                canvas.drawLine(0.0f, top, 0.0f, bottom, paint);
            } else {
                float left = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.leftEdge();
                float right = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.rightEdge();
                canvas.drawLine(left, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
