/*
 * Stands in for the draft store of libAndroidLibrary.so, the native side of
 * com.draranor.draftmodule.DraftJniWrapper (which loads no library itself: its natives bind once
 * JniWrapper has loaded libAndroidLibrary in the same class loader). Like the real store it keeps
 * what it is given in files under the app's files directory, and hands it back:
 *
 *   <files>/drafts/index                 draft ids, one a line, the latest saved last
 *   <files>/drafts/<id>/title            project title
 *   <files>/drafts/<id>/meta             metadata JSON (a DraftCardModel)
 *   <files>/drafts/<id>/config           config JSON (a VisualConfigModel)
 *   <files>/drafts/tempConfig/...        the editor's autosave (saveTempData), read back as
 *                                        getConfig("tempConfig") and, its metadata, as
 *                                        fetchCrashData() until removeTempData()
 *   <files>/drafts/outputFileConfig      the last export settings (OutputFileConfigModel JSON)
 *
 * The files directory is the running Application's getFilesDir(). A draft saved with an empty id
 * (a new project, whose id the app never learns) gets a new id, and the next empty-id saves go to
 * that draft until the drafts are listed again (the editor saves a new project more than once
 * before home lists the drafts). Reads of what is not there return null (fetchCrashData: "").
 */
#include <jni.h>
#include <errno.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

#define DJ(name) Java_com_draranor_draftmodule_DraftJniWrapper_##name
#define TEMP_ID "tempConfig"
#define PATH_SIZE 4096
#define ID_SIZE 32

static pthread_mutex_t store_lock = PTHREAD_MUTEX_INITIALIZER;
/* the id the last empty-id save made, until the drafts are listed; "" for none */
static char new_project_id[ID_SIZE] = "";

/* ---- files ---------------------------------------------------------------------------------- */

/* the whole file as a string (to free), or NULL when it cannot be read */
static char *read_file(const char *path)
{
    FILE *f = fopen(path, "rb");
    if (f == NULL) return NULL;
    char *buf = NULL;
    long len = fseek(f, 0, SEEK_END) == 0 ? ftell(f) : -1;
    if (len >= 0 && fseek(f, 0, SEEK_SET) == 0 && (buf = malloc(len + 1)) != NULL) {
        len = (long) fread(buf, 1, len, f);
        buf[len] = '\0';
    }
    fclose(f);
    return buf;
}

static int write_file(const char *path, const char *text)
{
    char tmp[PATH_SIZE + 4];
    snprintf(tmp, sizeof tmp, "%s.tmp", path);
    FILE *f = fopen(tmp, "wb");
    if (f == NULL) return -1;
    size_t len = strlen(text);
    int ok = fwrite(text, 1, len, f) == len;
    if (fclose(f) != 0) ok = 0;
    return ok ? rename(tmp, path) : -1;
}

/* out = "<dir>/<name>" or "<dir>/<name>/<file>" (file may be NULL); "" when it does not fit */
static void path_of(char *out, const char *dir, const char *name, const char *file)
{
    int n = file == NULL ? snprintf(out, PATH_SIZE, "%s/%s", dir, name)
            : snprintf(out, PATH_SIZE, "%s/%s/%s", dir, name, file);
    if (n < 0 || n >= PATH_SIZE) out[0] = '\0';
}

static int valid_id(const char *id)
{
    return id[0] != '\0' && strchr(id, '/') == NULL && strchr(id, '\n') == NULL
            && strcmp(id, ".") != 0 && strcmp(id, "..") != 0;
}

/* ---- the index: draft ids in save order ------------------------------------------------------ */

static void index_remove(const char *root, const char *id)
{
    char path[PATH_SIZE];
    path_of(path, root, "index", NULL);
    char *text = read_file(path);
    if (text == NULL) return;
    char *kept = calloc(strlen(text) + 1, 1);
    char *rest;
    for (char *line = strtok_r(text, "\n", &rest); line != NULL;
            line = strtok_r(NULL, "\n", &rest)) {
        if (strcmp(line, id) == 0) continue;
        strcat(kept, line);
        strcat(kept, "\n");
    }
    write_file(path, kept);
    free(kept);
    free(text);
}

/* the id goes last: the latest saved draft */
static void index_append(const char *root, const char *id)
{
    char path[PATH_SIZE];
    index_remove(root, id);
    path_of(path, root, "index", NULL);
    FILE *f = fopen(path, "ab");
    if (f == NULL) return;
    fprintf(f, "%s\n", id);
    fclose(f);
}

/* ---- where the store lives ------------------------------------------------------------------- */

/* out = "<files dir>/drafts", created if needed; -1 when there is no application */
static int store_root(JNIEnv *env, char *out)
{
    jclass thread = (*env)->FindClass(env, "android/app/ActivityThread");
    if (thread == NULL) goto fail;
    jmethodID current = (*env)->GetStaticMethodID(env, thread, "currentApplication",
            "()Landroid/app/Application;");
    if (current == NULL) goto fail;
    jobject app = (*env)->CallStaticObjectMethod(env, thread, current);
    if ((*env)->ExceptionCheck(env) || app == NULL) goto fail;
    jclass context = (*env)->FindClass(env, "android/content/Context");
    jobject dir = (*env)->CallObjectMethod(env, app,
            (*env)->GetMethodID(env, context, "getFilesDir", "()Ljava/io/File;"));
    if ((*env)->ExceptionCheck(env) || dir == NULL) goto fail;
    jclass file = (*env)->FindClass(env, "java/io/File");
    jstring path = (*env)->CallObjectMethod(env, dir,
            (*env)->GetMethodID(env, file, "getPath", "()Ljava/lang/String;"));
    if ((*env)->ExceptionCheck(env) || path == NULL) goto fail;
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    path_of(out, chars, "drafts", NULL);
    (*env)->ReleaseStringUTFChars(env, path, chars);
    if (out[0] == '\0' || (mkdir(out, 0700) != 0 && errno != EEXIST)) return -1;
    return 0;
fail:
    (*env)->ExceptionClear(env);
    return -1;
}

/* ---- JNI helpers ----------------------------------------------------------------------------- */

static char *utf(JNIEnv *env, jstring s)
{
    if (s == NULL) return strdup("");
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

/* the file's text as a String, or NULL when it does not exist */
static jstring read_string(JNIEnv *env, const char *path)
{
    char *text = read_file(path);
    if (text == NULL) return NULL;
    jstring s = (*env)->NewStringUTF(env, text);
    free(text);
    return s;
}

static void save_draft(const char *root, const char *id, const char *title, const char *meta,
        const char *config)
{
    char path[PATH_SIZE];
    path_of(path, root, id, NULL);
    mkdir(path, 0700);
    path_of(path, root, id, "title");
    write_file(path, title);
    path_of(path, root, id, "meta");
    write_file(path, meta);
    if (config != NULL) {
        path_of(path, root, id, "config");
        write_file(path, config);
    }
}

static void remove_draft(const char *root, const char *id)
{
    static const char *names[] = { "title", "meta", "config" };
    char path[PATH_SIZE];
    for (int i = 0; i < 3; i++) {
        path_of(path, root, id, names[i]);
        unlink(path);
    }
    path_of(path, root, id, NULL);
    rmdir(path);
}

/* a new draft id: the current time in milliseconds, unused in the store */
static void new_id(const char *root, char out[ID_SIZE])
{
    struct timespec now;
    clock_gettime(CLOCK_REALTIME, &now);
    long long ms = (long long) now.tv_sec * 1000 + now.tv_nsec / 1000000;
    char path[PATH_SIZE];
    struct stat st;
    do {
        snprintf(out, ID_SIZE, "%lld", ms++);
        path_of(path, root, out, NULL);
    } while (stat(path, &st) == 0);
}

/* the ids of the index in order, or the title of each (name "title"), as an ArrayList<String> */
static jobject index_list(JNIEnv *env, const char *name)
{
    jclass list_class = (*env)->FindClass(env, "java/util/ArrayList");
    jobject list = (*env)->NewObject(env, list_class,
            (*env)->GetMethodID(env, list_class, "<init>", "()V"));
    jmethodID add = (*env)->GetMethodID(env, list_class, "add", "(Ljava/lang/Object;)Z");
    char root[PATH_SIZE], path[PATH_SIZE];
    if (store_root(env, root) != 0) return list;
    pthread_mutex_lock(&store_lock);
    path_of(path, root, "index", NULL);
    char *text = read_file(path);
    char *rest;
    for (char *line = text == NULL ? NULL : strtok_r(text, "\n", &rest); line != NULL;
            line = strtok_r(NULL, "\n", &rest)) {
        jstring item;
        if (name == NULL) {
            item = (*env)->NewStringUTF(env, line);
        } else {
            path_of(path, root, line, name);
            item = read_string(env, path);
            if (item == NULL) item = (*env)->NewStringUTF(env, "");
        }
        (*env)->CallBooleanMethod(env, list, add, item);
        (*env)->DeleteLocalRef(env, item);
    }
    free(text);
    pthread_mutex_unlock(&store_lock);
    return list;
}

static jstring now_string(JNIEnv *env, const char *format)
{
    char text[64];
    time_t now = time(NULL);
    struct tm local;
    localtime_r(&now, &local);
    strftime(text, sizeof text, format, &local);
    return (*env)->NewStringUTF(env, text);
}

/* ---- DraftJniWrapper ------------------------------------------------------------------------- */

JNIEXPORT void JNICALL DJ(saveTempData)(JNIEnv *env, jobject self, jstring configFileTitle,
        jstring projectTitle, jstring jsonMetaData, jstring jsonConfig)
{
    char root[PATH_SIZE];
    if (store_root(env, root) != 0) return;
    /* the project's id stands in its metadata, which is what fetchCrashData hands back */
    char *title = utf(env, projectTitle), *meta = utf(env, jsonMetaData);
    char *config = utf(env, jsonConfig);
    pthread_mutex_lock(&store_lock);
    save_draft(root, TEMP_ID, title, meta, config);
    pthread_mutex_unlock(&store_lock);
    free(title);
    free(meta);
    free(config);
}

JNIEXPORT void JNICALL DJ(saveConfigState)(JNIEnv *env, jobject self, jstring configFileTitle,
        jstring projectTitle, jstring jsonMetaData, jstring jsonConfig)
{
    char root[PATH_SIZE], fresh[ID_SIZE];
    if (store_root(env, root) != 0) return;
    char *given = utf(env, configFileTitle);
    char *title = utf(env, projectTitle), *meta = utf(env, jsonMetaData);
    char *config = utf(env, jsonConfig);
    pthread_mutex_lock(&store_lock);
    const char *id = given;
    if (id[0] == '\0') {
        if (new_project_id[0] == '\0') new_id(root, new_project_id);
        snprintf(fresh, ID_SIZE, "%s", new_project_id);
        id = fresh;
    }
    if (valid_id(id) && strcmp(id, TEMP_ID) != 0) {
        save_draft(root, id, title, meta, config);
        index_append(root, id);
    }
    pthread_mutex_unlock(&store_lock);
    free(given);
    free(title);
    free(meta);
    free(config);
}

/* reads <root>/<id>/<name>; NULL for a draft that is not there */
static jstring read_draft_file(JNIEnv *env, jstring configFileTitle, const char *name)
{
    char root[PATH_SIZE], path[PATH_SIZE];
    if (store_root(env, root) != 0) return NULL;
    char *id = utf(env, configFileTitle);
    jstring result = NULL;
    if (valid_id(id)) {
        path_of(path, root, id, name);
        pthread_mutex_lock(&store_lock);
        result = read_string(env, path);
        pthread_mutex_unlock(&store_lock);
    }
    free(id);
    return result;
}

JNIEXPORT jstring JNICALL DJ(getMetaData)(JNIEnv *env, jobject self, jstring configFileTitle)
{
    return read_draft_file(env, configFileTitle, "meta");
}

JNIEXPORT jstring JNICALL DJ(getConfig)(JNIEnv *env, jobject self, jstring configFileTitle)
{
    return read_draft_file(env, configFileTitle, "config");
}

JNIEXPORT jobject JNICALL DJ(getDataForLazyColumnList)(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&store_lock);
    new_project_id[0] = '\0';
    pthread_mutex_unlock(&store_lock);
    return index_list(env, NULL);
}

JNIEXPORT jobject JNICALL DJ(getDataForProjectTitleList)(JNIEnv *env, jobject self)
{
    return index_list(env, "title");
}

/*
 * meta with its "projectTitle" string replaced by title (JSON-escaped); meta itself when it has no
 * such field. The caller frees the result.
 */
static char *with_title(const char *meta, const char *title)
{
    const char *key = "\"projectTitle\":\"";
    const char *start = strstr(meta, key);
    if (start == NULL) return strdup(meta);
    start += strlen(key);
    const char *end = start;
    while (*end != '\0' && *end != '"') end += (*end == '\\' && end[1] != '\0') ? 2 : 1;
    size_t size = strlen(meta) + 2 * strlen(title) + 1;
    char *out = malloc(size), *o = out;
    memcpy(o, meta, start - meta);
    o += start - meta;
    for (const char *t = title; *t != '\0'; t++) {
        if (*t == '"' || *t == '\\') *o++ = '\\';
        *o++ = *t;
    }
    strcpy(o, end);
    return out;
}

/* the draft's title, in its title file and in its metadata (where the app reads it back) */
JNIEXPORT void JNICALL DJ(renameDraft)(JNIEnv *env, jobject self, jstring configFileTitle,
        jstring projectTitle)
{
    char root[PATH_SIZE], path[PATH_SIZE];
    struct stat st;
    if (store_root(env, root) != 0) return;
    char *id = utf(env, configFileTitle), *title = utf(env, projectTitle);
    pthread_mutex_lock(&store_lock);
    if (valid_id(id)) {
        path_of(path, root, id, NULL);
        if (stat(path, &st) == 0) {
            path_of(path, root, id, "title");
            write_file(path, title);
            path_of(path, root, id, "meta");
            char *meta = read_file(path);
            if (meta != NULL) {
                char *renamed = with_title(meta, title);
                write_file(path, renamed);
                free(renamed);
                free(meta);
            }
        }
    }
    pthread_mutex_unlock(&store_lock);
    free(id);
    free(title);
}

/* a new draft with the given title and metadata and the config of draft configFileTitle */
JNIEXPORT void JNICALL DJ(duplicateDraft)(JNIEnv *env, jobject self, jstring configFileTitle,
        jstring projectTitle, jstring metaData)
{
    char root[PATH_SIZE], path[PATH_SIZE], id[ID_SIZE];
    if (store_root(env, root) != 0) return;
    char *source = utf(env, configFileTitle), *title = utf(env, projectTitle);
    char *meta = utf(env, metaData);
    pthread_mutex_lock(&store_lock);
    char *config = NULL;
    if (valid_id(source)) {
        path_of(path, root, source, "config");
        config = read_file(path);
    }
    if (config != NULL) {
        new_id(root, id);
        save_draft(root, id, title, meta, config);
        index_append(root, id);
        free(config);
    }
    pthread_mutex_unlock(&store_lock);
    free(source);
    free(title);
    free(meta);
}

JNIEXPORT void JNICALL DJ(deleteDraft)(JNIEnv *env, jobject self, jstring configFileTitle)
{
    char root[PATH_SIZE];
    if (store_root(env, root) != 0) return;
    char *id = utf(env, configFileTitle);
    pthread_mutex_lock(&store_lock);
    if (valid_id(id)) {
        remove_draft(root, id);
        index_remove(root, id);
    }
    pthread_mutex_unlock(&store_lock);
    free(id);
}

JNIEXPORT jstring JNICALL DJ(getOutputFileConfigModel)(JNIEnv *env, jobject self)
{
    char root[PATH_SIZE], path[PATH_SIZE];
    if (store_root(env, root) != 0) return NULL;
    path_of(path, root, "outputFileConfig", NULL);
    pthread_mutex_lock(&store_lock);
    jstring result = read_string(env, path);
    pthread_mutex_unlock(&store_lock);
    return result;
}

JNIEXPORT void JNICALL DJ(setOutputFileConfigModel)(JNIEnv *env, jobject self,
        jstring outputConfigJson)
{
    char root[PATH_SIZE], path[PATH_SIZE];
    if (store_root(env, root) != 0) return;
    path_of(path, root, "outputFileConfig", NULL);
    char *json = utf(env, outputConfigJson);
    pthread_mutex_lock(&store_lock);
    write_file(path, json);
    pthread_mutex_unlock(&store_lock);
    free(json);
}

JNIEXPORT jstring JNICALL DJ(getDate)(JNIEnv *env, jobject self)
{
    return now_string(env, "%d/%m/%Y");
}

JNIEXPORT jstring JNICALL DJ(getTime)(JNIEnv *env, jobject self)
{
    return now_string(env, "%H:%M");
}

JNIEXPORT void JNICALL DJ(removeTempData)(JNIEnv *env, jobject self)
{
    char root[PATH_SIZE];
    if (store_root(env, root) != 0) return;
    pthread_mutex_lock(&store_lock);
    remove_draft(root, TEMP_ID);
    pthread_mutex_unlock(&store_lock);
}

/* the metadata of an autosave that was never removed (the editor did not close cleanly), or "" */
JNIEXPORT jstring JNICALL DJ(fetchCrashData)(JNIEnv *env, jobject self)
{
    char root[PATH_SIZE], path[PATH_SIZE];
    if (store_root(env, root) != 0) return (*env)->NewStringUTF(env, "");
    path_of(path, root, TEMP_ID, "meta");
    pthread_mutex_lock(&store_lock);
    jstring result = read_string(env, path);
    pthread_mutex_unlock(&store_lock);
    return result != NULL ? result : (*env)->NewStringUTF(env, "");
}
