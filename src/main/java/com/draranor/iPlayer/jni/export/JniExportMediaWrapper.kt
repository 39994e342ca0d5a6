/*
 * Declares the native entry points that configure a video export: transitions, audio tracks with
 * volume, trim and play-start timing, and visual settings such as background colour, image or
 * blurred frame, LUT filter, colour adjustments, tone curves, overlays and frame transforms. The
 * Kotlin side holds no state, and each call passes its arguments straight to native code. Most
 * visual setters apply over a startTime to endTime range and pick their target by fileID or uuid.
 * JNI binds these methods by package, class and method name, so renaming any of them breaks the
 * link to the native library.
 */
package com.draranor.iPlayer.jni.export

abstract class JniExportMediaWrapper {

    /**
     * Like every external member here, this throws UnsatisfiedLinkError if no loaded native
     * library provides a matching symbol.
     */
    external fun addTransition(startTime: Long, endTime: Long, transitionName: String)
    external fun setVolume(uuid: String?, volume: Float, startTime: Long, endTime: Long)
    external fun setExportTrimPointers(uuid: String?, leftPointer: Long, rightPointer: Long)
    /**
     * This is the only external member that returns a value, and its Int is produced entirely by
     * the native implementation.
     */
    external fun addExportAudioPath(filePath: String, uuid: String?, playStartTime: Long): Int

    /**
     * The colour arrives as four separate Int channels, red, green, blue and alpha, rather than as
     * one packed colour.
     */
    external fun setOutputBackgroundColor(
        red: Int,
        green: Int,
        blue: Int,
        alpha: Int,
        startTime: Long,
        endTime: Long,
        fileID: String?
    )

    external fun updateAudioFileTimeStamp(
        uuid: String,
        leftIteratorTime: Long,
        rightIteratorTime: Long,
        playStartTime: Long,
        volume: Float
    )

    external fun setOutputBackgroundImage(
        backgroundPatternUrl: String?,
        startTime: Long,
        endTime: Long,
        blurDensity: Float,
        blurType: Int,
        blurThreshold: Float,
        redChannelBlurDensity: Float,
        greenChannelBlurDensity: Float,
        blueChannelBlurDensity: Float,
        blurDirection: Float,
        fileID: String?
    )

    external fun setOutputAdjustment(
        uuid: String,
        brightness: Float,
        contrast: Float,
        hue: Float,
        saturation: Float,
        sharpness: Float,
        temperature: Float,
        vignette: Float,
        grain: Float,
        startTime: Long,
        endTime: Long,
        fileID: String?
    )

    external fun setOutputFilter(
        uuid: String?,
        lutUrl: String,
        intensity: Float,
        startTime: Long,
        endTime: Long,
        fileID: String?
    )

    /**
     * This takes exactly the same parameters as setOutputOverlay, so an overlay is routed to one
     * or the other only by which native method is called.
     */
    external fun setOutputAnimatedOverlay(
        priority: Int, fileUrl: String?,
        stickerWidth: Int, stickerHeight: Int, offsetX: Int, offsetY: Int,
        rotation: Float, scale: Float, isFlipped: Boolean,
        startTime: Long, endTime: Long
    )

    external fun setOutputOverlay(
        priority: Int, fileUrl: String?,
        stickerWidth: Int, stickerHeight: Int, offsetX: Int, offsetY: Int,
        rotation: Float, scale: Float, isFlipped: Boolean,
        startTime: Long, endTime: Long
    )

    external fun setOutputFrameRotation(
        frameRotation: Float,
        startTime: Long,
        endTime: Long,
        fileID: String?
    )

    external fun setOutputFrameCoordinates(
        frameCoordinateX: Float,
        frameCoordinateY: Float,
        startTime: Long,
        endTime: Long,
        fileID: String?
    )

    external fun setOutputCroppedFrameDimension(
        frameLeft: Float, frameTop: Float,
        frameWidth: Float, frameHeight: Float, skewAngle: Float, skewScale: Float,
        startTime: Long, endTime: Long, fileID: String?
    )

    external fun setOutputFrameScale(
        frameScale: Float,
        startTime: Long,
        endTime: Long,
        fileID: String?
    )

    external fun setOutputFrameFlip(
        frameFlip: Int,
        startTime: Long,
        endTime: Long,
        fileID: String?
    )

    external fun updatePlayStartTime(
        uuid: String,
        leftPointerTime: Long,
        rightPointerTime: Long,
        duration: Long
    )

    /**
     * Each channel has a paired x and y IntArray, for RGB, red, green and blue, and any array may
     * be null. JNI passes each one to native code as a jintArray.
     */
    external fun setToneCurve(
        uuid: String?,
        curveRgbx: IntArray?,
        curveRgby: IntArray?,
        curveRedx: IntArray?,
        curveRedy: IntArray?,
        curveGreenx: IntArray?,
        curveGreeny: IntArray?,
        curveBluex: IntArray?,
        curveBluey: IntArray?
    )

    external fun setHsl(uuid: String?, hue: Float, saturation: Float, value: Float)
    /**
     * These blur parameters match setOutputBackgroundImage, but there is no pattern URL.
     */
    external fun setOutputBackgroundAvFrame(
        startTime: Long,
        endTime: Long,
        blurDensity: Float,
        blurType: Int,
        blurThreshold: Float,
        redChannelDensity: Float,
        greenChannelDensity: Float,
        blueChannelDensity: Float,
        blurDirection: Float,
        fileID: String?
    )
}
