// ktor's HttpClientPlugin, its installed-plugins key and the engine logger under the names app.callbacks.DispatchLambda
// kinds 10 and 22 use: ClientPlugin hands getKey/prepare/install on to the plugin.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package plugins

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.AttributeKey
import io.ktor.util.logging.KtorSimpleLogger

class ClientPlugin(val plugin: HttpClientPlugin<Any, Any>) {
    fun getKey(): AttributeKey<Any> = plugin.key

    fun prepare(block: (Any?) -> Any?): Any = plugin.prepare { block(this) }

    fun install(data: Any, client: HttpClient) = plugin.install(data, client)
}

object PluginKeys {
    @Suppress("UNCHECKED_CAST")
    val INSTALLED_PLUGINS = PLUGIN_INSTALLED_LIST as AttributeKey<Any>
}

object EngineLogging {
    val LOGGER = KtorSimpleLogger("io.ktor.client.engine.HttpClientEngine")
}
