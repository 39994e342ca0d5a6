/*
 * A fixed snapshot of a request ready to send. Its capability set is read once from the
 * capabilities attribute.
 */
package app.http

import async.TaskHandle
import attrs.Attributes
import content.OutgoingContent
import engine.CapabilityKey
import engine.CapabilityKeys
import web.Headers
import web.JsonMediaType
import web.Url

internal class HttpRequestData(
    val url: web.Url,
    val method: web.JsonMediaType,
    val headers: web.Headers,
    val body: content.OutgoingContent,
    val executionContext: async.TaskHandle,
    val attributes: attrs.Attributes

) {
    /**
     * Computed at construction, so later attribute changes don't show here; with no capabilities
     * map it falls back to EmptyValues.INSTANCE.
     */
    val capabilities: Set<engine.CapabilityKey<*>> =
        attributes.get(engine.CapabilityKeys.capabilitiesKey)?.keys ?: collections.EmptyValues.INSTANCE

    @Suppress("UNCHECKED_CAST")
    /**
     * Returns the value stored for [capability], if any.
     */
    fun <T : Any> getCapability(capability: engine.CapabilityKey<T>): T? =
        attributes.get(engine.CapabilityKeys.capabilitiesKey)?.get(capability) as T?

    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
