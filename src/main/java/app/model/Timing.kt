package app.model

import model.StickerType

import app.state.ObservableValue

/**
 * Only id and type are plain values; size, offset, rotation and scale come back as ObservableValue.
 * getUrl, getEnd and getLength are other names of size, scale and rotation; id is the uuid unless
 * an overlay says otherwise.
 */
interface Timing {

	val uuid: String

	val id: String
		get() = uuid

	fun getUrl(): ObservableValue<*> = size

	fun getEnd(): ObservableValue<*> = scale

	fun getLength(): ObservableValue<*> = rotation

	/** The overlay's id, as the canvas tap's hit test (OverlayPositionTask) names the hit overlay by. */
	val overlayId: String
		get() = id

	val offset: ObservableValue<Pair<Int, Int>>

	val type: StickerType

	val size: ObservableValue<Pair<Int, Int>>

	val rotation: ObservableValue<Float>

	val scale: ObservableValue<Float>

	/** scale, as the sticker view calls it (StickerView). */
	fun scale(): ObservableValue<Float> = scale

	/** The overlay kinds under the names the sticker view draws them by (StickerView). */
	object TimingType {
		val IMAGE = StickerType.STATIC_STICKER
		val ANIMATED = StickerType.ANIMATED_STICKER
		val TEXT = StickerType.TEXT
	}

}

/** An overlay's name, its id (Track.setName sets the uuid; the sticker view matches a text's typeface by it). */
fun Timing.getName(): String = id
