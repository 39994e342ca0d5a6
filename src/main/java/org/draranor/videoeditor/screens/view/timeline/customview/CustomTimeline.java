/*
 * Combines a thumbnail RecyclerView and an EPGView timeline, both inflated from one layout.
 * Horizontal and vertical scrolls of the list are copied into the timeline through scrollContent.
 * Every touch is intercepted here and routed by mode. Mode 1 offers events to the timeline first
 * and passes unconsumed ones to the list, while mode 2 hides the timeline and sends everything to
 * the list. Insertions place a PendingEPGItem on a free track and write the track number back into
 * the ThumbnailItem, so removeSelectedItem can later find the item on that track.
 */
package org.draranor.videoeditor.screens.view.timeline.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.draranor.video_editor.R;

import java.util.ArrayList;

import app.editor.timeline.model.TimelineItem;

import k.b.e.d.PendingEPGItem;
import k.b.g.g.ThumbnailItem;

import org.draranor.timeline.EPGView;

public class CustomTimeline extends RelativeLayout implements EPGView.TimelineListener {
    public EPGView epgView;
    /**
     * 1 means timeline mode and 2 means list-only mode. Other values behave like 1 in
     * onTouchEvent.
     */
    public int mode = 1;
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            CustomTimeline.this.epgView.scrollContent(dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 0 is RecyclerView.SCROLL_STATE_IDLE. The timeline is redrawn 50 ms after scrolling
            // stops.
            if (newState == 0) {
                CustomTimeline.this.epgView.postInvalidateDelayed(50);
            }
        }
    };
    public RecyclerView thumbList;

    public CustomTimeline(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        RelativeLayout.inflate(context, R.layout.timeline_custom_layout, this);
        this.thumbList = (RecyclerView) findViewById(R.id.thumblist);
        this.epgView = (EPGView) findViewById(R.id.epg_view);
        // The timeline reports back to this layout through TimelineListener.
        this.epgView.timelineListener = this;
        this.thumbList.setHasFixedSize(true);
        this.thumbList.setItemAnimator(null);
        this.thumbList.addOnScrollListener(this.scrollListener);
    }

    public int insertToTimeLine(ThumbnailItem item, Bitmap thumbnail) {
        PendingEPGItem pendingEPGItem = new PendingEPGItem();
        pendingEPGItem.startTime = item.start;
        pendingEPGItem.duration = item.duration;
        pendingEPGItem.id = item.internalId;
        pendingEPGItem.seekTo = item.seekTo;
        pendingEPGItem.bitmap = thumbnail;
        // findFreeTrack runs before addItem. The chosen track is stored on both objects, and
        // removal depends on that stored number.
        item.trackNo = pendingEPGItem.track = this.epgView.findFreeTrack(pendingEPGItem);
        this.epgView.addItem(pendingEPGItem);
        return pendingEPGItem.track;
    }

    public void removeSelectedItem(ThumbnailItem item) {
        String internalId = item.internalId;
        int trackNo = item.trackNo;
        // A track with no list skips the scan, but the id is still removed from itemsById below.
        ArrayList<TimelineItem> items = this.epgView.tracks.get(trackNo);
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // Timeline items hold the same id instance as the thumbnail item
                if (items.get(i).id == internalId) {
                    items.remove(i);
                }
            }
        }
        // Removal also drops the id from the lookup map and clears any selection, so the redraw
        // shows nothing selected.
        this.epgView.itemsById.remove(internalId);
        this.epgView.selectedItem = null;
        this.epgView.invalidate();
    }

    public long getCurrentPosInMill() {
        return this.epgView.getCurrentPosInMillis();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting means children never receive touches directly. Every event goes
        // through onTouchEvent, which decides the routing.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.mode == 2) {
            // In mode 2 the timeline is hidden, so all events go to the list.
            this.thumbList.onTouchEvent(ev);
            return true;
        }
        // Events the timeline does not consume scroll the thumbnail list
        if (!this.epgView.onTouchEvent(ev)) {
            this.thumbList.onTouchEvent(ev);
        }
        return true;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Modes other than 1 and 2 are stored but leave the timeline's visibility unchanged.
        if (mode == 1) {
            this.epgView.setVisibility(VISIBLE);
        } else if (mode == 2) {
            this.epgView.setVisibility(GONE);
        }
    }
}
