/*
 * Queries the release-info endpoint for versions between the installed version and the required
 * version for this platform and app name. On success it stores the raw response text under
 * "Json_Version", which AppStartTracker decodes on the next app open. Every outcome is reduced to
 * an ApiResult: success, bad token, server error or transport error. It depends on AppStartTracker
 * having set versionCode and requiredVersion first.
 */
package app.update

import app.billing.BillingOverrideFetcher
import assetserver.AssetHost
import app.callbacks.TaggedWrapper
import data.ApiResult
import data.ErrorResult
import data.FetchSuccess
import app.slider.defaults.MediaFileManager
import app.versionupdate.VersionUpdateInfo
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AssetType
import model.ErrorKind

/**
 * Fetches the release info list and stores it in preferences.
 */
internal class VersionUpdateFetcher(private val appConfig: BillingOverrideFetcher, private val apiClient: TaggedWrapper) {
    suspend fun run() {
        // For example, versionCode 150 and requiredVersion 200 give version_code__gte=150 and
        // version_code__lte=200.
        val query = "?" + "version_code__gte=" + AppStartTracker.versionCode + "&" +
            "version_code__lte=" + AppStartTracker.requiredVersion + "&" +
            "platform=" + 1 + "&app_name=vidart"
        val url = AssetHost.url("https://api.assets.example/" + AssetType.RELEASE_INFO.path + query)
        val key = "Json_Version"
        // If no token is stored, the header carries the literal text "Token null".
        val token = MediaFileManager.sharedPreferences.getString("token", null)
        val result: ApiResult = try {
            val response = appConfig.client.get(url) {
                headers {
                    append("Authorization", "Token $token")
                }
            }
            if (!response.status.isSuccess()) {
                // A 401 is treated as a rejected token, and any other non-success status becomes a
                // server error.
                if (response.status.value == 401) {
                    ErrorResult(ErrorKind.BadToken)
                } else {
                    ErrorResult(ErrorKind.ServerError)
                }
            } else {
                // The raw body is saved before it is decoded, so it stays stored even if decoding
                // then throws.
                MediaFileManager.putString(response.bodyAsText(), key)
                FetchSuccess(response.body<List<VersionUpdateInfo>>())
            }
        } catch (e: Exception) {
            // Any exception lands here, including decoding failures as well as network failures.
            ErrorResult(ErrorKind.TransportError)
        }
        withContext(Dispatchers.Main.immediate) {
        }
    }
}
