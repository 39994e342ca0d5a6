/*
 * Holds one rotation entry on a timeline as a Track: a rotate angle plus the shared track fields.
 * RotateProcessModelSerializer reads and writes it. The serializer gathers the properties present
 * in the input, records them as bits in seen, and passes everything to the secondary constructor,
 * which fills in defaults for the rest. uuid is the only property without a default, so every
 * instance built that way carries one. update changes the time range, isSameAs compares two
 * entries, and getParent builds a new instance from the current values.
 */
package app.fenberen

import model.FeatureTimelineType
import model.ScopeType
import app.model.Track
import tc.c0_2

/**
 * The secondary constructor passes its values to the primary one by position, and the serializer's
 * property indices 0 to 7 follow this parameter order, so reordering parameters here breaks both.
 */
@kotlinx.serialization.Serializable(with = RotateProcessModelSerializer::class)
data class RotateProcessModel(
	var rotate: Float = 0f,
	override var uuid: String,
	override val featureTimelineType: FeatureTimelineType = FeatureTimelineType.ROTATION,
	override var startTime: Long = 0,
	override var endTime: Long = 0,
	override var rowIndex: Int = 0,
	override val data: String = "",
	override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1")
) : Track() {

	// Used by the serializer: each bit of seen marks a property read from the input, the others get their defaults
	constructor(
		seen: Int,
		rotate: Float,
		uuid: String?,
		featureTimelineType: FeatureTimelineType?,
		startTime: Long,
		endTime: Long,
		rowIndex: Int,
		data: String?,
		scopeModel: ProcessScopeModel?
	) : this(
		if ((seen and 1) == 0) 0f else rotate,
		if ((seen and 2) != 2) {
			// A clear bit 2 means uuid never appeared in the input, and uuid has no default, so
			// c0_2.k is called with seen and the descriptor; if that call returns, the
			// NullPointerException stops construction.
			c0_2.k(seen, 2, RotateProcessModelSerializer.descriptor)
			throw NullPointerException()
		} else {
			// Example: input carrying only rotate and uuid gives seen = 1 or 2 = 3, so those two
			// come from the input, featureTimelineType falls back to ROTATION, the times and
			// rowIndex to 0, data to its empty default and scopeModel to NONE with "-1".
			uuid!!
		},
		if ((seen and 4) == 0) FeatureTimelineType.ROTATION else featureTimelineType!!,
		if ((seen and 8) == 0) 0L else startTime,
		if ((seen and 0x10) == 0) 0L else endTime,
		if ((seen and 0x20) == 0) 0 else rowIndex,
		if ((seen and 0x40) == 0) "" else data!!,
		if ((seen and 0x80) == 0) ProcessScopeModel(ScopeType.NONE, "-1") else scopeModel!!
	)

	/**
	 * startTime takes start and endTime takes the value passed as duration; changeSize is not
	 * read.
	 */
	override fun update(start: Long, duration: Long, changeSize: Boolean) {
		this.startTime = start
		this.endTime = duration
	}

	/**
	 * A match needs an equal featureTimelineType plus equal times, rowIndex, uuid and rotate; data
	 * and scopeModel are not compared, and the cast relies on every track of this type being a
	 * RotateProcessModel.
	 */
	override fun isSameAs(track: Track): Boolean {
		if (this.featureTimelineType == track?.featureTimelineType) {
			track as RotateProcessModel
			return (this.startTime == track.startTime && this.rowIndex == track.rowIndex && this.endTime == track.endTime && this.uuid == track.uuid &&
					this.rotate == track.rotate)
		}
		return false
	}

	/**
	 * Every property is taken from this instance, and scopeModel is passed through its own copy()
	 * rather than handed over directly.
	 */
	override fun getParent(): Track {
		return RotateProcessModel(
			rotate = this.rotate, uuid = this.uuid, startTime = this.startTime, endTime = this.endTime,
			rowIndex = this.rowIndex, featureTimelineType = this.featureTimelineType, data = this.data,
			scopeModel = this.scopeModel.copy()
		)
	}

	/**
	 * Only index 2 (featureTimelineType) has an entry; serialize, deserialize and childSerializers
	 * all read it through .value, and the other indices stay null.
	 */
	companion object {
		// Serializers built lazily, by property index
		@JvmField
		val serializers: Array<ua.h_2<pc.a_2<*>>?> = arrayOf(
			null, null, pc.m_2.I(ua.i_2.PUBLICATION) { FeatureTimelineType.serializer() }, null, null, null, null, null
		)
	}
}
