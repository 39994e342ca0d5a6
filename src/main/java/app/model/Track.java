package app.model;

import app.fenberen.ProcessScopeModel;

import app.loader.internal.ModelFactory;

import model.FeatureTimelineType;


import kotlin.LazyThreadSafetyMode;

/**
 * Abstract base; subclasses supply all state. Position has a getter but no setter, and start has a
 * setter but no getter.
 */
public abstract class Track {

	/**
	 * Created before serializerLazy is assigned. A static initialiser that calls serializer()
	 * before that point would read null and fail.
	 */
	public static final TrackSerializers Companion = new TrackSerializers();

	// Serializer created lazily and handed out by the companion
	public static final Object serializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelFactory(9));

	public abstract String getName();

	public abstract void setName(String p0);

	public abstract long getDuration();

	public abstract void setDuration(long p0);

	public abstract long getPosition();

	public abstract int getIndex();

	public abstract void setIndex(int p0);

	public abstract FeatureTimelineType getLevel();

	public abstract Track getParent();

	public abstract ProcessScopeModel getSource();

	public abstract void setLevel(FeatureTimelineType p0);

	public abstract String getLabel();

	public abstract void setStart(long p0);

	public abstract void update(long p0, long p1, boolean p2);

	public abstract boolean isSameAs(Track p0);

}
