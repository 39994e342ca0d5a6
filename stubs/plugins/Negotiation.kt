// Shrunk name of ktor's ContentNegotiation client plugin.
package plugins

object Negotiation {
    val plugin = io.ktor.client.plugins.contentnegotiation.ContentNegotiation
}
