package videoeditor.blur.state

import kotlinx.serialization.Serializable
import model.BlurType

/**
 * The blur settings being edited: the type and each type's own parameters. BlurViewModel copies
 * it and sets the fields of the newly selected type.
 */
@Serializable
data class BlurModel(
    var type: BlurType = BlurType.NoBlur,
    var strength: Float = 0f,
    var motionDistance: Float = 0f,
    var centerX: Float = 0f,
    var centerY: Float = 0f,
    var redStrength: Float = 0f,
    var greenStrength: Float = 0f,
    var blueStrength: Float = 0f,
    var surfaceRadius: Float = 0f,
) {
    // The same settings under the names the blur panel's sliders (ColorPickerPanel.blurSliders) read.
    var radius: Float by this::strength
    var threshold: Float by this::surfaceRadius
    var angle: Float by this::motionDistance
    var channelOne: Float by this::redStrength
    var channelTwo: Float by this::greenStrength
    var channelThree: Float by this::blueStrength
    /** The fields in the native player's background order (ProcessingCoroutine's player sync), as the export hands them on: density, type, threshold, r/g/b densities, direction. */
    val intensity: Float get() = strength
    val mode: BlurType get() = type
    val rotation: Float get() = surfaceRadius
    val offsetX: Float get() = redStrength
    val offsetY: Float get() = greenStrength
    val scale: Float get() = blueStrength
    val opacity: Float get() = motionDistance
}
