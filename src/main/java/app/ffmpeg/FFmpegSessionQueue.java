/*
 * Runs FFmpeg commands one at a time through a lazily created shared instance. enqueue appends a
 * QueueItem and calls runNext, which starts the head item only while no command is busy; execute
 * resets the log buffers, notifies the listener, builds an execution session whose three relays
 * share a weak reference to the listener, and submits it to FFmpegKitConfig's executor. The busy
 * flag is cleared and the next item started when a relay flushes a session's output or when
 * execute fails.
 */
package app.ffmpeg;

import app.session.ExecutionSession;

import app.tasks.SessionTask;

import android.os.Handler;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.LinkedList;
import java.util.Queue;

public final class FFmpegSessionQueue {
    public static FFmpegSessionQueue sharedInstance;
    public final Object bufferLock = new Object();
    public ExecutionSession currentSession;
    public boolean executing;
    public Handler mainHandler;
    public LinkedList pendingQueue;
    public boolean queueBusy;
    public boolean cancelled;
    public ArrayDeque stdoutBuffer;
    public ArrayDeque stderrBuffer;

    public final synchronized void cancelAll() {
        this.cancelled = true;
        this.queueBusy = false;
        ExecutionSession session = this.currentSession;
        if (session == null) {
            // With no session started yet, the cancel is sent with id 0.
            FFmpegKitConfig.nativeFFmpegCancel(0L);
        } else {
            FFmpegKitConfig.nativeFFmpegCancel(session.id);
        }
        // Pending commands are dropped too; only the running one receives a native cancel.
        getQueue().clear();
    }

    public final synchronized Queue getQueue() {
        LinkedList linkedList;
        linkedList = this.pendingQueue;
        if (linkedList == null) {
            linkedList = new LinkedList();
            this.pendingQueue = linkedList;
        }
        return linkedList;
    }

    public static synchronized FFmpegSessionQueue getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FFmpegSessionQueue();
        }
        // FFmpegKitConfig.e() runs on every getInstance call, not only the first.
        FFmpegKitConfig.e();
        return sharedInstance;
    }

    public final synchronized void runNext() {
        if (!this.queueBusy && !getQueue().isEmpty()) {
            // The head is read then removed; enqueue only ever adds a new QueueItem, so the peeked
            // item is non-null.
            QueueItem queueItem = (QueueItem) ((LinkedList) getQueue()).peek();
            ((LinkedList) getQueue()).remove();
            if (queueItem != null) {
                this.queueBusy = true;
                execute(queueItem.arguments, queueItem.listener);
            }
        }
    }

    public final synchronized void enqueue(String[] arguments, SessionListener sessionListener) {
        Queue queue = getQueue();
        QueueItem queueItem = new QueueItem();
        queueItem.arguments = arguments;
        queueItem.listener = sessionListener;
        ((LinkedList) queue).add(queueItem);
        runNext();
    }

    public final void execute(String[] arguments, SessionListener sessionListener) {
        try {
            this.cancelled = false;
            this.executing = true;
            synchronized (this.bufferLock) {
                ArrayDeque arrayDeque = this.stdoutBuffer;
                if (arrayDeque != null) {
                    arrayDeque.clear();
                }
                ArrayDeque arrayDeque2 = this.stderrBuffer;
                if (arrayDeque2 != null) {
                    arrayDeque2.clear();
                }
                this.stdoutBuffer = new ArrayDeque();
                this.stderrBuffer = new ArrayDeque();
            }
            if (sessionListener != null) {
                sessionListener.onStart();
            }
            // The listener is held weakly, so a relay that finds it collected skips the callbacks
            // and just advances the queue.
            WeakReference weakReference = new WeakReference(sessionListener);
            ExecutionSession session = new ExecutionSession(arguments, new SessionRelay(this, weakReference), new SessionRelay(this, weakReference), new SessionRelay(this, weakReference), FFmpegKitConfig.j);
            session.future = FFmpegKitConfig.g.submit(new SessionTask(session));
            this.currentSession = session;
        } catch (Exception e) {
            e.printStackTrace();
            if (sessionListener != null) {
                sessionListener.onFailure(e.getMessage());
            }
            // On failure the slot is freed and the next queued command starts at once.
            this.queueBusy = false;
            runNext();
        }
    }
}
