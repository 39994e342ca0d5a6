package shared

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json

/** Configuration blocks of the HTTP client, by kind: 14 sets up JSON content negotiation. */
class ConfigBlock(val kind: Int) : (ContentNegotiationConfig) -> Unit {
    override fun invoke(config: ContentNegotiationConfig) {
        config.json()
    }
}
