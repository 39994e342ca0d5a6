package app.model;

import model.StickerType;

import app.state.ObservableValue;

/**
 * Only id and type are plain values; URL, end, length and offset come back as ObservableValue.
 */
public interface Timing {

	public abstract String getId();

	public abstract ObservableValue getUrl();

	public abstract ObservableValue getEnd();

	public abstract ObservableValue getLength();

	public abstract ObservableValue getOffset();

	public abstract StickerType getType();

}
