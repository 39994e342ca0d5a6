package jsonutil

import kotlinx.serialization.json.Json

/** The app's JSON settings for stored models. */
object JsonProvider {
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    fun get(): Json = json
}
