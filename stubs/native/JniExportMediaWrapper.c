/*
 * Stands in for the export engine's parameter calls in libAndroidLibrary.so, the native side of
 * com.draranor.iPlayer.jni.export.JniExportMediaWrapper (which loads no library itself: its natives
 * bind once JniWrapper has loaded libAndroidLibrary in the same class loader). The real engine
 * renders the project into a video file; this one keeps nothing and renders nothing: calls return
 * 0 and do no work.
 */
#include <jni.h>

#define JX(name) Java_com_draranor_iPlayer_jni_export_JniExportMediaWrapper_##name

JNIEXPORT void JNICALL JX(addTransition)(JNIEnv *env, jobject self, jlong startTime, jlong endTime,
        jstring transitionName) {}
JNIEXPORT void JNICALL JX(setVolume)(JNIEnv *env, jobject self, jstring uuid, jfloat volume,
        jlong startTime, jlong endTime) {}
JNIEXPORT void JNICALL JX(setExportTrimPointers)(JNIEnv *env, jobject self, jstring uuid,
        jlong leftPointer, jlong rightPointer) {}
JNIEXPORT jint JNICALL JX(addExportAudioPath)(JNIEnv *env, jobject self, jstring filePath,
        jstring uuid, jlong playStartTime) { return 0; }
JNIEXPORT void JNICALL JX(setOutputBackgroundColor)(JNIEnv *env, jobject self, jint red,
        jint green, jint blue, jint alpha, jlong startTime, jlong endTime, jstring fileID) {}
JNIEXPORT void JNICALL JX(updateAudioFileTimeStamp)(JNIEnv *env, jobject self, jstring uuid,
        jlong leftIteratorTime, jlong rightIteratorTime, jlong playStartTime, jfloat volume) {}
JNIEXPORT void JNICALL JX(setOutputBackgroundImage)(JNIEnv *env, jobject self,
        jstring backgroundPatternUrl, jlong startTime, jlong endTime, jfloat blurDensity,
        jint blurType, jfloat blurThreshold, jfloat redChannelBlurDensity,
        jfloat greenChannelBlurDensity, jfloat blueChannelBlurDensity, jfloat blurDirection,
        jstring fileID) {}
JNIEXPORT void JNICALL JX(setOutputAdjustment)(JNIEnv *env, jobject self, jstring uuid,
        jfloat brightness, jfloat contrast, jfloat hue, jfloat saturation, jfloat sharpness,
        jfloat temperature, jfloat vignette, jfloat grain, jlong startTime, jlong endTime,
        jstring fileID) {}
JNIEXPORT void JNICALL JX(setOutputFilter)(JNIEnv *env, jobject self, jstring uuid, jstring lutUrl,
        jfloat intensity, jlong startTime, jlong endTime, jstring fileID) {}
JNIEXPORT void JNICALL JX(setOutputAnimatedOverlay)(JNIEnv *env, jobject self, jint priority,
        jstring fileUrl, jint stickerWidth, jint stickerHeight, jint offsetX, jint offsetY,
        jfloat rotation, jfloat scale, jboolean isFlipped, jlong startTime, jlong endTime) {}
JNIEXPORT void JNICALL JX(setOutputOverlay)(JNIEnv *env, jobject self, jint priority,
        jstring fileUrl, jint stickerWidth, jint stickerHeight, jint offsetX, jint offsetY,
        jfloat rotation, jfloat scale, jboolean isFlipped, jlong startTime, jlong endTime) {}
JNIEXPORT void JNICALL JX(setOutputFrameRotation)(JNIEnv *env, jobject self, jfloat frameRotation,
        jlong startTime, jlong endTime, jstring fileID) {}
JNIEXPORT void JNICALL JX(setOutputFrameCoordinates)(JNIEnv *env, jobject self,
        jfloat frameCoordinateX, jfloat frameCoordinateY, jlong startTime, jlong endTime,
        jstring fileID) {}
JNIEXPORT void JNICALL JX(setOutputCroppedFrameDimension)(JNIEnv *env, jobject self,
        jfloat frameLeft, jfloat frameTop, jfloat frameWidth, jfloat frameHeight, jfloat skewAngle,
        jfloat skewScale, jlong startTime, jlong endTime, jstring fileID) {}
JNIEXPORT void JNICALL JX(setOutputFrameScale)(JNIEnv *env, jobject self, jfloat frameScale,
        jlong startTime, jlong endTime, jstring fileID) {}
JNIEXPORT void JNICALL JX(setOutputFrameFlip)(JNIEnv *env, jobject self, jint frameFlip,
        jlong startTime, jlong endTime, jstring fileID) {}
JNIEXPORT void JNICALL JX(updatePlayStartTime)(JNIEnv *env, jobject self, jstring uuid,
        jlong leftPointerTime, jlong rightPointerTime, jlong duration) {}
JNIEXPORT void JNICALL JX(setToneCurve)(JNIEnv *env, jobject self, jstring uuid,
        jintArray curveRgbx, jintArray curveRgby, jintArray curveRedx, jintArray curveRedy,
        jintArray curveGreenx, jintArray curveGreeny, jintArray curveBluex, jintArray curveBluey) {}
JNIEXPORT void JNICALL JX(setHsl)(JNIEnv *env, jobject self, jstring uuid, jfloat hue,
        jfloat saturation, jfloat value) {}
JNIEXPORT void JNICALL JX(setOutputBackgroundAvFrame)(JNIEnv *env, jobject self, jlong startTime,
        jlong endTime, jfloat blurDensity, jint blurType, jfloat blurThreshold,
        jfloat redChannelDensity, jfloat greenChannelDensity, jfloat blueChannelDensity,
        jfloat blurDirection, jstring fileID) {}
