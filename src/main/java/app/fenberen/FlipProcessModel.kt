/*
 * Represents one flip entry on a feature timeline as a serializable Track, pairing a FlipTypes
 * value with timing, row and scope; uuid has no default and must always be given. Track's members
 * read and write the constructor fields: level is featureTimelineType, index is rowIndex, source
 * is scopeModel, position is startTime, name is data and label is uuid.
 */
package app.fenberen

import app.model.Track
import kotlinx.serialization.Serializable
import model.FeatureTimelineType
import model.FlipTypes
import model.ScopeType

@Serializable
data class FlipProcessModel(
    var frameFlip: FlipTypes = FlipTypes.NONE,
    override var uuid:String,
    override val featureTimelineType: FeatureTimelineType = FeatureTimelineType.FLIP,
    override var startTime:Long = 0L,
    override var endTime:Long = 0L,
    override var rowIndex:Int = 0,
    override val data:String = "",
    override var scopeModel:ProcessScopeModel = ProcessScopeModel(scopeType = ScopeType.NONE, fileID = "-1"), ) : Track(){
    override val level: FeatureTimelineType
        get() = featureTimelineType
    override var duration: Long
        get() = endTime
        set(value) {
            startTime = value
        }
    override var index: Int
        get() = rowIndex
        set(value) {
        rowIndex = value}

    override var source: ProcessScopeModel
        get() = scopeModel
        set(value) {
            scopeModel = value
        }
    override val position: Long
        get() = startTime
    override val name: String
        get() = data
    override fun setStart(sourceStart: Long) {
        endTime = sourceStart
    }
    override fun setName(name: String) {
        uuid = name
    }
    override val label: String
        get() = uuid

    /**
     * Overwrites startTime with index and endTime with duration as given, with no ordering check
     * between the two.
     */
    override fun update(
        index: Long,
        duration: Long,
        closed: Boolean
    ) {

        startTime = index
        endTime = duration
    }
    /**
     * Equal only when timeline type, both times, row, uuid and frameFlip all match; data and
     * scopeModel are not compared.
     */
    override fun isSameAs(track: Track): Boolean {
        return featureTimelineType == track.level&&
                startTime == (track as FlipProcessModel).startTime&&
                endTime == track.endTime&&
                rowIndex == track.rowIndex&&
                uuid == track.uuid&&
                frameFlip  == track.frameFlip

    }
    /**
     * Returns a new flip with the same values and its own copy of scopeModel, so later scope
     * changes on either object leave the other alone.
     */
    override fun getParent(): Track = FlipProcessModel(frameFlip, uuid, featureTimelineType, startTime, endTime, rowIndex, data, scopeModel = scopeModel.copy())
}
