/*
 * Runs as a background worker that turns the cached log.txt into a timestamped report file, sends
 * it through the storage calls in uploadReport, and then writes a record. The record holds the
 * returned URI and the time, under a path built from the date, device model and hashed device ID.
 * doWork holds workLock while the upload is started and then waits on it; the asynchronous
 * callbacks set result and notify the same lock, and that is what releases the worker. An
 * exception thrown while starting the upload sets uploadFailed, so the wait is skipped. The report
 * file is deleted only after a successful run, so a failed run leaves it in the cache.
 */
package org.draranor.videoeditor.usecase;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import c.x.t;

import d.c.b.b.h.a.md1;
import d.c.b.b.k.e_2;
import d.c.b.b.k.j_2;
import d.c.b.b.k.k_2;
import d.c.d.a0.b0;
import d.c.d.a0.d0;
import d.c.d.a0.r;
import d.c.d.a0.y;
import d.c.d.a0.z;
import d.c.d.h_2;
import d.c.d.q.d_2;
import d.c.d.q.f_2;
import d.c.d.q.i_2;
import d.c.d.q.v.l;
import d.c.d.q.v.n0;
import d.c.d.q.v.v0.g_2;
import d.c.d.q.v.v0.m;
import d.c.d.q.v.v0.n;
import d.c.d.q.v.x;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BugReporter extends Worker {

    /**
     * Shared by the worker thread and the callback threads: doWork waits on it, and each
     * completion path notifies it after setting result.
     */
    public final Object workLock = new Object();
    /**
     * Starts as Failure, so the worker reports failure unless a callback replaces it with Success
     * before notifying.
     */
    public ListenableWorker.Result result = new ListenableWorker.Result.Failure();
    /**
     * Set only when uploadReport throws synchronously; doWork then skips the wait, because no
     * callback would ever notify it.
     */
    private boolean uploadFailed;

    public BugReporter(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    @Override
    public ListenableWorker.Result doWork() {
        // The lock is held from before the upload starts until wait() releases it, so a callback's
        // synchronized notify blocks until the worker is actually waiting and cannot be lost.
        synchronized (workLock) {
            File reportFile = createReportFile();

            // no callback will wake us if the upload could not be started
            if (!uploadFailed) {
                try {
                    workLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Only a successful run lets the report leave the cache; any other result keeps the
            // file on disk.
            if(result.equals(new ListenableWorker.Result.Success())) {
                if (reportFile.exists()) reportFile.delete();
            }

        }


        return result;
    }

    /**
     * Builds the name as "[date time] [model].txt" in the cache directory, moves log.txt to it and
     * starts the upload. A synchronous exception marks the run failed and notifies a lock this
     * thread already holds, so no waiter is affected.
     */
    public final File createReportFile() {
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = dateFormat.format(date);

        Date time = Calendar.getInstance().getTime();
        DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");
        String strTime = timeFormat.format(time);

        String deviceName = android.os.Build.MODEL;
        Context context = getApplicationContext();
        String reportFileName = String.format(Locale.US,
                "[%s %s] [%s].txt", strDate, strTime, deviceName);
        String reportFilePath = context.getCacheDir().getPath() + File.separator + reportFileName;
        String logFilePath = context.getCacheDir().getPath() + File.separator + "log.txt";
        File logFile = new File(logFilePath);
        File reportFile = new File(reportFilePath);

        // With no log.txt nothing is renamed and the returned file may not exist; the upload is
        // still started with its URI.
        if (logFile.exists()) logFile.renameTo(reportFile);

        // Only the synchronous part of uploadReport can throw into this catch; failures inside its
        // callbacks happen on other threads.
        try {
            uploadReport(reportFile);
        } catch (Exception e) {
            e.printStackTrace();
            uploadFailed = true;
            synchronized (workLock) {
                workLock.notify();
            }
        }

        return reportFile;

    }

    public final void uploadReport(File reportFile) {
        Uri reportFileUri = Uri.fromFile(reportFile);
        h_2 firebaseApp = h_2.c();
        t.d(true, "You must call FirebaseApp.initialize() first.");
        t.d(true, "Null is not a valid value for the FirebaseApp.");
        firebaseApp.b();
        String url = firebaseApp.c_4.f;
        r firebaseStorage;
        if (url == null) {
            firebaseStorage = r.a(firebaseApp, null);
        } else {
            Uri storageUri = null;
            try {
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                firebaseApp.b();
                storageUri = md1.O0(firebaseApp, "gs://" + firebaseApp.c_4.f);
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + url, e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
            firebaseStorage = r.a(firebaseApp, storageUri);
        }

        String bucket = firebaseStorage.d;

        // An empty bucket would give a URI with no authority, so the method throws here and
        // createReportFile treats that as an upload failure.
        if (TextUtils.isEmpty(bucket)) {
            throw new IllegalStateException(
                    "FirebaseApp was not initialized with a bucket name.");
        }
        Uri uri = new Uri.Builder()
                .scheme("gs")
                .authority(bucket)
                .path("/")
                .build();
        t.k(uri, "uri must not be null");
        String authority = firebaseStorage.d;

        // Both the URI authority and the compared value come from firebaseStorage.d, so this check
        // holds by construction.
        t.d(TextUtils.isEmpty(authority) || uri.getAuthority().equalsIgnoreCase(authority),
                "The supplied bucketname does not match the storage bucket of the current instance.");
        y reference = new y(uri, firebaseStorage);
        String uuid = "v29";

        // Each b call appends one path segment, giving Android/BugReport/v29/<report file name>.
        reference = reference.b("Android")
                .b("BugReport")
                .b(uuid)
                .b(reportFile.getName());

        final y storageReference = reference;

        t.d(reportFileUri == null ? false : true, "uri cannot be null");
        z lastResult = new d0(storageReference, null, reportFileUri, null);

        if (lastResult.J(2, false)) {
            b0.e.execute(new Runnable() {
                @Override
                public void run() {
                    lastResult.z();
                }
            });
        }

        // The continuation rethrows the first task's exception when it failed, so uriTask fails
        // too. On success it starts a second step on the b0.c executor and returns that step's
        // task.
        j_2<Uri> uriTask = lastResult.t(null, new d.c.b.b.k.b_2() {
            @Override
            public Object a(j_2 task) {
                try {
                    if (!task.q()) {
                        throw task.m();
                    }
                    y ref = storageReference;
                    final k_2<Uri> taskSource = new k_2<>();
                    b0.c.execute(new d.c.d.a0.t(ref, taskSource));
                    return taskSource.a;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // rethrows the task's exception without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });

        uriTask.c(new e_2<Uri>() {
            @Override
            public void a(j_2<Uri> task) {
                // On success the record write below sets result and notifies from its own
                // callback, which is why this branch returns without notifying.
                if (task.q()) {
                    Uri downloadUrl = task.n();

                    String downloadUrlString = downloadUrl.toString();
                    Date today = Calendar.getInstance().getTime();
                    String strToday = new SimpleDateFormat("yyyy-MM-dd").format(today);
                    String deviceId = Settings.Secure.getString(
                            BugReporter.this.getApplicationContext().getContentResolver(), "android_id");
                    try {
                        // The device ID becomes an MD5 hex digest before it is used as a path
                        // segment. Each byte is masked to 0..255 and padded to two digits, so -1
                        // becomes "ff" and 10 becomes "0a", giving 32 characters for the 16-byte
                        // digest.
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        digest.update(deviceId.getBytes());
                        byte[] hash = digest.digest();
                        StringBuilder hexBuilder = new StringBuilder();
                        for (byte hashByte : hash) {
                            String hex = Integer.toHexString(hashByte & 0xff);
                            while (hex.length() < 2) {
                                hex = "0" + hex;
                            }
                            hexBuilder.append(hex);
                        }
                        deviceId = hexBuilder.toString();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    // Produces Android/BugReport/v29/<yyyy-MM-dd>/<model>/<hex id>, grouping
                    // records by day and then by device.
                    String pushPath = String.format("Android/BugReport/v%s/%s/%s/%s",
                            29, strToday, Build.MODEL, deviceId);

                    h_2 firebaseApp = h_2.c();
                    firebaseApp.b();
                    String databaseUrl = firebaseApp.c_4.c_4;
                    // Without an explicit database URL, one is derived from the project ID option;
                    // if that is missing too, this callback throws and no record is written.
                    if (databaseUrl == null) {
                        firebaseApp.b();
                        if (firebaseApp.c_4.g == null) {
                            throw new d_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                        }
                        firebaseApp.b();
                        databaseUrl = "https://" + firebaseApp.c_4.g + "-default-rtdb.firebaseio.com";
                    }

                    d.c.d.q.h_2 firebaseDatabase;
                    // Instance lookup is serialized on the class; the URL must be non-empty and
                    // point at the root, because a URL that carries a path is rejected.
                    synchronized (d.c.d.q.h_2.class) {
                        if (TextUtils.isEmpty(databaseUrl)) {
                            throw new d_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                        }
                        t.k(firebaseApp, "Provided FirebaseApp must not be null.");
                        firebaseApp.b();
                        i_2 databaseComponent = firebaseApp.d_4.a(i_2.class);
                        t.k(databaseComponent, "Firebase Database component is not present.");
                        g_2 parsedUrl = m.e(databaseUrl);
                        if (!parsedUrl.b.isEmpty()) {
                            throw new d_2("Specified Database URL '" + databaseUrl
                                    + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                                    + parsedUrl.b.toString());
                        }
                        firebaseDatabase = databaseComponent.a(parsedUrl.a);
                    }
                    // c is filled lazily under the instance's own lock, so two callers holding
                    // that lock cannot both create it.
                    synchronized (firebaseDatabase) {
                        if (firebaseDatabase.c == null) {
                            if (firebaseDatabase.a == null) {
                                throw null;
                            }
                            firebaseDatabase.c = x.a(firebaseDatabase.b, firebaseDatabase.a, firebaseDatabase);
                        }
                    }
                    l repo = firebaseDatabase.c;

                    d.c.d.q.v.i_2 path = d.c.d.q.v.i_2.r;


                    if (pushPath == null) {
                        throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
                    }

                    if (path.isEmpty()) {
                        n.b(pushPath);
                    } else {
                        n.a(pushPath);
                    }
                    path = path.g(new d.c.d.q.v.i_2(pushPath));

                    // A key derived from repo.b.a() is appended below pushPath, so each record
                    // gets its own child path.
                    d.c.d.q.x.b_2 pushKey = d.c.d.q.x.b_2.d(d.c.d.q.v.v0.i_2.a(repo.b.a()));

                    f_2 pushReference = new f_2(repo, path.h(pushKey));
                    ReportStamp reportStamp = new ReportStamp();
                    // The date field carries the report URI string, not a date; time holds the
                    // current hh:mm:ss.
                    reportStamp.date = downloadUrlString;
                    Date time = Calendar.getInstance().getTime();
                    DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");
                    reportStamp.time = timeFormat.format(time);

                    d.c.d.q.x.m priorityNode = md1.S0(pushReference.b, null);

                    n.d(pushReference.b);
                    d.c.d.q.v.i_2 referencePath = pushReference.b;
                    new n0(referencePath).e(reportStamp);

                    Object value = d.c.d.q.v.v0.o.a.a(reportStamp);
                    n.c(value);
                    d.c.d.q.x.m valueNode = md1.d(value, priorityNode);

                    d.c.d.q.v.v0.f_2 completion = m.i(null);
                    pushReference.a_5.o(new d.c.d.q.e_2(pushReference, valueNode, completion));
                    j_2 saveTask = (j_2) completion.a_5;
                    // The outcome of the write decides the worker's result and wakes doWork.
                    saveTask.c(new e_2() {
                        @Override
                        public void a(j_2 completedTask) {
                            BugReporter.this.result = completedTask.q()
                                    ? new ListenableWorker.Result.Success()
                                    : new ListenableWorker.Result.Failure();
                            synchronized (workLock) {
                                workLock.notify();
                            }
                        }
                    });

                    return;
                }
                // Reached only when task.q() was false in the check above, so this sets Failure.
                BugReporter.this.result = task.q() ? new ListenableWorker.Result.Success() : new ListenableWorker.Result.Failure();

                synchronized (workLock) {
                    workLock.notify();
                }

            }
        });
    }

    public static class ReportStamp implements Serializable {

        @d.c.e.b0.b_2("reportUrl")
        public String date;

        @d.c.e.b0.b_2("time")
        public String time;


    }
}
