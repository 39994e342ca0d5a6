/*
 * Represents one drag entry on a feature timeline as a serializable Track, holding a frame
 * coordinate pair alongside timing, row and scope. Track's members read and write the constructor
 * fields instead of storing their own: level is featureTimelineType, index is rowIndex, source is
 * scopeModel, position is startTime, name is data and label is uuid.
 */
package app.fenberen

import app.model.Track
import kotlinx.serialization.Serializable
import model.FeatureTimelineType
import model.ScopeType

@Serializable
data class DragProcessModel(
    var frameCoordinateX:Float = 0f,
    var frameCoordinateY:Float = 0f,
    override var uuid:String = "-1",
    override val featureTimelineType: FeatureTimelineType = FeatureTimelineType.DRAG,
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
     * Overwrites startTime with index and endTime with duration without comparing them, so nothing
     * here keeps endTime at or after startTime.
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
     * Counts as the same only when timeline type, both times, row, uuid and both frame coordinates
     * match; data and scopeModel are left out, so two drags that differ only in scope compare
     * equal.
     */
    override fun isSameAs(track: Track): Boolean {
        return featureTimelineType == track.level&&
                startTime == (track as DragProcessModel).startTime&&
                rowIndex == track.rowIndex&&
                endTime == track.endTime&&
                uuid == track.uuid&&
                frameCoordinateX == track.frameCoordinateX&&
                frameCoordinateY == track.frameCoordinateY
    }
    /**
     * Builds a new drag from the current values, with scopeModel copied so that setting scopeType
     * or fileID on the result leaves this instance's scope as it was.
     */
    override fun getParent(): Track = DragProcessModel(frameCoordinateX, frameCoordinateY, uuid, featureTimelineType, startTime, endTime, rowIndex, data, scopeModel = scopeModel.copy())
}
