/*
 * Fetches a list of asset versions from a URL, sending the stored token as the Authorization
 * header. It tries again after a successful token refresh when the server answers 401. The attempt
 * limit, HTTP client and token refresh all come from the owner's `retry` object.
 */
package app.asset.loader

import data.ErrorResult
import data.FetchSuccess
import app.asset.serializer.AssetVersionInfo
import app.slider.defaults.MediaFileManager
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.isSuccess
import model.ErrorKind
import model.LoadState
import kotlin.coroutines.cancellation.CancellationException

class FetchAssetVersions(
    private val owner: DownloadViewModel,
    private val url: String
) {
    /**
     * Returns the parsed list on the first success, or null on a transport error, a server error,
     * a failed refresh, or when attempts run out. Only BadToken counts an attempt: with
     * maxAttempts 2 and two 401s, the counter goes 0 to 1 to 2, the loop exits, and the result is
     * null.
     */
    suspend operator fun invoke(): List<AssetVersionInfo>? {
        var apiAttempts = 0
        val loadState = LoadState.loading
        // A rejected token is refreshed before the request is repeated.
        while (apiAttempts < owner.retry.maxAttempts) {
            // Read again on each pass, so the request after a refresh uses whatever token
            // preferences then hold.
            val token = MediaFileManager.sharedPreferences.getString("token", null)
            val result =
                try {
                    val call = owner.retry.client.get(url) {
                        headers {
                            append("Authorization", "Token $token")
                        }
                    }
                    if (call.status.isSuccess()) {
                        val list = call.body<List<AssetVersionInfo>>()
                        FetchSuccess(list)
                    } else {
                        if (call.status.value == 401) {
                            ErrorResult(
                                ErrorKind.BadToken
                            )
                        } else {
                            ErrorResult(
                                ErrorKind.ServerError
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so coroutine cancellation is not turned into a TransportError by
                    // the general catch below.
                    throw e
                } catch (e: Exception) {
                    // Any other exception, including a body that fails to parse, is treated as a
                    // transport error.
                    ErrorResult(
                        ErrorKind.TransportError
                    )
                }
            when (result) {
                is FetchSuccess -> return result.data
                is ErrorResult -> {
                    when (result.error) {
                        ErrorKind.TransportError,
                        ErrorKind.ServerError ->
                            return null
                        ErrorKind.BadToken -> {
                            // The returned token is not used here; a null return ends the fetch,
                            // and anything else allows another pass.
                            val newToken = owner.retry.fetchLoginToken()
                            if (newToken == null) {
                                return null
                            } else {
                                apiAttempts++
                            }
                        }
                        else -> return null
                    }
                }
            }
        }
        return null
    }
}
