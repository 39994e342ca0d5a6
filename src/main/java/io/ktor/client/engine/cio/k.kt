/*
 * Packs two unrelated coroutine bodies into one callable type: each constructor fills the same
 * eight fields with different meanings and sets variant, and invoke casts the fields back by that
 * tag. For variant 0, invoke first passes the request and output to I0.c_2.b0, then lets l_2 wait
 * on the input for at most 1000 ms and branches on whether and how the server answered. Every path
 * except one early return ends by running B.i_2 in the call context. For variant 1, invoke returns
 * an existing file's path or fetches bytes through owner.retry, writes them, optionally unpacks
 * them as a zip into the same folder, and passes the path or null to onComplete.
 */
package io.ktor.client.engine.cio

import callbacks.DownloadCallback
import app.asset.loader.DownloadViewModel as DownloadManager
import errortypes.ErrorType
import io.ktor.utils.io.N_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import asset.AssetItem as RemoteFile
import progress.ProgressRelay
import reporting.ErrorReport
import reporting.ErrorReports
import storage.FileStorage
import tags.ErrorTags
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream
import kotlin.coroutines.CoroutineContext

/**
 * Two coroutine bodies share this class: variant 0 sends a request that carries an
 * `Expect` header and reads the response, variant 1 downloads a file and may unpack it.
 */
class k : suspend (CoroutineScope) -> Any? {

    /**
     * Selects the branch in invoke: 0 comes from the first constructor and 1 from the second, and
     * any value other than 0 takes the download branch.
     */
    val variant: Int
    /**
     * Each field below holds a value from whichever constructor ran, and invoke casts it back, so
     * reading a field under the other variant's cast would throw ClassCastException.
     */
    val requestOrOwner: Any?
    val outputOrFolderName: Any?
    val overProxyOrUnzip: Boolean
    /**
     * Typed as Comparable<*> so that it can hold either the ka.d_2 request time or the String file
     * name.
     */
    val requestTimeOrFileName: Comparable<*>
    val inputOrProgress: Any?
    val originOutputOrFile: Any?
    val callContextOrOnComplete: Any?

    constructor(
        request: P9.d_2,
        output: N_2,
        overProxy: Boolean,
        requestTime: ka.d_2,
        input: io.ktor.utils.io.m_2,
        originOutput: io.ktor.utils.io.m_2,
        callContext: CoroutineContext
    ) {
        variant = 0
        requestOrOwner = request
        outputOrFolderName = output
        overProxyOrUnzip = overProxy
        requestTimeOrFileName = requestTime
        inputOrProgress = input
        originOutputOrFile = originOutput
        callContextOrOnComplete = callContext
    }

    /**
     * Unlike the first constructor, the onProgress and onComplete lambdas are stored untyped and
     * recovered by unchecked casts in invoke.
     */
    constructor(
        owner: DownloadManager,
        folderName: String,
        fileName: String,
        onProgress: (Float) -> Unit,
        file: RemoteFile,
        unzip: Boolean,
        onComplete: (String?) -> Unit
    ) {
        variant = 1
        requestOrOwner = owner
        outputOrFolderName = folderName
        requestTimeOrFileName = fileName
        inputOrProgress = onProgress
        originOutputOrFile = file
        overProxyOrUnzip = unzip
        callContextOrOnComplete = onComplete
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                val request = requestOrOwner as P9.d_2
                val output = outputOrFolderName as N_2
                val requestTime = requestTimeOrFileName as ka.d_2
                val input = inputOrProgress as io.ktor.utils.io.m_2
                val originOutput = originOutputOrFile as io.ktor.utils.io.m_2
                val callContext = callContextOrOnComplete as CoroutineContext

                // Runs before the one-second wait, so it happens however the server later
                // responds.
                I0.c_2.b0(request, output, overProxyOrUnzip, true)

                // Waits up to one second for the server to answer before the body is sent.
                if (withTimeoutOrNull(1000L, l_2(input, 1)) as Boolean? == null) {
                    // A null result means the wait timed out or l_2 returned null; the request
                    // then goes through I0.c_2.a0 and the final read below.
                    I0.c_2.a0(request, output, callContext)
                } else {
                    // The server answered in time, so B.i_2 reads the response in the call
                    // context, and its result is used as a P9.g_2 whose field a holds the status.
                    val afterConnect = withContext(
                        callContext,
                        B.i_2(input, originOutput, callContext, requestTime, request, null, 12)
                            as suspend CoroutineScope.() -> Any?
                    ) as P9.g_2

                    val status = afterConnect.a
                    // Three outcomes: status C resends the request, any status other than C or t
                    // calls d on output and returns this early response, and t continues the same
                    // way as the timeout case.
                    if (status == T9.v_2.C) {
                        // Sends the request again without the Expect header.
                        val url = T9.A_2()
                        val headersBuilder: B1.q = T9.n_2(0)
                        val headerValues = headersBuilder.r as MutableMap<Any?, Any?>
                        val executionContext = cc.z_2.f()
                        val attributes = ha.d_2()
                        val method = request.b
                        val body = request.d
                        val bodyTypeKey = P9.h_2.a
                        // The body type attribute is copied only when present; when it is absent,
                        // the key is removed from the backing ConcurrentHashMap instead.
                        val bodyType = attributes.d(bodyTypeKey) as na.a_2?
                        if (bodyType != null) {
                            attributes.e(bodyTypeKey, bodyType)
                        } else {
                            (attributes.c() as ConcurrentHashMap<Any?, Any?>).remove(bodyTypeKey)
                        }
                        // The URL, headers and attributes are filled from the original request
                        // before Expect is removed, so every other header is carried over.
                        Mc.b_2.c0(url, request.a)
                        headersBuilder.u0(request.c)
                        com.bumptech.glide.c_2.u(attributes, request.f)
                        headerValues.remove("Expect")
                        val newRequest = P9.d_2(
                            url.b(),
                            method,
                            T9.o_2(headerValues),
                            body,
                            executionContext,
                            attributes
                        )
                        // The result of the resend is discarded, and execution still falls through
                        // to the final B.i_2 read.
                        withContext(
                            callContext,
                            r_2(newRequest, output, overProxyOrUnzip, true, callContext, null)
                                as suspend CoroutineScope.() -> Any?
                        )
                    } else if (status != T9.v_2.t) {
                        output.d()
                        return afterConnect
                    } else {
                        I0.c_2.a0(request, output, callContext)
                    }
                }

                // Reached after a timeout, a status of t or a resend; the same B.i_2 call as above
                // reads the response, and its result is returned.
                return withContext(
                    callContext,
                    B.i_2(input, originOutput, callContext, requestTime, request, null, 12)
                        as suspend CoroutineScope.() -> Any?
                )
            }

            else -> {
                val owner = requestOrOwner as DownloadManager
                val fileName = requestTimeOrFileName as String
                val onProgress = inputOrProgress as (Float) -> Unit
                val file = originOutputOrFile as RemoteFile
                val onComplete = callContextOrOnComplete as (String?) -> Unit

                val folder = FileStorage.folderPath(outputOrFolderName as String)
                // An existing file counts as done: onComplete gets its path, and no download or
                // unzip happens, even when unzip is true.
                if (FileStorage.exists(folder, fileName)) {
                    onComplete(FileStorage.filePath(folder, fileName))
                    return Unit
                }

                // A value of 0.01 marks the download as started before any bytes arrive.
                onProgress(0.01f)
                val downloadUrl = FileStorage.resolveUrl(file.url)
                val progressRelay = ProgressRelay(16, onProgress)
                val bytes = owner.retry.requestBytes(downloadUrl, DownloadCallback(13), progressRelay)

                // A null result is treated as a failure: progress is reset to 0 and onComplete
                // receives null.
                if (bytes != null) {
                    onProgress(0.0f)
                    FileStorage.write(folder, fileName, bytes)
                    // The archive itself is kept, its entries are unpacked beside it in the same
                    // folder, and onComplete still receives the zip file's own path.
                    if (overProxyOrUnzip) {
                        val zipPath = FileStorage.filePath(folder, fileName)
                        try {
                            val destination = File(folder)
                            if (!destination.exists()) {
                                destination.mkdir()
                            }
                            ZipInputStream(BufferedInputStream(FileInputStream(zipPath))).use { stream ->
                                var entry = stream.nextEntry
                                val buffer = ByteArray(1024)
                                while (entry != null) {
                                    val target = File(destination, entry.name)
                                    // Canonical paths resolve .. segments, so with destination
                                    // /data/a an entry ../ab/x becomes /data/ab/x and fails the
                                    // prefix test; the added separator also rejects a sibling
                                    // folder such as /data/ab whose name only starts with the
                                    // destination's name.
                                    val destinationPath = destination.canonicalPath
                                    val targetPath = target.canonicalPath
                                    // Entries must stay inside the destination folder.
                                    if (!targetPath.startsWith(destinationPath + File.separator)) {
                                        // The exception is caught below, so extraction stops at
                                        // this entry while files already written stay on disk.
                                        throw SecurityException("Zip entry is outside of the target folder: " + entry.name)
                                    }
                                    if (entry.isDirectory) {
                                        target.mkdirs()
                                    } else {
                                        val parent = target.parent
                                        if (parent != null) {
                                            // Creates the parent folders of a file whose directory
                                            // entry is missing from the archive or comes after it.
                                            File(parent).mkdirs()
                                        }
                                        FileOutputStream(target).use { out ->
                                            while (true) {
                                                // read returns -1 at the end of the current entry
                                                // rather than the whole archive; the loop stops
                                                // there, and nextEntry moves on to the next one.
                                                val read = stream.read(buffer)
                                                if (read <= 0) {
                                                    break
                                                }
                                                out.write(buffer, 0, read)
                                            }
                                        }
                                    }
                                    entry = stream.nextEntry
                                }
                                stream.closeEntry()
                            }
                        } catch (e: Exception) {
                            // Any extraction failure, including the SecurityException above, is
                            // reported rather than rethrown, so onComplete still runs with the
                            // path.
                            val report = ErrorReports.create()
                            val message = e.message
                            ErrorReport.put(report, "exception_message", message ?: "No message")
                            ErrorReport.put(report, "zipURL", zipPath)
                            ErrorReport.put(report, "destinationURL", folder)
                            val errorType = ErrorType.INVALID_ZIP
                            val map = report.values.toMap()
                            val tags = ErrorTags.forType(errorType)
                            // Nothing is tracked when errorTracker is null.
                            Mc.b_2.errorTracker?.track(map, tags)
                        }
                    }
                    onComplete(FileStorage.filePath(folder, fileName))
                } else {
                    onProgress(0.0f)
                    onComplete(null)
                }
                return Unit
            }
        }
    }
}
