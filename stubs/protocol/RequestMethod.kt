// Shrunk names of ktor's HttpMethod and ContentType values.
package protocol

object RequestMethod {
    val GET = io.ktor.http.HttpMethod.Get
    val POST = io.ktor.http.HttpMethod.Post
}

object ContentTypes {
    val requestType = io.ktor.http.ContentType.Application.Json
}
