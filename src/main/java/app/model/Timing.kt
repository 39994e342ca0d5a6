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

	val offset: ObservableValue<Pair<Int, Int>>

	val type: StickerType

	val size: ObservableValue<Pair<Int, Int>>

	val rotation: ObservableValue<Float>

	val scale: ObservableValue<Float>

}
