/*
 * Stands in for the preview player of libAndroidLibrary.so, the native side of
 * com.draranor.iPlayer.jni.JniWrapper, which loads it with System.loadLibrary("AndroidLibrary").
 * The real player decodes and renders video onto a Surface; this one renders nothing: every call
 * returns a neutral value (0, false, "", a (0, 0) pair), so the app's player code runs without
 * a crash; only the files given to buildMetadata answer their metadata, play/pause/seek keep
 * a position that advances by the clock while playing, the canvas size, crops and volumes it is sent
 * answer in getStreamInfo, as do the transitions, and each file's frame transform is kept (below). Built with the other files here into target/native/libAndroidLibrary.so by pom.xml.
 */
#include <jni.h>
#include <stdlib.h>
#include <stdio.h>
#include <string.h>

#define JW(name) Java_com_draranor_iPlayer_jni_JniWrapper_##name

static jstring empty_string(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

/* kotlin.Pair(a, b) of boxed Ints, as getFileDimension declares. */
static jobject int_pair(JNIEnv *env, jint a, jint b)
{
    jclass integer = (*env)->FindClass(env, "java/lang/Integer");
    jclass pair = (*env)->FindClass(env, "kotlin/Pair");
    if (integer == NULL || pair == NULL) return NULL;
    jmethodID valueOf =
            (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
    jmethodID init =
            (*env)->GetMethodID(env, pair, "<init>", "(Ljava/lang/Object;Ljava/lang/Object;)V");
    jobject first = (*env)->CallStaticObjectMethod(env, integer, valueOf, a);
    jobject second = (*env)->CallStaticObjectMethod(env, integer, valueOf, b);
    return (*env)->NewObject(env, pair, init, first, second);
}

/*
 * The play state: the position (project time, in microseconds, as getFileDuration answers)
 * advances by the clock while playing, up to the project's duration; a thread started by play
 * reports it every 40 ms to the listener given to setListener (onPlaybackProgress; a seek reports
 * its new position once) and, at the end, state 4 (onPlaybackStateChanged), as the app's NativeListener takes them.
 */
#include <pthread.h>
#include <time.h>
#include <unistd.h>
static pthread_mutex_t play_lock = PTHREAD_MUTEX_INITIALIZER;
static JavaVM *play_vm;
static jobject play_listener;
static jmethodID on_progress, on_state;
static jlong play_duration, play_position, play_clock_start, play_position_start;
static int playing, play_thread_running;

static jlong clock_us(void)
{
    struct timespec now;
    clock_gettime(CLOCK_MONOTONIC, &now);
    return (jlong) now.tv_sec * 1000000 + now.tv_nsec / 1000;
}

/* The position now (call with play_lock held); playing stops at the project's end. */
static jlong position_now(void)
{
    if (!playing) return play_position;
    play_position = play_position_start + clock_us() - play_clock_start;
    if (play_position >= play_duration) { play_position = play_duration; playing = 0; }
    return play_position;
}

static void *play_loop(void *unused)
{
    JNIEnv *env = NULL;
    if ((*play_vm)->AttachCurrentThread(play_vm, (void **) &env, NULL) != 0) return NULL;
    for (;;) {
        usleep(40000);
        pthread_mutex_lock(&play_lock);
        int was_playing = playing;
        jlong position = position_now();
        int ended = was_playing && !playing;
        jobject listener = play_listener;
        if (!playing) play_thread_running = 0;
        pthread_mutex_unlock(&play_lock);
        if (listener != NULL && was_playing) {
            (*env)->CallVoidMethod(env, listener, on_progress, position);
            if (ended) (*env)->CallVoidMethod(env, listener, on_state, 4);
            if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
        }
        if (!was_playing || ended) break;
    }
    (*play_vm)->DetachCurrentThread(play_vm);
    return NULL;
}

JNIEXPORT void JNICALL JW(setProjectDuration)(JNIEnv *env, jobject self, jlong duration)
{
    pthread_mutex_lock(&play_lock);
    position_now();
    play_duration = duration;
    if (play_position > duration) play_position = duration;
    play_position_start = play_position;
    play_clock_start = clock_us();
    pthread_mutex_unlock(&play_lock);
}
JNIEXPORT jstring JNICALL JW(getErrorInfos)(JNIEnv *env, jobject self) { return empty_string(env); }
JNIEXPORT void JNICALL JW(createErrorTracker)(JNIEnv *env, jobject self, jstring filePath) {}
JNIEXPORT void JNICALL JW(resetErrorTracker)(JNIEnv *env, jobject self) {}
JNIEXPORT jint JNICALL JW(addVideoPath)(JNIEnv *env, jobject self, jstring filePath, jstring uuid,
        jlong playStartTime) { return 0; }
JNIEXPORT jint JNICALL JW(setAudioFilePath)(JNIEnv *env, jobject self, jstring uuid,
        jstring path) { return 0; }
JNIEXPORT void JNICALL JW(removeInactiveAudioConfigs)(JNIEnv *env, jobject self,
        jobject activeAudioFilesUUIDs) {}
JNIEXPORT void JNICALL JW(updateAudioFileTimeStamp)(JNIEnv *env, jobject self, jstring uuid,
        jlong playStartTime, jlong leftPointerTime, jlong rightPointerTime) {}
JNIEXPORT void JNICALL JW(removeInactiveVideo)(JNIEnv *env, jobject self,
        jobject activeVideoFilesUUIDs) {}
JNIEXPORT void JNICALL JW(updateAudioVolume)(JNIEnv *env, jobject self, jstring uuid,
        jfloat volume) {}
/*
 * The files the app hands buildMetadata, by uuid; getFile* answer a known uuid's duration (in
 * microseconds), rotation, size and frame rate as MediaMetadataRetriever reads them from its path
 * (an unknown uuid or key answers 0). A picture (isVideo false) lasts IMAGE_DURATION_US: the
 * player's choice, as the app gives a picture no length of its own.
 */
#define MAX_FILES 256
#define IMAGE_DURATION_US 3000000
static char *file_uuids[MAX_FILES], *file_paths[MAX_FILES];
static int file_videos[MAX_FILES];
static int file_count;

/* the uuid's latest entry, or -1 */
static int file_of(JNIEnv *env, jstring uuid)
{
    const char *id = (*env)->GetStringUTFChars(env, uuid, NULL);
    int i = file_count - 1;
    while (i >= 0 && strcmp(file_uuids[i], id) != 0) i--;
    (*env)->ReleaseStringUTFChars(env, uuid, id);
    return i;
}

/* fileID's slot in the table ids of *count entries (added when new), or -1 when the table is full */
static int slot_of(JNIEnv *env, jstring fileID, char **ids, int *count)
{
    const char *id = (*env)->GetStringUTFChars(env, fileID, NULL);
    int i = 0;
    while (i < *count && strcmp(ids[i], id) != 0) i++;
    if (i == *count) {
        if (i == MAX_FILES) i = -1;
        else ids[(*count)++] = strdup(id);
    }
    (*env)->ReleaseStringUTFChars(env, fileID, id);
    return i;
}

static const char *path_of(JNIEnv *env, jstring uuid)
{
    int i = file_of(env, uuid);
    return i < 0 ? NULL : file_paths[i];
}

/* MediaMetadataRetriever.extractMetadata(key) of the uuid's file, as a number (0 when absent). */
static double metadata(JNIEnv *env, jstring uuid, jint key)
{
    const char *path = path_of(env, uuid);
    if (path == NULL) return 0;
    jclass cls = (*env)->FindClass(env, "android/media/MediaMetadataRetriever");
    jobject retriever = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    (*env)->CallVoidMethod(env, retriever,
            (*env)->GetMethodID(env, cls, "setDataSource", "(Ljava/lang/String;)V"),
            (*env)->NewStringUTF(env, path));
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return 0; }
    jstring value = (jstring) (*env)->CallObjectMethod(env, retriever,
            (*env)->GetMethodID(env, cls, "extractMetadata", "(I)Ljava/lang/String;"), key);
    (*env)->CallVoidMethod(env, retriever, (*env)->GetMethodID(env, cls, "release", "()V"));
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    if (value == NULL) return 0;
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    double number = atof(text);
    (*env)->ReleaseStringUTFChars(env, value, text);
    return number;
}

JNIEXPORT jlong JNICALL JW(getFileDuration)(JNIEnv *env, jobject self, jstring uuid)
{
    int i = file_of(env, uuid);
    return i >= 0 && !file_videos[i] ? IMAGE_DURATION_US : (jlong) metadata(env, uuid, 9) * 1000;
}
JNIEXPORT jfloat JNICALL JW(getFileRotation)(JNIEnv *env, jobject self, jstring uuid)
{ return (jfloat) metadata(env, uuid, 24); }
JNIEXPORT jobject JNICALL JW(getFileDimension)(JNIEnv *env, jobject self, jstring uuid)
{ return int_pair(env, (jint) metadata(env, uuid, 18), (jint) metadata(env, uuid, 19)); }
JNIEXPORT jfloat JNICALL JW(getFileFPS)(JNIEnv *env, jobject self, jstring uuid)
{ return (jfloat) metadata(env, uuid, 25); }
JNIEXPORT jint JNICALL JW(buildMetadata)(JNIEnv *env, jobject self, jstring uuid, jstring filePath,
        jstring fileUri, jboolean isVideo)
{
    if (file_count == MAX_FILES) return -1;
    const char *id = (*env)->GetStringUTFChars(env, uuid, NULL);
    const char *path = (*env)->GetStringUTFChars(env, filePath, NULL);
    file_uuids[file_count] = strdup(id);
    file_videos[file_count] = isVideo;
    file_paths[file_count++] = strdup(path);
    (*env)->ReleaseStringUTFChars(env, uuid, id);
    (*env)->ReleaseStringUTFChars(env, filePath, path);
    return 0;
}
JNIEXPORT jboolean JNICALL JW(isVideoDecoderAvailable)(JNIEnv *env, jobject self,
        jstring uuid) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL JW(isAudioDecoderAvailable)(JNIEnv *env, jobject self,
        jstring uuid) { return JNI_FALSE; }
JNIEXPORT jint JNICALL JW(deleteConfig)(JNIEnv *env, jobject self, jstring uuid) { return 0; }
JNIEXPORT void JNICALL JW(play)(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&play_lock);
    if (!playing && play_position < play_duration) {
        playing = 1;
        play_position_start = play_position;
        play_clock_start = clock_us();
        if (!play_thread_running && play_vm != NULL) {
            pthread_t thread;
            play_thread_running = pthread_create(&thread, NULL, play_loop, NULL) == 0;
            if (play_thread_running) pthread_detach(thread);
        }
    }
    pthread_mutex_unlock(&play_lock);
}
JNIEXPORT void JNICALL JW(pause)(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&play_lock);
    position_now();
    playing = 0;
    pthread_mutex_unlock(&play_lock);
}
JNIEXPORT void JNICALL JW(seek)(JNIEnv *env, jobject self, jboolean isForward, jboolean isFast,
        jlong seekTime)
{
    pthread_mutex_lock(&play_lock);
    play_position = seekTime < 0 ? 0 : seekTime > play_duration ? play_duration : seekTime;
    play_position_start = play_position;
    play_clock_start = clock_us();
    jlong position = play_position;
    jobject listener = play_listener;
    pthread_mutex_unlock(&play_lock);
    /* the player reports the position it has gone to */
    if (listener != NULL) {
        (*env)->CallVoidMethod(env, listener, on_progress, position);
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    }
}
JNIEXPORT void JNICALL JW(updatePlayStartTime)(JNIEnv *env, jobject self, jstring uuid,
        jlong leftPointerTime, jlong rightPointerTime, jlong duration) {}
JNIEXPORT void JNICALL JW(setAppPackageName)(JNIEnv *env, jobject self, jstring appPackageName) {}
JNIEXPORT void JNICALL JW(refreshDisplay)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL JW(initMutex)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL JW(lock)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL JW(unlock)(JNIEnv *env, jobject self) {}
JNIEXPORT jboolean JNICALL JW(createPlayer)(JNIEnv *env, jobject self) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL JW(destroyPlayer)(JNIEnv *env, jobject self) { return JNI_FALSE; }
/* The canvas size and each file's crop (x, y, width, height, angle, scale) as last sent; getStreamInfo answers them. */
static jint screen_width, screen_height;
static char *crop_ids[MAX_FILES];
static float crops[MAX_FILES][6];
static int crop_count;
JNIEXPORT void JNICALL JW(setScreenDimensions)(JNIEnv *env, jobject self, jint width,
        jint height) { screen_width = width; screen_height = height; }
JNIEXPORT void JNICALL JW(setCroppedFrameDimensions)(JNIEnv *env, jobject self, jfloat frameX,
        jfloat frameY, jfloat frameWidth, jfloat frameHeight, jfloat skewAngle, jfloat skewScale,
        jlong startTime, jlong endTime, jstring fileID)
{
    int i = slot_of(env, fileID, crop_ids, &crop_count);
    if (i >= 0) {
        float value[6] = { frameX, frameY, frameWidth, frameHeight, skewAngle, skewScale };
        memcpy(crops[i], value, sizeof value);
    }
}
/* Each file's volume (0-200) as last sent; getStreamInfo answers them too. */
static char *volume_ids[MAX_FILES];
static float volumes[MAX_FILES];
static int volume_count;
JNIEXPORT void JNICALL JW(setVolume)(JNIEnv *env, jobject self, jstring fileId, jfloat volume)
{
    int i = slot_of(env, fileId, volume_ids, &volume_count);
    if (i >= 0) volumes[i] = volume;
}
/* The transitions as last sent ("; transition START END NAME", addTransition below). */
static char transitions[MAX_FILES * 60];
/* "canvas WxH" then "; crop ID x y w h angle scale" and "; volume ID v" per file, then the transitions */
JNIEXPORT jstring JNICALL JW(getStreamInfo)(JNIEnv *env, jobject self)
{
    static char text[64 + MAX_FILES * 280];
    int n = snprintf(text, 64, "canvas %dx%d", screen_width, screen_height);
    for (int i = 0; i < crop_count; i++)
        n += snprintf(text + n, 160, "; crop %.40s %g %g %g %g %g %g", crop_ids[i], crops[i][0],
                crops[i][1], crops[i][2], crops[i][3], crops[i][4], crops[i][5]);
    for (int i = 0; i < volume_count; i++)
        n += snprintf(text + n, 60, "; volume %.40s %g", volume_ids[i], volumes[i]);
    snprintf(text + n, sizeof text - n, "%s", transitions);
    return (*env)->NewStringUTF(env, text);
}
JNIEXPORT void JNICALL JW(setBackgroundAvFrame)(JNIEnv *env, jobject self, jlong startTime,
        jlong endTime, jfloat blurDensity, jint blurType, jfloat threshold, jfloat rDensity,
        jfloat gDensity, jfloat bDensity, jfloat direction, jstring fileId) {}
JNIEXPORT void JNICALL JW(setBackgroundImage)(JNIEnv *env, jobject self,
        jstring backgroundPatternUrl, jlong startTime, jlong endTime, jfloat blurDensity,
        jint blurType, jfloat threshold, jfloat rDensity, jfloat gDensity, jfloat bDensity,
        jfloat direction, jstring fileId) {}
JNIEXPORT void JNICALL JW(setBackgroundColor)(JNIEnv *env, jobject self, jint colorR, jint colorG,
        jint colorB, jint colorA, jlong startTime, jlong endTime, jstring fileId) {}
JNIEXPORT void JNICALL JW(clearBackgroundFromList)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL JW(clearFilterAdjustFromList)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL JW(clearTransformationFromList)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL JW(setFilter)(JNIEnv *env, jobject self, jstring uuid, jstring lutUrl,
        jfloat intensity, jlong startTime, jlong endTime, jstring fileID) {}
JNIEXPORT void JNICALL JW(setSurface)(JNIEnv *env, jobject self, jobject surface) {}
JNIEXPORT void JNICALL JW(setListener)(JNIEnv *env, jobject self, jobject nativeListener)
{
    jclass cls = (*env)->GetObjectClass(env, nativeListener);
    pthread_mutex_lock(&play_lock);
    (*env)->GetJavaVM(env, &play_vm);
    on_progress = (*env)->GetMethodID(env, cls, "onPlaybackProgress", "(J)V");
    on_state = (*env)->GetMethodID(env, cls, "onPlaybackStateChanged", "(I)V");
    if (play_listener != NULL) (*env)->DeleteGlobalRef(env, play_listener);
    play_listener = (*env)->NewGlobalRef(env, nativeListener);
    pthread_mutex_unlock(&play_lock);
}
JNIEXPORT void JNICALL JW(preparePlayer)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL JW(setAdjustment)(JNIEnv *env, jobject self, jstring uuid,
        jfloat brightness, jfloat contrast, jfloat hue, jfloat saturation, jfloat sharpness,
        jfloat temperature, jfloat vignette, jfloat grain, jlong startTime, jlong endTime,
        jstring fileID) {}
/*
 * Each file's frame transform as the app last sent it (setFrame*): x, y, rotation, scale, flip;
 * getFrameTransform answers it (a file never sent one: 0, 0, 0, 1, 0).
 */
static char *transform_ids[MAX_FILES];
static jfloat transforms[MAX_FILES][5];
static int transform_count;
static pthread_mutex_t transform_lock = PTHREAD_MUTEX_INITIALIZER;

static void set_transform(JNIEnv *env, jstring fileID, int first, int count, jfloat a, jfloat b)
{
    pthread_mutex_lock(&transform_lock);
    int known = transform_count;
    int i = slot_of(env, fileID, transform_ids, &transform_count);
    if (i == known) {
        jfloat neutral[5] = { 0, 0, 0, 1, 0 };
        memcpy(transforms[i], neutral, sizeof neutral);
    }
    if (i >= 0) {
        transforms[i][first] = a;
        if (count == 2) transforms[i][first + 1] = b;
    }
    pthread_mutex_unlock(&transform_lock);
}
JNIEXPORT void JNICALL JW(setFrameCoordinates)(JNIEnv *env, jobject self, jfloat x, jfloat y,
        jlong startTime, jlong endTime, jstring fileID) { set_transform(env, fileID, 0, 2, x, y); }
JNIEXPORT void JNICALL JW(setFrameRotation)(JNIEnv *env, jobject self, jfloat rotation,
        jlong startTime, jlong endTime, jstring fileID) { set_transform(env, fileID, 2, 1, rotation, 0); }
JNIEXPORT void JNICALL JW(setFrameScale)(JNIEnv *env, jobject self, jfloat scale, jlong startTime,
        jlong endTime, jstring fileID) { set_transform(env, fileID, 3, 1, scale, 0); }
JNIEXPORT void JNICALL JW(setFrameFlip)(JNIEnv *env, jobject self, jint flipType, jlong startTime,
        jlong endTime, jstring fileID) { set_transform(env, fileID, 4, 1, (jfloat) flipType, 0); }
JNIEXPORT jfloatArray JNICALL JW(getFrameTransform)(JNIEnv *env, jobject self, jstring fileID)
{
    jfloat value[5] = { 0, 0, 0, 1, 0 };
    const char *id = (*env)->GetStringUTFChars(env, fileID, NULL);
    pthread_mutex_lock(&transform_lock);
    for (int i = 0; i < transform_count; i++)
        if (strcmp(transform_ids[i], id) == 0) memcpy(value, transforms[i], sizeof value);
    pthread_mutex_unlock(&transform_lock);
    (*env)->ReleaseStringUTFChars(env, fileID, id);
    jfloatArray result = (*env)->NewFloatArray(env, 5);
    (*env)->SetFloatArrayRegion(env, result, 0, 5, value);
    return result;
}
JNIEXPORT void JNICALL JW(lockProcessingInfoModification)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL JW(unlockProcessingInfoModification)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL JW(setToneCurve)(JNIEnv *env, jobject self, jstring uuid,
        jintArray curveRgbx, jintArray curveRgby, jintArray curveRedx, jintArray curveRedy,
        jintArray curveGreenx, jintArray curveGreeny, jintArray curveBluex, jintArray curveBluey) {}
JNIEXPORT void JNICALL JW(addTransition)(JNIEnv *env, jobject self, jlong startTime, jlong endTime,
        jstring transitionName)
{
    const char *name = (*env)->GetStringUTFChars(env, transitionName, NULL);
    size_t used = strlen(transitions);
    snprintf(transitions + used, sizeof transitions - used, "; transition %lld %lld %.20s",
            (long long) startTime, (long long) endTime, name);
    (*env)->ReleaseStringUTFChars(env, transitionName, name);
}
JNIEXPORT void JNICALL JW(clearTransitionList)(JNIEnv *env, jobject self) { transitions[0] = 0; }
JNIEXPORT void JNICALL JW(setHsl)(JNIEnv *env, jobject self, jstring uuid, jfloat hue,
        jfloat saturation, jfloat value) {}
JNIEXPORT void JNICALL JW(generateStickerFileConfig)(JNIEnv *env, jobject self, jstring filePath) {}

/* kotlin.Triple(IntArray(1), 1, 1): one transparent pixel, as this player decodes no stickers. */
JNIEXPORT jobject JNICALL JW(receiveStickerFrameData)(JNIEnv *env, jobject self, jstring filePath,
        jlong frameTimeMicros)
{
    jclass integer = (*env)->FindClass(env, "java/lang/Integer");
    jclass triple = (*env)->FindClass(env, "kotlin/Triple");
    if (integer == NULL || triple == NULL) return NULL;
    jmethodID valueOf =
            (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
    jmethodID init = (*env)->GetMethodID(env, triple, "<init>",
            "(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V");
    jintArray pixels = (*env)->NewIntArray(env, 1);
    jobject width = (*env)->CallStaticObjectMethod(env, integer, valueOf, 1);
    jobject height = (*env)->CallStaticObjectMethod(env, integer, valueOf, 1);
    return (*env)->NewObject(env, triple, init, pixels, width, height);
}
