package app.editor.timeline.model;

/** An item on a track of the timeline (EPGView): its id, track (from 1), start and length in ms. */
public class TimelineItem {
    public String id;
    public int track;
    public long startTime;
    public long duration;
}
