package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of blur applied to a clip or background. */
@Serializable
@SerialName("com.draranor.editor.data.enums.BlurType")
enum class BlurType {
    NoBlur,
    BoxBlur,
    GaussianBlur,
    MotionBlur,
    RadialBlur,
    SpinBlur,
    SurfaceBlur,
    ChannelBlur;

    /** The ordinal, as the native player takes the type (ProcessingCoroutine's player sync). */
    val value: Int get() = ordinal
}
