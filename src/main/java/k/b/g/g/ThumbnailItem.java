package k.b.g.g;

/** A clip of the thumbnail list: its id, where it starts on the timeline and in its source, its length and track. */
public class ThumbnailItem {
    public String internalId;
    public long start;
    public long duration;
    public long seekTo;
    public int trackNo;
}
