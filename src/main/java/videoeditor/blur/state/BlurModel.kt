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

    companion object {
        /**
         * copy in the compiled form the blur sliders' change (FloatLambda1) calls: strength, motionDistance, the three
         * channels and surfaceRadius (its sliders' kinds, as BlurSliderChange's); each of bits 1-5 and 8 of [mask] that
         * is set keeps the model's own value (bits 0, 6 and 7, the type and the centre, are always kept).
         */
        @JvmStatic
        fun copy(model: BlurModel, strength: Float, motionDistance: Float, red: Float, green: Float, blue: Float, surfaceRadius: Float, mask: Int): BlurModel =
            model.copy(
                strength = if (mask and 2 != 0) model.strength else strength,
                motionDistance = if (mask and 4 != 0) model.motionDistance else motionDistance,
                redStrength = if (mask and 8 != 0) model.redStrength else red,
                greenStrength = if (mask and 16 != 0) model.greenStrength else green,
                blueStrength = if (mask and 32 != 0) model.blueStrength else blue,
                surfaceRadius = if (mask and 256 != 0) model.surfaceRadius else surfaceRadius,
            )
    }
}
