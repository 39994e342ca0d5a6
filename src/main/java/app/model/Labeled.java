package app.model;

/**
 * Read-only view: implementers expose id, URL and title, with no setters.
 */
public interface Labeled {

	public abstract String getId();

	public abstract String getUrl();

	public abstract String getTitle();

}
