// Stands in for coil's coil.key.Keyer under the name app.resourceloader.KeyProvider: the project
// implements getKey, which coil reaches through Keyer.key.
package app.resourceloader

import coil.key.Keyer
import coil.request.Options

interface KeyProvider<T> : Keyer<T & Any> {
    fun getKey(t: T, options: Options): String?

    override fun key(data: T & Any, options: Options): String? = getKey(data, options)
}
