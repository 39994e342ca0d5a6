/*
 * Holds one scale entry on a timeline as a Track: a scale factor plus the shared track fields,
 * read and written by ScaleProcessModelSerializer. Deserialization sets a bit in seen for each
 * property found and passes everything to the secondary constructor. That constructor puts
 * defaults in place of unseen properties: scale 1, type SCALE, zero times and row, empty data,
 * NONE scope. uuid alone has no default. update, isSameAs and getParent move, compare and rebuild
 * entries.
 */
package app.fenberen

import model.FeatureTimelineType
import model.ScopeType
import app.model.Track
import tc.c0_2

/**
 * The serializer's indices 0 to 7 and the secondary constructor's positional call both follow this
 * parameter order.
 */
@kotlinx.serialization.Serializable(with = ScaleProcessModelSerializer::class)
data class ScaleProcessModel(
	var scale: Float = 1f,
	override var uuid: String,
	override val featureTimelineType: FeatureTimelineType = FeatureTimelineType.SCALE,
	override var startTime: Long = 0,
	override var endTime: Long = 0,
	override var rowIndex: Int = 0,
	override val data: String = "",
	override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1")
) : Track() {

	// Used by the serializer: each bit of seen marks a property read from the input, the others get their defaults
	constructor(
		seen: Int,
		scale: Float,
		uuid: String?,
		featureTimelineType: FeatureTimelineType?,
		startTime: Long,
		endTime: Long,
		rowIndex: Int,
		data: String?,
		scopeModel: ProcessScopeModel?
	) : this(
		if ((seen and 1) == 0) 1f else scale,
		if ((seen and 2) != 2) {
			// Without bit 2, uuid is missing and has no default; c0_2.k gets seen and the
			// descriptor, and if it returns, the NullPointerException ends construction.
			c0_2.k(seen, 2, ScaleProcessModelSerializer.descriptor)
			throw NullPointerException()
		} else {
			// Example: seen = 0x02 or 0x08 = 10 keeps uuid and startTime from the input, and scale
			// becomes 1 while the other properties take their defaults.
			uuid!!
		},
		if ((seen and 4) == 0) FeatureTimelineType.SCALE else featureTimelineType!!,
		if ((seen and 8) == 0) 0L else startTime,
		if ((seen and 0x10) == 0) 0L else endTime,
		if ((seen and 0x20) == 0) 0 else rowIndex,
		if ((seen and 0x40) == 0) "" else data!!,
		if ((seen and 0x80) == 0) ProcessScopeModel(ScopeType.NONE, "-1") else scopeModel!!
	)

	/**
	 * start goes to startTime and the argument named duration goes to endTime; changeSize is
	 * unused.
	 */
	override fun update(start: Long, duration: Long, changeSize: Boolean) {
		this.startTime = start
		this.endTime = duration
	}

	/**
	 * Equal featureTimelineType, times, rowIndex, uuid and scale make a match; data and scopeModel
	 * are left out, and the cast relies on every SCALE track being a ScaleProcessModel.
	 */
	override fun isSameAs(track: Track): Boolean {
		if (this.featureTimelineType == track?.featureTimelineType) {
			track as ScaleProcessModel
			return (this.startTime == track.startTime && this.rowIndex == track.rowIndex && this.endTime == track.endTime && this.uuid == track.uuid &&
					this.scale == track.scale)
		}
		return false
	}

	/**
	 * All properties are copied from this instance, with scopeModel taken through its copy().
	 */
	override fun getParent(): Track {
		return ScaleProcessModel(
			scale = this.scale, uuid = this.uuid, startTime = this.startTime, endTime = this.endTime,
			rowIndex = this.rowIndex, featureTimelineType = this.featureTimelineType, data = this.data,
			scopeModel = this.scopeModel.copy()
		)
	}

	/**
	 * Index 2 is the only non-null entry and is read through .value by the serializer.
	 */
	companion object {
		// Serializers built lazily, by property index
		@JvmField
		val serializers: Array<ua.h_2<pc.a_2<*>>?> = arrayOf(
			null, null, pc.m_2.I(ua.i_2.PUBLICATION) { FeatureTimelineType.serializer() }, null, null, null, null, null
		)
	}
}
