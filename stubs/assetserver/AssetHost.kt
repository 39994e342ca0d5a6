// Stands in for the app's asset server hosts (content.example, cdn.example, api.assets.example)
// on this machine: the one setting that points the app at the stand-in AssetServer.
package assetserver

/**
 * The system property `app.server` holds the stand-in's base URL (the start command's
 * -Dapp.server starts it and sets it). Where it is set, `https://<host>/<rest>` becomes
 * `<base><host>/<rest>`; where it is not, the app keeps the URLs it names.
 */
object AssetHost {
    @JvmStatic
    fun url(appUrl: String): String {
        val base = System.getProperty("app.server")?.takeIf { it.startsWith("http") } ?: return appUrl
        return base.trimEnd('/') + "/" + appUrl.removePrefix("https://")
    }
}
