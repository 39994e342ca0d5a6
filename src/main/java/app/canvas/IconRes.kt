package app.canvas

/** Icon asset file names for the canvas/crop ratio buttons (AspectRatios). */
object IconRes {
    @JvmField val freeRatioIcon = "ic_custom.png"
    @JvmField val ratio9x16Icon = "ic_ratio_9_16.png"
    @JvmField val ratio16x9Icon = "ic_ratio_16_9.png"
    @JvmField val ratio1x1Icon = "ic_ratio_1_1.png"
    @JvmField val ratio3x4Icon = "ic_ratio_3_4.png"
    @JvmField val phoneScreenIcon = "ic_ratio_phone.png"
    @JvmField val ratio2x1Icon = "ic_ratio_2_1.png"
    @JvmField val ratio235x1Icon = "ic_ratio_235_1.png"
    @JvmField val ratio185x1Icon = "ic_ratio_185_1.png"
    /** The export cancel dialog's illustration (CancelDialogContent), a resource id as its string. */
    @JvmField val CANCEL_IMAGE = com.draranor.video_editor.R.drawable.img_cancel_dialog.toString()
}
