package app.fenberen

import kotlinx.serialization.Serializable
import model.ScopeType

/**
 * Both fields are mutable, so holders that must stay independent use copy().
 */
@Serializable
data class ProcessScopeModel(
    var scopeType: ScopeType,
    var fileID:String) {
    /** fileID as the player sync (ProcessingCoroutine) hands it to the native player. */
    val fileId: String
        get() = fileID

    /** fileID, under the name the background panel's view model matches a background to the current clip by. */
    val id: String get() = fileID

    /** The scope type and its file under the names the volume panel (AnnotationLoader variant 8) matches them by. */
    val kind: ScopeType get() = scopeType
    val ownerId: String get() = fileID
}
