package shapes

/** The outline that CropFrameView.applyPath takes. */
class CropPath
