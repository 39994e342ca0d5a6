/*
 * Keeps blur settings in two slots that the blur methods cast to Compose MutableState<BlurModel>:
 * pendingState, and blurState, the live model that every getter and setter reads or replaces
 * whole. Strength changes copy the live model with a new strength. selectType switches the blur
 * type, restoring the pending model when it already has the requested type and otherwise zeroing
 * that type's parameters. The alias methods forward to these under other names. A second
 * constructor puts a category and its tap callback into the same two slots, and
 * blurState(category) invokes that callback.
 */
package videoeditor.blur

import kotlin.Function1 as k
import androidx.lifecycle.ViewModel as W_2
import categories.CategoryData
import f0.b_2
import androidx.compose.runtime.MutableState as h0_2
import model.BlurType
import videoeditor.blur.state.BlurModel

@Suppress("UNCHECKED_CAST")
class BlurViewModel : W_2 {
    // States
    val pendingState: Any
    /**
     * Typed Any because the second constructor stores a callback here rather than a state holder.
     */
    private val blurState: Any

    constructor(selectedBlur: BlurModel) {
        // Initialize States
        pendingState = b_2.r(selectedBlur)
        blurState = b_2.r(selectedBlur)
    }

    // The same two slots hold the category data and its tap callback here
    constructor(category: CategoryData, onTappedCategory: k<*, *>) {
        pendingState = category
        blurState = onTappedCategory
    }

    /**
     * Blur related functions
     */
    fun getBlurState(): BlurModel {
        // Precondition: the instance came from the BlurModel constructor, so that blurState holds
        // a MutableState.
        return (this.blurState as h0_2<BlurModel>).value
    }

    /**
     * Replacing the value is what Compose state readers observe; editing fields of the held model
     * in place would not be noticed.
     */
    fun setBlurState(blurModel: BlurModel) {
        (this.blurState as h0_2<BlurModel>).value = blurModel
    }

    /** A category's tap (TaskDispatcher kind 6): the tap callback held in blurState, given the category. */
    fun blurState(category: Any): Any? = (blurState as k<Any, *>)(category)

    /** getBlurState and selectType under the names the blur panel (ColorPickerPanel, its BlurController) calls. */
    fun settings(): BlurModel = getBlurState()

    /** getBlurState, as the blur slider's change (DispatchLambda kind 15) reads it. */
    fun currentValue(): BlurModel = getBlurState()

    fun setType(blurType: BlurType) = selectType(blurType)

    /** setStrength, getBlurState and setBlurState under the names the blur sliders' change (FloatLambda1) calls. */
    fun setBlurRadius(radius: Float) = setStrength(radius)

    fun getBlurModel(): BlurModel = getBlurState()

    fun setBlurModel(blurModel: BlurModel) = setBlurState(blurModel)

    fun setStrength(strength: Float)
    {
        // copy keeps every other field, e.g. a GaussianBlur model at strength 3f becomes the same
        // model at strength 7.5f.
        val temp = getBlurState().copy(strength = strength)
        setBlurState(temp)
    }

    fun selectType(blurType: BlurType) {
        // Choosing the type that is already active does nothing, so its current settings survive.
        if(getBlurState().type != blurType) {
            // The pending model is restored whole when its type matches, e.g. with pending
            // MotionBlur at strength 4f and current BoxBlur, choosing MotionBlur brings back 4f
            // rather than zero.
            if(blurType == (pendingState as h0_2<BlurModel>).value.type) {
                setBlurState((pendingState as h0_2<BlurModel>).value)
            } else {
                when(blurType) {
                    BlurType.BoxBlur -> {
                        // copy() comes first so that apply edits a new object, and the held model
                        // stays untouched until the state is replaced.
                        setBlurState(getBlurState().copy().apply {
                            type = BlurType.BoxBlur
                            strength = 0f
                        })
                    }
                    BlurType.GaussianBlur -> {
                        setBlurState(getBlurState().copy().apply {
                            type = BlurType.GaussianBlur
                            strength = 0f
                        })
                    }
                    BlurType.MotionBlur -> {
                        setBlurState(getBlurState().copy().apply {
                            type = BlurType.MotionBlur
                            strength = 0f
                            // MotionBlur also zeroes its distance.
                            motionDistance = 0f
                        })
                    }
                    BlurType.RadialBlur -> {
                        setBlurState(getBlurState().copy().apply {
                            type = BlurType.RadialBlur
                            strength = 0f
                            // Radial and spin blurs reset their center to 0,0 as well as their
                            // strength.
                            centerX = 0f
                            centerY = 0f
                        })
                    }
                    BlurType.ChannelBlur -> {
                        setBlurState(getBlurState().copy().apply {
                            type = BlurType.ChannelBlur
                            // ChannelBlur zeroes the three channel strengths and leaves strength
                            // as it was.
                            redStrength = 0f
                            greenStrength = 0f
                            blueStrength = 0f
                        })
                    }
                    BlurType.SpinBlur -> {
                        setBlurState(getBlurState().copy().apply {
                            type = BlurType.SpinBlur
                            strength = 0f
                            centerX = 0f
                            centerY = 0f
                        })
                    }
                    BlurType.SurfaceBlur -> {
                        setBlurState(getBlurState().copy().apply {
                            type = BlurType.SurfaceBlur
                            strength = 0f
                            // SurfaceBlur also zeroes its radius.
                            surfaceRadius = 0f
                        })
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
