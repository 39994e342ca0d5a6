package app.editor.timeline;

import android.view.GestureDetector;
import android.view.MotionEvent;

import org.draranor.timeline.EPGView;

/**
 * The timeline's gestures: a tap selects the item under it (or clears the selection), a long press
 * on an item picks it up to be moved.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final EPGView view;

    public GestureListener(EPGView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (!EPGView.selectAt(view, e.getX(), e.getY())) {
            view.clearSelection();
        }
        view.invalidate();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (EPGView.selectAt(view, e.getX(), e.getY())) {
            view.isMoving = true;
            view.invalidate();
        }
    }
}
