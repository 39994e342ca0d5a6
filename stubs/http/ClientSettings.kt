// Shrunk names of ktor's client: HttpService is HttpClient, ClientSettings its HttpClientConfig for
// the CIO engine.
package http

typealias HttpService = io.ktor.client.HttpClient
typealias ClientSettings = io.ktor.client.HttpClientConfig<io.ktor.client.engine.cio.CIOEngineConfig>
