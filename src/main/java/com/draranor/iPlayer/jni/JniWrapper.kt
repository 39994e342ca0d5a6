/*
 * Declares the Kotlin entry points of a native media player whose bodies live in the
 * AndroidLibrary shared library, which the companion object's initializer loads. Each media file
 * is addressed by a string id (uuid, fileId or fileID) passed to the per-file calls. The crop,
 * background, filter, adjustment and frame-transform setters each take a startTime and endTime
 * pair alongside that id. Locking is exposed as separate native calls with no Kotlin-side scoping.
 */
package com.draranor.iPlayer.jni

import player.NativePlayer
import android.view.Surface
import com.draranor.iPlayer.listeners.NativeListener

class JniWrapper : NativePlayer() {
    /**
     * Created once per wrapper instance, at construction.
     */
    val thumbLoader = JniThumbLoader()

    external fun setProjectDuration(duration: Long)

    /**
     * Both strings are built on the native side and returned as is.
     */
    external fun getStreamInfo(): String
    external fun getErrorInfos(): String
    external fun createErrorTracker(
        filePath: String
    )

    external fun resetErrorTracker()

    external fun addVideoPath(
        filePath: String,
        uuid: String,
        playStartTime: Long
    ): Int

    external fun setAudioFilePath(
        uuid: String,
        path: String
    ): Int

    /**
     * The caller's list object is handed to native code by reference, not copied on the Kotlin
     * side.
     */
    external fun removeInactiveAudioConfigs(
        activeAudioFilesUUIDs: MutableList<String>
    )

    external fun updateAudioFileTimeStamp(
        uuid: String,
        playStartTime: Long,
        leftPointerTime: Long,
        rightPointerTime: Long
    )

    external fun removeInactiveVideo(
        activeVideoFilesUUIDs: MutableList<String>
    )

    /**
     * Keyed by fileId, while updateAudioVolume takes a uuid; both pass the volume as a Float.
     */
    external fun setVolume(fileId: String, volume: Float)

    external fun updateAudioVolume(uuid: String, volume: Float)

    external fun getFileDuration(uuid: String): Long
    external fun getFileRotation(uuid: String): Float
    /**
     * JNI has no tuple type, so native code must construct and return a kotlin.Pair of boxed
     * Integers.
     */
    external fun getFileDimension(uuid: String): Pair<Int, Int>
    external fun getFileFPS(uuid: String): Float
    external fun buildMetadata(
        uuid: String,
        filePath: String,
        fileUri: String,
        isVideo: Boolean
    ): Int

    external fun isVideoDecoderAvailable(uuid: String): Boolean
    external fun isAudioDecoderAvailable(uuid: String): Boolean
    external fun deleteConfig(uuid: String): Int

    external fun play()

    external fun pause()

    external fun seek(isForward: Boolean, isFast: Boolean, seekTime: Long)

    external fun updatePlayStartTime(
        uuid: String,
        leftPointerTime: Long,
        rightPointerTime: Long,
        duration: Long
    )

    external fun setAppPackageName(appPackageName: String)

    external fun refreshDisplay()

    /**
     * lock and unlock are separate native calls, so pairing each lock with an unlock on every
     * path, exceptions included, rests with callers.
     */
    external fun initMutex()
    external fun lock()
    external fun unlock()
    external fun createPlayer(): Boolean
    external fun destroyPlayer(): Boolean
    external fun setScreenDimensions(width: Int, height: Int)

    /**
     * Crop geometry plus a skew angle and scale, tied to the startTime to endTime range of fileID.
     */
    external fun setCroppedFrameDimensions(
        frameX: Float, frameY: Float,
        frameWidth: Float, frameHeight: Float, skewAngle: Float, skewScale: Float,
        startTime: Long, endTime:Long, fileID:String
    )
    /**
     * Shares its blur, threshold, RGB density and direction parameters with setBackgroundImage,
     * which only adds the pattern URL in front.
     */
    external fun setBackgroundAvFrame(
        startTime: Long,
        endTime:Long,
        blurDensity: Float,
        blurType: Int,
        threshold: Float,
        rDensity: Float,
        gDensity: Float,
        bDensity: Float,
        direction: Float,
        fileId:String
    )
    external fun setBackgroundImage(
        backgroundPatternUrl: String,
        startTime: Long,
        endTime:Long,
        blurDensity: Float,
        blurType: Int,
        threshold: Float,
        rDensity: Float,
        gDensity: Float,
        bDensity: Float,
        direction: Float,
        fileId:String
    )
    /**
     * Takes colour channels as Ints, unlike the Float densities of the other background setters.
     */
    external fun setBackgroundColor(
        colorR: Int,
        colorG: Int,
        colorB: Int,
        colorA: Int,
        startTime: Long,
        endTime:Long,
        fileId:String
    )
    external fun clearBackgroundFromList()
    external fun clearFilterAdjustFromList()
    external fun clearTransformationFromList()
    external fun setFilter(
        uuid: String,
        lutUrl: String,
        intensity: Float,
        startTime: Long,
        endTime:Long,
        fileID:String
    )
    /**
     * The parameter is nullable, so null is accepted at the Kotlin boundary and passed to native
     * code unchanged.
     */
    external fun setSurface(surface: Surface?)

    external fun setListener(nativeListener: NativeListener)

    external fun preparePlayer()

    external fun setAdjustment(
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
        endTime:Long,
        fileID:String
    )

    external fun setFrameCoordinates(
        x: Float, y: Float,startTime: Long,
        endTime:Long,fileID:String)

    external fun setFrameRotation(rotation: Float,startTime: Long,
                                  endTime:Long,fileID:String)

    external fun setFrameScale(scale: Float,startTime: Long,
                               endTime:Long,fileID:String)

    external fun setFrameFlip(flipType: Int,startTime: Long,
                              endTime:Long,fileID:String)

    /** The frame transform the player holds for [fileID]: x, y, rotation, scale, flip. */
    external fun getFrameTransform(fileID: String): FloatArray

    /**
     * Paired with the next call the same way lock and unlock are; nothing here enforces it.
     */
    external fun lockProcessingInfoModification()

    external fun unlockProcessingInfoModification()

    /**
     * Eight parallel IntArrays: an x and a y array for the combined RGB curve, then one pair each
     * for red, green and blue.
     */
    external fun setToneCurve(uuid: String,
                              curveRgbx: IntArray,
                              curveRgby: IntArray,
                              curveRedx: IntArray,
                              curveRedy: IntArray,
                              curveGreenx: IntArray,
                              curveGreeny: IntArray,
                              curveBluex: IntArray,
                              curveBluey: IntArray
    )

    external fun addTransition(startTime: Long,
                               endTime: Long,
                               transitionName: String
    )

    external fun clearTransitionList()

    external fun setHsl(uuid: String,
                        hue:Float,
                        saturation:Float,
                        value:Float)

    /** Prepares the sticker file at [filePath] for frame reads. */
    external fun generateStickerFileConfig(filePath: String)

    /** The sticker's frame at [frameTimeMicros]: ARGB pixels, width, height. */
    external fun receiveStickerFrameData(filePath: String, frameTimeMicros: Long): Triple<IntArray, Int, Int>


    /**
     * Kotlin compiles this initializer into JniWrapper's static initialization, so the library is
     * loaded before any external method of the class can run.
     */
    companion object {
        init {
            System.loadLibrary("AndroidLibrary")
        }
    }
}
