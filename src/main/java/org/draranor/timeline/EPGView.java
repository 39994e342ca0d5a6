/*
 * Draws and edits a horizontal timeline of items placed on numbered tracks, with a time ruler
 * across the top and a fixed pointer bar at the centre of the view. Time maps to x through
 * pixelsPerMillis, with time zero at the view centre, and tracks stack downward below the header.
 * Both axes are shifted by scroll offsets that scrollContent clamps and onDraw copies into the
 * draw-time scroll fields. Each touch first goes to the gesture detector, then onTouchEvent routes
 * moves to vertical scrolling, edge resizing or item dragging. startHandleDrag picks the edge on
 * touch down, and finishDrag commits a move or resize and resets the drag state.
 */
package org.draranor.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import app.editor.timeline.Drawables;
import app.editor.timeline.GestureListener;
import app.editor.timeline.model.BitmapItem;
import app.editor.timeline.model.TextItem;
import app.editor.timeline.model.TimelineItem;
import app.editor.ui.screens.edit.timeline.TimelineView;

import c.i.l.e_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.draranor.videoeditor.screens.view.timeline.customview.CustomTimeline;

public class EPGView extends View {

    /**
     * Scale in dp per millisecond, multiplied by density in the constructor; 0.018 gives 18 dp per
     * second, so at density 2 one second spans 36 px.
     */
    public float pixelsPerMillis = 0.018f;
    public float density = 0f;


    public Handler handler = new Handler();
    /**
     * Finger offset accumulated while an item is being moved, as previous minus current touch;
     * onDraw shifts the dragged item by its negation and finishDrag converts it into a new start
     * time.
     */
    public float pendingScrollX;
    public float pendingScrollY;
    /**
     * Horizontal scroll used for layout during a draw pass, copied from scrollOffsetX at the start
     * of onDraw.
     */
    public float drawScrollX;

    /**
     * Ruler labels keyed by their millisecond value, so each ten-second label is formatted only
     * once.
     */
    public ArrayMap<Long, String> timeLabelCache;
    public SimpleDateFormat timeFormat;

    // Scroll properties
    public float scrollX, scrollY;
    /**
     * Target vertical scroll set by scrollContent and clamped to the content height; onDraw copies
     * it into drawScrollY and scrollY.
     */
    public float scrollOffsetY;
    /**
     * Raised by layoutItem to the right end of any laid-out item plus half the width, and never
     * lowered; scrollContent clamps the horizontal offset to it.
     */
    public float maxScrollX = 9.999999E06F;
    public float trackHeight;
    /**
     * Height of the time ruler: twice the height of a "00:00" label plus 8 dp; track rows start
     * below it.
     */
    public float headerHeight;

    /**
     * Keyed by 1-based track number, each list kept sorted by start time; the loops here walk keys
     * 1..tracks.size(), so track numbers are expected to be contiguous from 1.
     */
    public ArrayMap<Integer, ArrayList<TimelineItem>> tracks ;
    public float lastTouchX, lastTouchY;
    public boolean isHorizontalDrag;
    public boolean isVerticalDrag;
    public boolean isResizing = false;
    public boolean isMoving;
    public boolean isOverlapping;


    /**
     * 0 means no edge grabbed, 1 the left edge and 2 the right edge.
     */
    public int resizeEdge;
    /**
     * Shortest duration a resize may leave an item with, and also the earliest end time
     * resizeSelected accepts.
     */
    public long minDurationMillis = 5000;

    public Bitmap leftMarkerBitmap;
    public Bitmap rightMarkerBitmap;
    /**
     * Handle rectangles are rebuilt around the selected item on each draw; the hit rectangles are
     * the same areas grown by 30 dp per side and are tested on touch down.
     */
    public RectF leftHandleRect;
    public RectF rightHandleRect;
    public RectF leftHitRect;
    public RectF rightHitRect;


    public e_2 gestureDetector;

    public Paint paint;
    public Rect labelBounds;
    public TimelineItem selectedItem;
    /**
     * 1-based track of selectedItem; 0 means nothing is selected.
     */
    public int selectedTrack;
    public ArrayMap<String, TimelineItem> itemsById;

    public float drawScrollY;
    public float scrollOffsetX;
    public RectF pointerRect;
    public SelectionListener selectionListener;
    public TimelineListener timelineListener;

    public Comparator<TimelineItem> itemComparator = new Comparator<TimelineItem>() {
        @Override
        public int compare(TimelineItem lhs, TimelineItem rhs) {
            // Compares start times in milliseconds. Items with equal starts compare equal, and
            // the stable Collections.sort keeps their insertion order.
            return Long.compare(lhs.startTime, rhs.startTime);
        }
    };
    public Rect textBounds = new Rect();
    /**
     * Shared scratch rectangle reused for each item during onDraw, created lazily on the first
     * draw.
     */
    public RectF itemRect;

    /**
     * Converts a touch point into a track and a time and selects the first item on that track
     * whose span covers the time, counting both ends as inside. The y value is first made relative
     * to the header, so touches on the ruler return false. With a 40 px header, 80 px tracks and
     * scrollY 0, y = 140 gives 100 and yToTrack(100) = 2.
     */
    public static boolean selectAt(EPGView view, float x, float y) {
        y -= view.headerHeight;
        if (y <= 0 || y > view.getHeight()) {
            return false;
        }

        // Adding scrollX turns the view x into content x before converting it to a time.
        long millis = view.xToMillis(x + view.scrollX);
        int index = view.yToTrack(y);
        if (index <= 0 || index > view.tracks.size()) {
            return false;
        }
        for (TimelineItem item : view.tracks.get(index)) {
            if (millis >= item.startTime && millis <= item.startTime + item.duration) {
                view.selectedItem = item;
                view.selectedTrack = index;
                return true;
            }
        }
        return false;
    }

    public EPGView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Sizes below are in dp and are multiplied by density to get pixels.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
        pixelsPerMillis = pixelsPerMillis * density;
        timeLabelCache = new ArrayMap<>();
        timeFormat = new SimpleDateFormat("mm:ss", Locale.US);
        // Formatting in UTC keeps a millisecond count shown as a plain elapsed minutes:seconds
        // value instead of shifting it by the device time zone.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        tracks = new ArrayMap<>();
        itemsById = new ArrayMap<>();
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        labelBounds = new Rect();
        paint.setTextSize(18f);
        // The measured "00:00" bounds size the header and centre ruler labels and item text.
        paint.getTextBounds("00:00", 0, 5, labelBounds);
        gestureDetector = new e_2(getContext(),
                new GestureListener(this));
        trackHeight = 40 * density;
        headerHeight = labelBounds.height() * 2 + 4 * 2 * density;

        leftMarkerBitmap = BitmapFactory.decodeResource(getResources(), Drawables.left_marker_icon);
        rightMarkerBitmap = BitmapFactory.decodeResource(getResources(), Drawables.right_marker_icon);
        leftHandleRect = new RectF();
        rightHandleRect = new RectF();
        leftHitRect = new RectF();
        rightHitRect = new RectF();

    }
    /**
     * Built once on first use as a 4 dp bar centred on the view width and running from top 0 to
     * the view height; the width and height are read only at that first call.
     */
    private RectF getPointerLocation() {
        if (pointerRect == null) {
            pointerRect = new RectF();
            float centerX = getWidth() / 2.0f;
            float height = getHeight();

            float pointerWidth = 4.0f * density;
            pointerRect.left =
                    centerX
                            - (pointerWidth / 2.0f);
            pointerRect.right =
                    centerX + (pointerWidth / 2.0f);
            pointerRect.bottom = height;
        }
        return pointerRect;
    }



    /**
     * Adds the item to its track, creating the track list on first use, re-sorts that track by
     * start time and makes the new item the selection. An item whose id is already in itemsById
     * replaces the earlier map entry, and the span is not checked for overlap.
     */
    public void addItem(TimelineItem item) {
        ArrayList<TimelineItem> currentItems = tracks.get(item.track);
        if (currentItems == null) {
            currentItems = new ArrayList<>();
            tracks.put(item.track, currentItems);
        }
        currentItems.add(item);
        Collections.sort(currentItems, itemComparator);
        itemsById.put(item.id, item);
        selectedTrack = item.track;
        selectedItem = item;
        invalidate();
    }

    public void clearSelection() {
        // The listener is told the old item lost selection before the fields are cleared, so it
        // still receives that item.
        if (selectedItem != null) {
            ((TimelineView) selectionListener).onSelectionChanged(selectedItem, false);
        }
        selectedItem = null;
        selectedTrack = 0;
        invalidate();
    }

    /**
     * Insets the rectangle 4 dp top and bottom, skips items lying wholly left of the view, and
     * draws a rounded block with text or a square bitmap clipped inside it. The selected item is
     * skipped unless redrawBorder is set, so onDraw paints it in a separate final pass above the
     * other items. When not moving, the selected item gets a white rounded rectangle and edge
     * handles, and its fill is inset 4 dp so a 4 dp white border shows; while moving it is drawn
     * translucent, red if it overlaps another item.
     */
    public final boolean drawItem(Canvas canvas, TimelineItem item, RectF itemRect, boolean redrawBorder) {
        float radius = 4 * density;
        itemRect.inset(0, 4 * density);
        if (itemRect.right < 0) {
            return true;
        }
        if (selectedItem == item) {
            if (!redrawBorder) {
                return true;
            }
            if(!isMoving) {
                // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
                paint.setColor(-1);
                canvas.drawRoundRect(itemRect, radius, radius, paint);
            }
            if(!isMoving) {
                drawSelectionHandles(canvas);
            }
            if(!isMoving) {
                itemRect.inset(4 * density, 4 * density);
                paint.setColor(0xFF9CCC65);
            } else if (isOverlapping) {
                paint.setColor(0x99EF5050);
            } else {
                paint.setColor(0x999CCC65);
            }
        }
        canvas.drawRoundRect(itemRect, radius, radius, paint);
        canvas.save();
        itemRect.inset(4 * density, 4 * density);
        canvas.clipRect(itemRect);
        if (item instanceof TextItem) {
            TextItem textItem = (TextItem) item;
            String text = textItem.text;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // Baseline sits at the vertical middle plus half the height of the "00:00" label,
            // which centres the text in the row.
            float center = itemRect.top + (itemRect.bottom - itemRect.top) / 2 + labelBounds.height() / 2f;
            paint.setColor(Color.DKGRAY);
            canvas.drawText(text, itemRect.left, center, paint);
        } else if (item instanceof BitmapItem) {
            Bitmap bitmap = ((BitmapItem) item).bitmap;
            if (bitmap != null) {
                // The bitmap is drawn into a square whose side is the inner height, anchored at
                // the left edge.
                float itemWidth = itemRect.bottom - itemRect.top;
                float right = itemWidth + itemRect.left;
                itemRect.right = right;
                canvas.drawBitmap(bitmap, null, itemRect, null);
            }
        }
        canvas.restore();
        return true;
    }

    /**
     * Reads the itemRect field rather than a parameter; onDraw passes that same field to drawItem,
     * so the handles follow the item after its 4 dp vertical inset. Each handle is 24 dp wide, the
     * left one ending at the item's left edge and the right one starting at its right edge, and
     * each hit area becomes 84 dp wide after expandRect.
     */
    public final void drawSelectionHandles(Canvas canvas) {
                    canvas.save();
                    int handleSize = (int)(24 * density);
                    leftHandleRect.set(itemRect);
                    leftHandleRect.right = leftHandleRect.left;
                    leftHandleRect.left = leftHandleRect.right - handleSize;
                    leftHitRect.set(leftHandleRect);
                    expandRect(leftHitRect);

                    rightHandleRect.set(itemRect);
                    rightHandleRect.left = rightHandleRect.right;
                    rightHandleRect.right = rightHandleRect.left + handleSize;
                    rightHitRect.set(rightHandleRect);
                    expandRect(rightHitRect);

                    paint.setColor(Color.WHITE);
                    canvas.drawRoundRect(leftHandleRect, 4 * density, 4 * density, paint);
                    canvas.drawRoundRect(rightHandleRect, 4 * density, 4 * density, paint);
                    if(leftMarkerBitmap != null && rightMarkerBitmap != null) {
                        canvas.drawBitmap(leftMarkerBitmap, null, leftHandleRect, null);
                        canvas.drawBitmap(rightMarkerBitmap, null, rightHandleRect, paint);
                    }
                    canvas.restore();

    }

    /**
     * Returns the first track among 1..tracks.size() where the item's span meets no existing item,
     * or creates an empty track after the last and returns its number. For an item at 3000 ms
     * lasting 4000 ms, a track holding an item at 5000–9000 ms is rejected because the end, 7000,
     * falls inside that span.
     */
    public int findFreeTrack(TimelineItem item) {
        long itemStart = item.startTime;
        long itemEnd = itemStart + item.duration;
        for (int i = 1; i <= tracks.size(); i++) {
            boolean overlap = false;
            for (TimelineItem other : tracks.get(i)) {
                long overlapStart = other.startTime;
                long overlapEnd = other.duration + overlapStart;
                // The three tests catch a start inside the other span, an end inside it, or the
                // item enclosing it; touching ends are not overlap.
                if ((itemStart >= overlapStart && itemStart < overlapEnd)
                        || (itemEnd > other.startTime && itemEnd <= overlapEnd)
                        || (itemStart < other.startTime && itemEnd > overlapEnd)) {
                    overlap = true;
                    break;
                }
                // Lists are sorted by start, so once an item starting after the candidate's start
                // has been checked, later ones are not examined.
                if (other.startTime > itemStart) {
                    break;
                }
            }
            if (!overlap) {
                return i;
            }
        }
        int newTrack = tracks.size() + 1;
        tracks.put(newTrack, new ArrayList<TimelineItem>());
        return newTrack;
    }

    /**
     * Time zero sits at half the view width. At width 1000 px and 0.036 px/ms, x = 860 gives (860
     * − 500) / 0.036 = 10000 ms.
     */
    public final long xToMillis(float x) {
        return (long) ((x - (getWidth() / 2f)) / pixelsPerMillis);
    }

    public long getCurrentPosInMillis(){
        // Adding half the width cancels the centre offset in xToMillis, so this is scrollX /
        // pixelsPerMillis, the time under the centre pointer; scrollX 72 px at 0.036 px/ms gives
        // 2000 ms.
        return xToMillis(scrollX+(getWidth()/2f));
    }

    public long getCurrentPosInSec(){
        // Integer division drops the fraction, so 2999 ms reports 2 s.
        return xToMillis(scrollX+(getWidth()/2f) ) / 1000;
    }

    /**
     * Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is MeasureSpec.EXACTLY; AT_MOST caps
     * the default at the offered size, EXACTLY takes the size, and UNSPECIFIED falls back to the
     * default.
     */
    public final int measureDimension(int measureSpec, int defaultSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        return mode == Integer.MIN_VALUE ? Math.min(size, defaultSize)
                : (mode == 1073741824 ? size : defaultSize);
    }

    /**
     * Places the item's time span horizontally and its 1-based track as a row below the header,
     * both shifted by the current scroll. Track 2 with 80 px rows, a 40 px header and scrollY 0
     * spans y 120 to 200.
     */
    public final void layoutItem(int track, TimelineItem item, RectF rect) {
        long start = item.startTime;
        long end = item.duration + start;
        float startX = millisToX(start);
        float endX = millisToX(end);
        rect.left = startX - drawScrollX;
        rect.top = (float) (track - 1) * trackHeight + headerHeight - scrollY;
        rect.right = endX - drawScrollX;
        rect.bottom = (float) track * trackHeight + headerHeight - scrollY;
        this.maxScrollX = Math.max(this.maxScrollX, getWidth() / 2.0f + endX);
    }

    public final float millisToX(long millis) {
        return ((float) millis * pixelsPerMillis) + (getWidth() / 2.0f);
    }

    /**
     * Inverse of the row layout for y already relative to the header; rows are 1-based, so y = 100
     * with 80 px rows and scrollY 0 gives track 2.
     */
    public final int yToTrack(float y) {
        return ((int) ((y + scrollY) / trackHeight)) + 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float previousScrollX = drawScrollX;
        // The subtraction and addition cancel, so drawScrollX ends up equal to scrollOffsetX.
        drawScrollX = scrollOffsetX - previousScrollX + previousScrollX;
        float previousScrollY = drawScrollY;
        drawScrollY = scrollOffsetY - previousScrollY + previousScrollY;
        scrollX = drawScrollX;
        scrollY = drawScrollY;
        this.paint.setColor(Color.GRAY);
        this.paint.setTextSize(18.0f);
        // Draws one tick per second from time zero until the tick passes the right edge; ticks
        // left of the view are stepped over but not drawn.
        float tickUnit = 2.0f * density;
        float tickX = millisToX(0) - scrollX;
        long millis = 0L;
        while (tickX < (float) getWidth()) {
            long remainder = millis % 10000L;
            // long ticks every 10 s, medium every 5 s, short every second
            float tickHeight;
            if (remainder == 0L) {
                tickHeight = 4.0f * tickUnit;
            } else if (millis % 5000L == 0L) {
                tickHeight = tickUnit * 2.0f;
            } else {
                tickHeight = tickUnit;
            }
            if (tickX >= 0.0f) {
                canvas.drawLine(tickX, 0.0f, tickX, tickHeight + 0.0f, this.paint);
            }

            // A label is drawn while any part of it could still be visible, even if its tick is
            // just off the left edge.
            if (remainder == 0L && (float) this.labelBounds.width() + tickX > 0.0f) {
                String label;
                if (this.timeLabelCache.containsKey(millis)) {
                    label = this.timeLabelCache.get(millis);
                } else {
                    label = this.timeFormat.format(new Date(millis - TimeUnit.HOURS.toMillis(6L)));
                    this.timeLabelCache.put(millis, label);
                }

                // The two height terms cancel, so the label baseline lies at headerHeight and the
                // label is centred on its tick.
                canvas.drawText(label, tickX - (float) this.labelBounds.width() / 2.0F,
                        this.headerHeight - (float) this.labelBounds.height() + 0.0F + (float) this.labelBounds.height(), this.paint);
            }

            millis = (long) ((float) millis + 1000.0F);
            tickX = this.millisToX(millis) - this.scrollX;
        }

        this.paint.setColor(Color.GREEN);
        canvas.save();
        // Clipping below the header keeps scrolled rows from drawing over the ruler.
        canvas.clipRect(0.0F, this.headerHeight, (float) this.getWidth(), (float) this.getHeight());
        // First row whose top is at or below the scroll position; scrollY 100 with 80 px rows
        // gives track 2.
        int track = (int) (this.scrollY / this.trackHeight) + 1;
        if (track <= 0) {
            track = 1;
        }

        // Last row that fits in the visible height after the header, capped at the number of
        // tracks.
        int lastTrack = (int) (((float) this.getHeight() - this.headerHeight) / this.trackHeight + (float) track);
        if (lastTrack >= this.tracks.size()) {
            lastTrack = this.tracks.size();
        }

        while (track <= lastTrack) {
            Iterator<TimelineItem> iterator = this.tracks.get(track).iterator();

            boolean drawn;
            do {
                if (!iterator.hasNext()) {
                    break;
                }

                TimelineItem item = iterator.next();
                this.paint.setColor(0xFF9CCC65);
                this.paint.setTextSize(18.0F);
                if (itemRect == null) {
                    itemRect = new RectF();
                }
                this.layoutItem(track, item, this.itemRect);
                drawn = false;
                // Items are sorted by start, so the first one starting past the right edge ends
                // the loop for this track, and the later ones are not laid out.
                if (!(this.itemRect.left > (float) this.getWidth())) {
                    this.drawItem(canvas, item, this.itemRect, false);
                    drawn = true;
                }
            } while (drawn);

            paint.setColor(Color.BLACK);
            // Divider along the bottom edge of the row.
            canvas.drawLine(0, (float) (track * trackHeight + headerHeight - scrollY), getWidth(), (float) (track * trackHeight + headerHeight - scrollY), paint);
            ++track;
        }

        canvas.restore();
        if (isMoving) {
            if(isMoving && (selectedItem != null)) {
                TimelineItem item = selectedItem;
                // The dragged item is laid out at its stored position and then shifted by the
                // pending finger offset, so it follows the finger without its model changing until
                // finishDrag.
                layoutItem(selectedTrack, item, itemRect);
                RectF rect = itemRect;
                rect.offsetTo(rect.left - pendingScrollX, rect.top - pendingScrollY);
                // Also clamps pendingScrollX so the dragged start cannot go before time zero, and
                // keeps the overlap flag that drawItem uses to choose red or green.
                isOverlapping = clampScrollToItem(lastTouchY, selectedItem);
                drawItem(canvas, selectedItem, itemRect, true);
            }
        } else if(selectedItem != null) {
            TimelineItem item = selectedItem;
            layoutItem(selectedTrack, item, itemRect);
            drawItem(canvas, selectedItem, itemRect, true);
        }
        paint.setColor(Color.CYAN);
        canvas.save();
        // The centre pointer is drawn last so it sits above the ruler and items.
        canvas.drawRoundRect(getPointerLocation(), 8f, 8f, paint);
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no size constraint the view measures 350 by 350 px.
        this.setMeasuredDimension(measureDimension(widthMeasureSpec, 350), measureDimension(heightMeasureSpec, 350));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event before the drag handling below runs.
        gestureDetector.a.a(event);
        int action = event.getAction();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. ACTION_CANCEL (3) finishes
        // the drag like ACTION_UP, but a pending move is dropped (finishDrag skips an overlapping
        // move). Any other action returns false.
        if (action == 3) {
            this.isOverlapping = true;
            return this.finishDrag();
        }
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false;
                }

                float x = event.getX();
                float y = event.getY();
                if (this.isMoving) {
                    // Offset is previous minus current, so dragging right makes pendingScrollX
                    // negative and moves the item right when drawn.
                    float dx = lastTouchX - x;
                    float dy = lastTouchY - y;
                    pendingScrollX += dx;
                    pendingScrollY += dy;
                    getWidth();
                } else if (this.isResizing) {
                    float dx = x - this.lastTouchX;
                    // When the movement is under one millisecond the touch point is not updated,
                    // so the offset keeps adding up until it moves an edge.
                    if (!this.resizeSelected(dx)) {
                        return true;
                    }
                } else {
                    // The first move that favours one axis locks the drag to that axis until
                    // finishDrag clears both flags.
                    if (!this.isHorizontalDrag && !this.isVerticalDrag && Math.abs(this.lastTouchX - x) > Math.abs(this.lastTouchY - y)) {
                        this.isHorizontalDrag = true;
                    } else if (!this.isHorizontalDrag && !this.isVerticalDrag && Math.abs(this.lastTouchY - y) > Math.abs(this.lastTouchX - x)) {
                        this.isVerticalDrag = true;
                    }
                    if (!isVerticalDrag) {
                        // Horizontal drags return false here so this method does not consume them.
                        return false;
                    }
                    // only the vertical offset is scrolled here
                    x = lastTouchX;
                    // Moving the finger up makes dy positive and scrolls the tracks upward.
                    scrollContent(x - x, lastTouchY - y);
                }
                this.lastTouchX = x;
                this.lastTouchY = y;
                this.invalidate();
                return true;
            }

            return this.finishDrag();
        } else {
            // Touch down records the start point and checks whether it lands on a resize handle;
            // it returns false so the down event is not consumed here.
            this.lastTouchX = event.getX();
            this.lastTouchY = event.getY();
            this.startHandleDrag(this.lastTouchX, this.lastTouchY);
            return false;
        }
    }

    /**
     * Uses the hit rectangles from the last draw, so it only finds a handle if the selected item
     * has been drawn with its handles. isResizing is set but not cleared here; finishDrag clears
     * it.
     */
    public final boolean startHandleDrag(float x, float y) {
        if (isMoving || selectedItem == null) {
            return isResizing;
        }
        if (leftHitRect.contains(x, y)) {
            resizeEdge = 1;
        } else if (rightHitRect.contains(x, y)) {
            resizeEdge = 2;
        } else {
            resizeEdge = 0;
        }
        if (resizeEdge != 0) {
            isResizing = true;
        }
        return isResizing;
    }

    public final boolean resizeSelected(float dx) {
        if (this.selectedItem == null) {
            return false;
        } else {
            // xToMillis of the centre plus dx reduces to dx / pixelsPerMillis, the time the finger
            // moved; 36 px at 0.036 px/ms is 1000 ms.
            long delta = this.xToMillis(this.getWidth() / 2.0F + dx);
            this.applyResize(delta, this.selectedItem);
            long start = this.selectedItem.startTime;
            // A resize that pushes the start before zero, ends before minDurationMillis or
            // overlaps another item on the track is undone by applying the opposite delta.
            if (start < 0L || this.selectedItem.duration + start < this.minDurationMillis || this.overlapsOthers(start, this.selectedTrack, this.selectedItem)) {
                this.applyResize(-delta, this.selectedItem);
            }

            return delta != 0L;
        }
    }

    /**
     * A left-edge change moves the start and shrinks the duration by the same amount so the end
     * stays put; a right-edge change only alters the duration. The change is dropped when the new
     * duration would fall below minDurationMillis, so a left-edge delta of 4000 on an 8000 ms item
     * with a 5000 ms minimum does nothing.
     */
    public final void applyResize(long delta, TimelineItem item) {
        if (this.resizeEdge != 1 || item.duration - delta >= this.minDurationMillis) {
            if (this.resizeEdge != 2 || item.duration + delta >= this.minDurationMillis) {
                if (this.resizeEdge == 1) {
                    item.startTime += delta;
                    item.duration -= delta;
                } else if (this.resizeEdge == 2) {
                    item.duration += delta;
                }
            }
        }
    }

    /**
     * Clamps horizontal scroll to 0..maxScrollX and vertical scroll to the content height. With 10
     * tracks of 80 px, a 600 px view and a 40 px header, vertical scroll stops at 800 − 560 = 240.
     */
    public void scrollContent(float dx, float dy) {
        float offsetX = this.scrollOffsetX + dx;
        this.scrollOffsetX = offsetX;
        this.scrollOffsetY += dy;
        if (offsetX < 0.0F) {
            this.scrollOffsetX = 0.0F;
        }

        if (this.maxScrollX > 0.0F && this.scrollOffsetX > this.maxScrollX) {
            this.scrollOffsetX = this.maxScrollX;
        }

        if (this.scrollOffsetY < 0.0F) {
            this.scrollOffsetY = 0.0F;
        }

        float contentHeight = (float) this.tracks.size() * this.trackHeight;
        float visibleHeight = this.getHeight() - this.headerHeight;
        float maxOffsetY = Math.max(0.0F, contentHeight - visibleHeight);
        if (this.scrollOffsetY > maxOffsetY) {
            this.scrollOffsetY = maxOffsetY;
        }

        this.invalidate();
    }

    public final boolean finishDrag() {
        // Stops any auto-scroll that is still pending before the drag is committed.
        this.handler.removeCallbacks(this.autoScrollRunnable);
        if (this.isMoving) {
            if (!this.isOverlapping) {
                // The drop track is read from the last finger y and the new start from the pending
                // offset: a start of 5000 ms and pendingScrollX of −72 px at 0.036 px/ms gives
                // 7000 ms.
                int targetTrack = this.yToTrack(this.lastTouchY - this.headerHeight);
                TimelineItem item = this.selectedItem;
                long newStart = this.xToMillis(this.millisToX(item.startTime) - this.pendingScrollX);
                item = this.selectedItem;
                int currentTrack = this.selectedTrack;
                boolean currentInvalid;
                if (currentTrack > 0 && currentTrack <= this.tracks.size()) {
                    currentInvalid = false;
                } else {
                    currentInvalid = true;
                }

                boolean targetInvalid;
                if (targetTrack > 0 && targetTrack <= this.tracks.size()) {
                    targetInvalid = false;
                } else {
                    targetInvalid = true;
                }

                // If either track falls outside 1..tracks.size(), the item keeps its old track and
                // start.
                if (!currentInvalid && !targetInvalid) {
                    this.tracks.get(currentTrack).remove(item);
                    this.tracks.get(targetTrack).add(item);
                    item.startTime = newStart;
                    item.track = targetTrack;
                    // Re-sorting keeps the target track ordered by start, which the drawing loop
                    // and findFreeTrack depend on.
                    Collections.sort(this.tracks.get(targetTrack), this.itemComparator);
                    if (this.selectionListener != null) {
                        ((TimelineView) this.selectionListener).onItemChanged(item);
                    }
                }
            }
        }

        if (this.isResizing) {
            SelectionListener listener = this.selectionListener;
            if (listener != null) {
                TimelineItem item = this.selectedItem;
                ((TimelineView) listener).onItemChanged(item);
            }
        }

        this.isOverlapping = false;
        this.isResizing = false;
        this.isHorizontalDrag = false;
        this.isVerticalDrag = false;
        this.pendingScrollY = 0.0F;
        this.pendingScrollX = 0.0F;
        // A finished move also clears the selection.
        if (this.isMoving) {
            this.isMoving = false;
            this.selectedItem = null;
            this.selectedTrack = 0;
            this.invalidate();
        }

        return false;
    }

    @Override
    public void scrollBy(int dx, int dy) {
        // dx is taken as a time in milliseconds, not pixels: millisToX(dx) minus half the width is
        // dx in pixels, and subtracting the current offset makes the scroll absolute. dx 2000 at
        // 0.036 px/ms sets the offset to 72 px.
        scrollContent(millisToX(dx) - (getWidth() / 2.0f) - scrollOffsetX, 0f);
    }

    /**
     * Both listener interfaces declare no methods; callers cast the stored listener to a concrete
     * class to notify it.
     */
    public interface SelectionListener {
    }

    public interface TimelineListener  {
    }

    /**
     * Grows the rectangle by 30 dp on every side so handles are easier to hit than they look.
     */
    public final void expandRect(RectF rect) {
        rect.top -= 30 * density;
        rect.left -= 30 * density;
        rect.bottom += 30 * density;
        rect.right += 30 * density;
    }

    /**
     * Despite its name, centerX holds the dragged item's start x. The min keeps pendingScrollX
     * from exceeding the item's start in pixels, so the dragged start never falls before time
     * zero. It then checks the resulting start time on the track under the finger for overlap.
     */
    public final boolean clampScrollToItem(float lastTouchY, TimelineItem item) {
        float headerDy = lastTouchY - headerHeight;
        float startX = millisToX(item.startTime);
        float centerX = startX;
        pendingScrollX = Math.min(centerX - (getWidth() / 2f), pendingScrollX);
        centerX -= pendingScrollX;
        if (centerX < getWidth() / 2f) {
            pendingScrollX += centerX;
            centerX = getWidth() / 2f;
        }
        long timeAtPointer = xToMillis(centerX);
        int trackAtPointer = yToTrack(headerDy);
        return overlapsOthers(timeAtPointer, trackAtPointer, item);
    }

    /**
     * Reports whether an item starting at timeAtPointer would share any span with another item on
     * that track, skipping the item itself. Ending exactly at another item's start or starting
     * exactly at another item's end does not count as overlap. A track outside
     * 1..tracks.size() never overlaps.
     */
    public final boolean overlapsOthers(long timeAtPointer, int trackAtPointer, TimelineItem item) {
        // Returns false before tracks.get is called, so a track number with no list is never read.
        if (trackAtPointer <= 0 || trackAtPointer > tracks.size()) {
            return false;
        }
        for (TimelineItem other : tracks.get(trackAtPointer)) {
            if (other == item) {
                continue;
            }
            long start = timeAtPointer;
            long end = item.duration + timeAtPointer;
            long otherStart = other.startTime;
            long otherEnd = other.startTime + other.duration;
            // With another item at 4000–8000 ms, a 3000 ms item at 6000 overlaps because its end,
            // 9000, is past 8000 and its start is before 8000.
            if ((start < otherEnd && end >= otherEnd)
                    || (end > otherStart && end <= otherEnd)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each run moves both the touch x and the pending drag offset by 4 dp and scrolls the
     * thumbnail list by the same step. It reposts itself every 100 ms only while a timeline
     * listener is set; finishDrag removes it.
     */
    public Runnable autoScrollRunnable  = new Runnable() {
        @Override
        public void run() {
            float step = density * 4;
            lastTouchX += step;
            pendingScrollX += step;
            pendingScrollY += 0f;
            TimelineListener listener = timelineListener;
            if (listener != null) {
                ((CustomTimeline) timelineListener).thumbList.scrollBy((int) step, 0);
                handler.postDelayed(autoScrollRunnable, 100L);
            }
        }
    };
}
