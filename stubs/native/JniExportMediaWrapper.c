/*
 * Stands in for the export engine in libAndroidLibrary.so: the native side of
 * com.draranor.iPlayer.jni.export.JniExportWrapper and of its parameter half JniExportMediaWrapper
 * (which loads no library itself: its natives bind once JniWrapper or JniExportWrapper has loaded
 * libAndroidLibrary in the same class loader). The real engine renders the project into a video
 * file. This one keeps the output settings (size, frame rate, bit rate, path) and the clips with
 * their trims, and refresh() hands the render on to the ffmpeg program and returns when it ends:
 * the clips in order, each trimmed, scaled and padded to the output's size, at its frame rate and
 * bit rate (H.264 and AAC in MP4); a transition on a join (addTransition: its window, centred on the
 * join, and xfade's name for it) mixes the two clips with ffmpeg's xfade over its length, each clip
 * held on its end frame for half of it, so the output keeps the clips' length (the joined video
 * is cut to it). Overlays, effects, transforms, backgrounds, volume and added audio are taken and
 * not drawn. It reports to the ListenerExport that setListener gave:
 * onExportStart, setTotalVideoDuration, onProgressUpdate (0..100), then onExportCompleted or
 * onExportFailed (minus ffmpeg's exit status). destroyExportEngine, from another thread, stops a
 * running render (its listener hears nothing more) and forgets the project.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <pthread.h>
#include <signal.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/wait.h>
#include <unistd.h>

#define JX(name) Java_com_draranor_iPlayer_jni_export_JniExportMediaWrapper_##name
#define JE(name) Java_com_draranor_iPlayer_jni_export_JniExportWrapper_##name
#define MAX_CLIPS 64

/* One clip: its file, its uuid, and the range of it that plays (microseconds). */
typedef struct { char path[1024]; char uuid[128]; jlong left, right; } Clip;

static struct {
    jobject listener;            /* global reference */
    int frame_rate, bit_rate, width, height;
    char out_path[1024];
    Clip clips[MAX_CLIPS];
    int clip_count;
    struct { jlong start, end; char name[32]; } transitions[MAX_CLIPS];
    int transition_count;
    int cancelled;
    pid_t child;
} engine = { .frame_rate = 30, .bit_rate = 10000000 };
static pthread_mutex_t engine_lock = PTHREAD_MUTEX_INITIALIZER;

static void copy_string(JNIEnv *env, jstring from, char *to, size_t size)
{
    to[0] = 0;
    if (from == NULL) return;
    const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
    snprintf(to, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, from, chars);
}

/* A "saf:<fd>.<ext>" parameter (FFmpegKitConfig's) names the file that descriptor opened. */
static void resolve(JNIEnv *env, jstring given, char *path, size_t size)
{
    char text[1024], link[64];
    int fd;
    copy_string(env, given, text, sizeof text);
    if (sscanf(text, "saf:%d", &fd) == 1) {
        snprintf(link, sizeof link, "/proc/self/fd/%d", fd);
        ssize_t n = readlink(link, path, size - 1);
        path[n > 0 ? n : 0] = 0;
    } else {
        snprintf(path, size, "%s", text);
    }
}

static Clip *find_clip(JNIEnv *env, jstring uuid)
{
    char id[128];
    copy_string(env, uuid, id, sizeof id);
    for (int i = 0; i < engine.clip_count; i++)
        if (strcmp(engine.clips[i].uuid, id) == 0) return &engine.clips[i];
    return NULL;
}

static void set_trim(JNIEnv *env, jstring uuid, jlong left, jlong right)
{
    pthread_mutex_lock(&engine_lock);
    Clip *clip = find_clip(env, uuid);
    if (clip != NULL) { clip->left = left; clip->right = right; }
    pthread_mutex_unlock(&engine_lock);
}

JNIEXPORT void JNICALL JX(addTransition)(JNIEnv *env, jobject self, jlong startTime, jlong endTime,
        jstring transitionName)
{
    pthread_mutex_lock(&engine_lock);
    if (engine.transition_count < MAX_CLIPS) {
        engine.transitions[engine.transition_count].start = startTime;
        engine.transitions[engine.transition_count].end = endTime;
        copy_string(env, transitionName, engine.transitions[engine.transition_count++].name, 32);
    }
    pthread_mutex_unlock(&engine_lock);
}
JNIEXPORT void JNICALL JX(setVolume)(JNIEnv *env, jobject self, jstring uuid, jfloat volume,
        jlong startTime, jlong endTime) {}
JNIEXPORT void JNICALL JX(setExportTrimPointers)(JNIEnv *env, jobject self, jstring uuid,
        jlong leftPointer, jlong rightPointer) { set_trim(env, uuid, leftPointer, rightPointer); }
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
        jlong leftPointerTime, jlong rightPointerTime, jlong duration)
{
    set_trim(env, uuid, leftPointerTime, rightPointerTime);
}
JNIEXPORT void JNICALL JX(setToneCurve)(JNIEnv *env, jobject self, jstring uuid,
        jintArray curveRgbx, jintArray curveRgby, jintArray curveRedx, jintArray curveRedy,
        jintArray curveGreenx, jintArray curveGreeny, jintArray curveBluex, jintArray curveBluey) {}
JNIEXPORT void JNICALL JX(setHsl)(JNIEnv *env, jobject self, jstring uuid, jfloat hue,
        jfloat saturation, jfloat value) {}
JNIEXPORT void JNICALL JX(setOutputBackgroundAvFrame)(JNIEnv *env, jobject self, jlong startTime,
        jlong endTime, jfloat blurDensity, jint blurType, jfloat blurThreshold,
        jfloat redChannelDensity, jfloat greenChannelDensity, jfloat blueChannelDensity,
        jfloat blurDirection, jstring fileID) {}

/* The listener's method [name] with [signature], called with one argument (or none). */
static void report(JNIEnv *env, const char *name, const char *signature, jlong value)
{
    pthread_mutex_lock(&engine_lock);
    jobject listener = engine.cancelled || engine.listener == NULL
            ? NULL : (*env)->NewLocalRef(env, engine.listener);
    pthread_mutex_unlock(&engine_lock);
    if (listener == NULL) return;
    jclass type = (*env)->GetObjectClass(env, listener);
    jmethodID method = (*env)->GetMethodID(env, type, name, signature);
    if (method != NULL) {
        if (signature[1] == 'J') (*env)->CallVoidMethod(env, listener, method, value);
        else if (signature[1] == 'I') (*env)->CallVoidMethod(env, listener, method, (jint) value);
        else (*env)->CallVoidMethod(env, listener, method);
    }
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionDescribe(env); (*env)->ExceptionClear(env); }
    (*env)->DeleteLocalRef(env, type);
    (*env)->DeleteLocalRef(env, listener);
}

/* Whether the file at [path] has an audio stream (ffprobe answers). */
static int has_audio(const char *path)
{
    pid_t pid;
    int out[2];
    if (pipe(out) != 0) return 0;
    if ((pid = fork()) == 0) {
        dup2(out[1], 1);
        close(out[0]);
        close(out[1]);
        execlp("ffprobe", "ffprobe", "-v", "error", "-select_streams", "a",
                "-show_entries", "stream=index", "-of", "csv=p=0", path, (char *) NULL);
        _exit(127);
    }
    close(out[1]);
    char buffer[64];
    ssize_t n = pid > 0 ? read(out[0], buffer, sizeof buffer) : 0;
    close(out[0]);
    if (pid > 0) waitpid(pid, NULL, 0);
    return n > 0;
}

static char *format(const char *pattern, ...)
{
    va_list args;
    va_start(args, pattern);
    char *text = NULL;
    if (vasprintf(&text, pattern, args) < 0) text = NULL;
    va_end(args);
    return text;
}

/* [text] with [part] added at its end; both were allocated, part is freed */
static char *append(char *text, char *part)
{
    text = realloc(text, strlen(text) + strlen(part) + 1);
    strcat(text, part);
    free(part);
    return text;
}

static void render(JNIEnv *env)
{
    report(env, "onExportStart", "()V", 0);
    int n = engine.clip_count;
    jlong total = 0;
    for (int i = 0; i < n; i++) total += engine.clips[i].right - engine.clips[i].left;
    report(env, "setTotalVideoDuration", "(J)V", total);

    /* ffmpeg -i each trimmed clip, a filter that fits each to the output and joins them, the output */
    char **argv = calloc(32 + 6 * n, sizeof(char *));
    char **owned = calloc(4 + 2 * n, sizeof(char *)); /* the arguments made here, freed at the end */
    int argc = 0, owned_count = 0;
    argv[argc++] = "ffmpeg";
    argv[argc++] = "-nostdin";
    argv[argc++] = "-v";
    argv[argc++] = "error";
    argv[argc++] = "-progress";
    argv[argc++] = "pipe:1";
    char *filter = calloc(1, 1), *inputs = calloc(1, 1);
    /* the transition on the join before each clip (its length in frames): the one centred near the join */
    int fade[MAX_CLIPS + 1] = { 0 };
    double join = 0;
    const char *fade_name[MAX_CLIPS] = { 0 };
    for (int i = 0; i + 1 < n; i++) {
        join += engine.clips[i].right - engine.clips[i].left;
        for (int t = 0; t < engine.transition_count; t++) {
            double centre = (engine.transitions[t].start + engine.transitions[t].end) / 2.0;
            if (centre > join - (engine.clips[i].right - engine.clips[i].left) / 2.0
                    && centre < join + (engine.clips[i + 1].right - engine.clips[i + 1].left) / 2.0) {
                fade[i + 1] = (int) ((engine.transitions[t].end - engine.transitions[t].start)
                        * engine.frame_rate / 1e6 + 0.5);
                fade_name[i] = engine.transitions[t].name;
            }
        }
    }
    char *video = format("[v0]");
    double video_length = 0;
    for (int i = 0; i < n; i++) {
        Clip *clip = &engine.clips[i];
        double start = clip->left / 1e6, length = (clip->right - clip->left) / 1e6;
        argv[argc++] = "-ss";
        argv[argc++] = owned[owned_count++] = format("%.6f", start);
        argv[argc++] = "-t";
        argv[argc++] = owned[owned_count++] = format("%.6f", length);
        argv[argc++] = "-i";
        argv[argc++] = clip->path;
        char *audio = has_audio(clip->path)
                ? format("[%d:a]aresample=44100,aformat=channel_layouts=stereo[a%d];", i, i)
                : format("anullsrc=r=44100:cl=stereo,atrim=duration=%.6f[a%d];", length, i);
        filter = append(filter, format("[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=%d,format=yuv420p,tpad=start_mode=clone:"
                "start=%d:stop_mode=clone:stop=%d[v%d];%s",
                i, engine.width, engine.height, engine.width, engine.height, engine.frame_rate,
                fade[i] - fade[i] / 2, fade[i + 1] / 2, i, audio));
        free(audio);
        inputs = append(inputs, format("[a%d]", i));
        /* the clips so far and this one: mixed over the transition before it, or one after the other */
        length += (fade[i] - fade[i] / 2 + fade[i + 1] / 2) / (double) engine.frame_rate;
        if (i > 0 && fade[i] > 0)
            filter = append(filter, format("%s[v%d]xfade=transition=%s:duration=%.6f:offset=%.6f[j%d];",
                    video, i, fade_name[i - 1], fade[i] / (double) engine.frame_rate,
                    video_length - fade[i] / (double) engine.frame_rate, i));
        else if (i > 0)
            filter = append(filter, format("%s[v%d]concat=n=2[j%d];", video, i, i));
        if (i > 0) { free(video); video = format("[j%d]", i); }
        video_length += length - fade[i] / (double) engine.frame_rate;
    }
    /* cut to the clips' total: each clip's frames are rounded at its own ends, which can add one at a join */
    char *joined = format("%s%strim=duration=%.6f[v];%sconcat=n=%d:v=0:a=1[a]", filter, video, total / 1e6,
            inputs, n);
    free(video);
    argv[argc++] = "-filter_complex";
    argv[argc++] = owned[owned_count++] = joined;
    argv[argc++] = "-map";
    argv[argc++] = "[v]";
    argv[argc++] = "-map";
    argv[argc++] = "[a]";
    argv[argc++] = "-c:v";
    argv[argc++] = "libx264";
    argv[argc++] = "-b:v";
    argv[argc++] = owned[owned_count++] = format("%d", engine.bit_rate);
    argv[argc++] = "-r";
    argv[argc++] = owned[owned_count++] = format("%d", engine.frame_rate);
    argv[argc++] = "-c:a";
    argv[argc++] = "aac";
    argv[argc++] = "-f";
    argv[argc++] = "mp4";
    argv[argc++] = "-y";
    argv[argc++] = engine.out_path;
    argv[argc] = NULL;

    int out[2];
    int status = -1;
    if (n > 0 && pipe(out) == 0) {
        pid_t pid = fork();
        if (pid == 0) {
            dup2(out[1], 1);
            close(out[0]);
            close(out[1]);
            execvp("ffmpeg", argv);
            _exit(127);
        }
        close(out[1]);
        pthread_mutex_lock(&engine_lock);
        engine.child = pid;
        pthread_mutex_unlock(&engine_lock);
        FILE *progress = fdopen(out[0], "r");
        char line[256];
        long last = -1;
        while (progress != NULL && fgets(line, sizeof line, progress) != NULL) {
            long long done;
            if (sscanf(line, "out_time_us=%lld", &done) == 1 && total > 0) {
                long percent = (long) (done * 100 / total);
                if (percent > 99) percent = 99;
                if (percent > last && percent >= 0) {
                    last = percent;
                    report(env, "onProgressUpdate", "(J)V", percent);
                }
            }
        }
        if (progress != NULL) fclose(progress);
        if (pid > 0 && waitpid(pid, &status, 0) == pid)
            status = WIFEXITED(status) ? WEXITSTATUS(status) : 128 + WTERMSIG(status);
    }
    if (status == 0) report(env, "onExportCompleted", "()V", 0);
    else report(env, "onExportFailed", "(I)V", status > 0 ? -status : -1);

    /* the project is used up: the next export sets its own clips */
    pthread_mutex_lock(&engine_lock);
    engine.child = 0;
    engine.clip_count = engine.transition_count = 0;
    pthread_mutex_unlock(&engine_lock);
    while (owned_count > 0) free(owned[--owned_count]);
    free(owned);
    free(argv);
    free(filter);
    free(inputs);
}

JNIEXPORT void JNICALL JE(setListener)(JNIEnv *env, jobject self, jobject listener)
{
    pthread_mutex_lock(&engine_lock);
    if (engine.listener != NULL) (*env)->DeleteGlobalRef(env, engine.listener);
    engine.listener = listener == NULL ? NULL : (*env)->NewGlobalRef(env, listener);
    pthread_mutex_unlock(&engine_lock);
}

JNIEXPORT void JNICALL JE(encoderType)(JNIEnv *env, jobject self, jboolean hardware) {}
JNIEXPORT void JNICALL JE(setOutputVideoFrameRate)(JNIEnv *env, jobject self, jint frameRate)
{
    engine.frame_rate = frameRate > 0 ? frameRate : 30;
}
JNIEXPORT void JNICALL JE(setOutputVideoBitRate)(JNIEnv *env, jobject self, jint bitRate)
{
    engine.bit_rate = bitRate > 0 ? bitRate : 10000000;
}

/* 0 when the clip's file can be read, -1 when not (or when the engine holds MAX_CLIPS). */
JNIEXPORT jint JNICALL JE(addExportVideoPath)(JNIEnv *env, jobject self, jstring filePath,
        jstring uuid, jlong playStartTime)
{
    pthread_mutex_lock(&engine_lock);
    Clip *clip = engine.clip_count < MAX_CLIPS ? &engine.clips[engine.clip_count] : NULL;
    if (clip != NULL) {
        resolve(env, filePath, clip->path, sizeof clip->path);
        copy_string(env, uuid, clip->uuid, sizeof clip->uuid);
        clip->left = clip->right = 0;
        if (access(clip->path, R_OK) == 0) engine.clip_count++;
        else clip = NULL;
    }
    pthread_mutex_unlock(&engine_lock);
    return clip != NULL ? 0 : -1;
}

/* A path or a "saf:" parameter; a folder gets the file name (setOutputFileName). */
JNIEXPORT void JNICALL JE(setOutputPath)(JNIEnv *env, jobject self, jstring path)
{
    resolve(env, path, engine.out_path, sizeof engine.out_path);
}

JNIEXPORT void JNICALL JE(setOutputFileName)(JNIEnv *env, jobject self, jstring name)
{
    struct stat info;
    char file[256];
    copy_string(env, name, file, sizeof file);
    if (stat(engine.out_path, &info) == 0 && S_ISDIR(info.st_mode)) {
        size_t used = strlen(engine.out_path);
        snprintf(engine.out_path + used, sizeof engine.out_path - used, "/%s", file);
    }
}

JNIEXPORT void JNICALL JE(setOutputFileDimension)(JNIEnv *env, jobject self, jint width,
        jint height)
{
    /* the encoder takes even sizes */
    engine.width = width > 1 ? width & ~1 : 2;
    engine.height = height > 1 ? height & ~1 : 2;
}

JNIEXPORT void JNICALL JE(setOutputDuration)(JNIEnv *env, jobject self, jlong duration) {}

JNIEXPORT void JNICALL JE(refresh)(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&engine_lock);
    engine.cancelled = 0;
    pthread_mutex_unlock(&engine_lock);
    render(env);
}

JNIEXPORT void JNICALL JE(destroyExportEngine)(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&engine_lock);
    engine.cancelled = 1;
    if (engine.child > 0) kill(engine.child, SIGKILL);
    engine.clip_count = engine.transition_count = 0;
    pthread_mutex_unlock(&engine_lock);
}
