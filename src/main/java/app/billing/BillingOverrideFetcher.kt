/*
 * Fetches over HTTP or settles a billing override lookup, depending on which constructor built the
 * instance. The four-argument constructor stores a BillingConnection, a reason code, a
 * ResultListener and a Runnable. Its zza and zzb then log each outcome on the connection and hand
 * it to the listener or the runnable. The no-argument constructor builds a CIO-engine client
 * instead and keeps it in runner. requestBytes, fetchLoginToken and getWithToken use that client.
 * fetchLoginToken saves the token in shared preferences, and getWithToken reads it from there
 * before each attempt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import assetserver.AssetHost
import model.AssetType
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzcs
import app.billing.OverrideReasons as zzie
import coroutines.Task
import coroutines.TaskState
import data.LoginKey
import data.LoginRequest
import http.ClientSettings
import http.HttpService
import io.ktor.client.engine.cio.CIOEngine
import io.ktor.client.engine.cio.CIOEngineConfig
import listeners.ResultListener
import network.ProgressAdapter
import plugins.Negotiation
import app.slider.defaults.MediaFileManager as SharedPreferencesHolder
import progress.ProgressKeys
import protocol.ContentTypes
import protocol.RequestMethod
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.headers
import request.RequestUrls
import responses.ResponseReading
import responses.StatusChecks
import app.callbacks.ClientConfig
import shared.CloseHandler
import shared.ConfigBlock
import state.AppState
import support.HttpCall
import typing.BodyType
import java.util.concurrent.TimeoutException
import kotlin.reflect.typeOf

class BillingOverrideFetcher : zzcs {
    /**
     * All four fields are typed Any so that each constructor can store its own kinds of objects.
     * Each member casts back to the type its role expects.
     */
    val listener: Any
    val reason: Int
    val runner: Any
    val owner: Any

    /**
     * Override role: reason is logged when an override applies, listener receives the result, and
     * runner runs when no override applies or the lookup fails.
     */
    constructor(owner: BillingConnection, reason: Int, listener: ResultListener, runner: Runnable) {
        this.reason = reason
        this.listener = listener
        this.runner = runner
        this.owner = owner
    }

    /**
     * HTTP role: runner ends up holding the client, owner holds the AppState instance, and reason
     * is fixed at 6.
     */
    constructor() {
        listener = ClientConfig(10, 0.toByte())
        reason = 6
        val settings = ClientSettings()
        // The Negotiation plugin is installed on the settings before the client is created, so it
        // is part of that client's configuration.
        settings.install(Negotiation.plugin, ConfigBlock(14))
        val engineBlock = settings.engineConfig
        val engineConfig = CIOEngineConfig()
        // The settings' engine block fills in engineConfig before the engine is built from it.
        engineBlock.invoke(engineConfig)
        val engine = CIOEngine(engineConfig)
        val client = HttpService(engine, settings)
        // The engine is closed once the client's job completes.
        val job = client.context.get(Task.Key)!!
        (job as TaskState).onCompletion(CloseHandler(engine, 11))
        runner = client
        owner = AppState.instance()
    }

    /** The HTTP client that the content server's callers make their requests with. */
    val client: HttpService
        get() = runner as HttpService

    /** The JSON that the content lists are read with (AssetUpdater). */
    val json: kotlinx.serialization.json.Json get() = jsonutil.JsonProvider.json

    /** How many times a rejected token is renewed before a call gives up. */
    val maxAttempts = 3

    /**
     * GET [url] with the saved token; a rejected token (401) is renewed and the request repeated,
     * up to [maxAttempts] times. Returns the last response, whatever its status.
     */
    suspend fun getWithToken(url: String): io.ktor.client.statement.HttpResponse {
        // Counts token renewals, so a URL is requested at most four times: the first try plus
        // three retries after successful renewals.
        var attempts = 0
        while (true) {
            // The token is re-read on every pass, so a retry sends the token fetchLoginToken has
            // just stored.
            val token = SharedPreferencesHolder.sharedPreferences.getString("token", null)
            val response = client.get(url) {
                headers { append("Authorization", "Token $token") }
            }
            // The conditions short-circuit: a renewal is attempted only on 401 while attempts is
            // below 3, thanks to the post-increment. A failed renewal (null) returns the 401
            // response as it is.
            if (response.status.value == 401 && attempts++ < maxAttempts && fetchLoginToken() != null) continue
            return response
        }
    }

    /**
     * Downloads url as bytes, passing download progress to onProgress through a ProgressAdapter
     * kept in the request attributes. A non-success status returns null without calling onError,
     * while an exception goes to onError and then also returns null.
     */
    suspend fun requestBytes(url: String, onError: (Exception) -> Unit, onProgress: (Int) -> Unit): ByteArray? {
        try {
            val client = runner as HttpService
            val builder = HttpRequestBuilder()
            RequestUrls.url(builder, url)
            val progress = ProgressAdapter(onProgress)
            builder.attributes.put(ProgressKeys.download, progress)
            builder.setMethod(RequestMethod.GET)
            val response = HttpCall(builder, client).execute()
            if (!StatusChecks.isSuccess(response.status())) {
                return null
            }
            // The body is read only once the status has passed the success check.
            return ResponseReading.readBytes(response) as ByteArray
        } catch (error: Exception) {
            onError(error)
            return null
        }
    }

    /**
     * POSTs a LoginRequest to the login path on the asset host, decodes the reply as LoginKey and
     * saves its key under "token". Returns null on a non-success status or on any exception,
     * leaving any saved token as it was.
     */
    suspend fun fetchLoginToken(): String? {
        val apiUrl = AssetHost.url("https://content.example/" + AssetType.Login.path)
        val body = LoginRequest()
        try {
            val client = runner as HttpService
            val builder = HttpRequestBuilder()
            builder.setMethod(RequestMethod.POST)
            RequestUrls.url(builder, apiUrl)
            val contentType = ContentTypes.requestType
            val headers = builder.headers
            val value = contentType.toString()
            // The value is validated, then every existing Content-Type value is removed, so the
            // header carries exactly one value.
            headers.validateValue(value)
            val values = headers.valuesFor("Content-Type")
            values.clear()
            values.add(value)
            builder.body = body
            // If reflection fails, the type is null and the BodyType carries only the class.
            val requestType = try {
                typeOf<LoginRequest>()
            } catch (_: Throwable) {
                null
            }
            builder.setBodyType(BodyType(LoginRequest::class, requestType))
            builder.setMethod(RequestMethod.POST)
            val response = HttpCall(builder, client).execute()
            if (!StatusChecks.isSuccess(response.status())) {
                return null
            }
            val call = response.call()
            val keyType = try {
                typeOf<LoginKey>()
            } catch (_: Throwable) {
                null
            }
            val loginKey = call.body(BodyType(LoginKey::class, keyType)) as LoginKey
            val token = loginKey.key
            // SharedPreferences.apply updates the in-memory values at once, so the next getString
            // in getWithToken already sees the new token.
            SharedPreferencesHolder.sharedPreferences.edit().putString("token", token).apply()
            return token
        } catch (_: Exception) {
            return null
        }
    }

    /**
     * Failure path: a timeout and any other error are logged under different reasons, both with
     * code 28. The runner then runs, so the caller carries on without an override.
     */
    override fun zza(throwable: Throwable) {
        val connection = owner as BillingConnection
        if (throwable is TimeoutException) {
            connection.logResult(28, BillingConstants.serviceCallFailed, zzie.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT)
            zzc.zzo("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", throwable)
        } else {
            connection.logResult(28, BillingConstants.serviceCallFailed, zzie.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION)
            zzc.zzo("BillingClientTesting", "An error occurred while retrieving billing override.", throwable)
        }
        (runner as Runnable).run()
    }

    /**
     * A positive Int means a tester set an override. For example, 3 becomes
     * BillingConstants.create(3, …), which is logged with reason and delivered to listener without
     * running runner. Zero or a negative value runs runner instead.
     */
    override fun zzb(result: Any) {
        val value = result as Int
        val connection = owner as BillingConnection
        if (value > 0) {
            val billingResult = BillingConstants.create(value, "Billing override value was set by a license tester.")
            connection.logResult(reason, billingResult, zzie.LICENSE_TESTER_BILLING_OVERRIDE)
            (listener as ResultListener).accept(billingResult)
            return
        }
        (runner as Runnable).run()
    }
}
