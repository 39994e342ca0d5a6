/*
 * Bridges one FFmpeg session's callbacks back to the queue and its listener. appendLog stores each
 * log line in the queue's two buffers under the buffer lock; flushOutput waits briefly for pending
 * messages, joins both buffers into one text, posts it with the listener to the main thread, then
 * frees the queue for its next command. onLogMessage swallows the first progress entry after
 * execute, clearing the executing flag, and forwards later ones unless cancelled.
 */
package app.ffmpeg;

import app.billing.RelativeVerticalSegment;

import app.session.ExecutionSession;
import app.session.LogEntry;
import app.session.ProgressEntry;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class SessionRelay {
    public final WeakReference listener;
    public final FFmpegSessionQueue session;

    public SessionRelay(FFmpegSessionQueue sessionQueue, WeakReference weakReference) {
        this.session = sessionQueue;
        this.listener = weakReference;
    }

    public void appendLog(LogEntry log) {
        FFmpegSessionQueue session = this.session;
        // Keeps the first 2500 lines and a rolling window of the latest 2500 lines.
        synchronized (session.bufferLock) {
            if (session.stdoutBuffer.size() < 2500) {
                session.stdoutBuffer.add(log.message);
            } else if (session.stderrBuffer.size() < 2500) {
                session.stderrBuffer.addLast(log.message);
            } else {
                session.stderrBuffer.removeFirst();
                session.stderrBuffer.addLast(log.message);
            }
        }
        SessionListener listener = (SessionListener) this.listener.get();
    }

    public void flushOutput(ExecutionSession ffmpegSession) {
        SessionListener listener = (SessionListener) this.listener.get();
        FFmpegSessionQueue session = this.session;
        // A collected listener still frees the queue, so later commands are not stuck behind this
        // one.
        if (listener == null) {
            session.queueBusy = false;
            session.runNext();
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Waits up to one second for pending log messages to arrive.
        while (FFmpegKitConfig.messagesInTransmit(ffmpegSession.id) != 0 && System.currentTimeMillis() < currentTimeMillis + 1000) {
            synchronized (session) {
                try {
                    // Waits on the queue's own monitor in 100 ms steps; after each wake the loop
                    // rechecks pending messages and the one-second deadline.
                    session.wait(100);
                } catch (InterruptedException unused) {
                }
            }
        }
        StringBuilder output = new StringBuilder();
        synchronized (session.bufferLock) {
            Iterator it = session.stdoutBuffer.iterator();
            while (it.hasNext()) {
                output.append((String) it.next());
            }
            Iterator it2 = session.stderrBuffer.iterator();
            while (it2.hasNext()) {
                output.append((String) it2.next());
            }
        }
        // The main-thread handler is created on the first flush and reused afterwards.
        if (session.mainHandler == null) {
            session.mainHandler = new Handler(Looper.getMainLooper());
        }
        session.mainHandler.post(new RelativeVerticalSegment(ffmpegSession, listener, output, 3));
        session.queueBusy = false;
        session.runNext();
    }

    public void onLogMessage(ProgressEntry log) {
        SessionListener listener = (SessionListener) this.listener.get();
        if (listener != null) {
            FFmpegSessionQueue session = this.session;
            if (!session.executing) {
                if (!session.cancelled) {
                    listener.onLog(log.summary + " " + log.detail);
                    return;
                }
                ExecutionSession currentSession = session.currentSession;
                // When cancelled, a current session whose state is 2 gets a native cancel for its
                // id instead of a forwarded line.
                if (currentSession != null && currentSession.state == 2) {
                    FFmpegKitConfig.nativeFFmpegCancel(currentSession.id);
                    return;
                }
                return;
            }
            session.executing = false;
        }
    }
}
