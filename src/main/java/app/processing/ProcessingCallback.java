package app.processing;

/**
 * Receives the stages of an FFmpeg processing job (reverse, split, concat, audio extraction):
 * start, progress as a fraction 0..1, success or failure, cancel, and finish once the job is over.
 */
public interface ProcessingCallback {
    void onStart();

    void onProgress(float progress);

    void onSuccess();

    void onFailure(String message);

    void onCancel();

    /** Called once the whole job is over; implementers with nothing left to do keep this default. */
    default void onFinish() {
    }
}
