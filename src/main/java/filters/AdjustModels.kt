package filters

/** The adjust panel's tone (WatermarkPanel kind 13): its brightness and contrast, as its sliders start from them. */
class ToneModel(val brightness: Float, val contrast: Float)

/** The adjust panel's colour: its saturation (0..1; the slider shows it times 100). */
class ColorModel(val saturation: Float)

/** The adjust panel's blur: videoeditor.blur's BlurModel. */
typealias BlurModel = videoeditor.blur.state.BlurModel
