/*
 * Wraps a FlowCollector so that each upstream value is decoded with a fixed charset, decoder and
 * channel before it is passed downstream; mode chooses which interface values are cast to.
 */
package app.net.text

import convert.ContentConverter

import decode.ContentDecoder

import io.ktor.utils.io.t_2

import java.nio.charset.Charset

import kotlinx.coroutines.flow.FlowCollector

import na.TextDecoder

internal class TextDecodingFlow(
    private val collector: FlowCollector<Any?>,
    private val charset: Charset,
    private val decoder: TextDecoder,
    private val channel: t_2,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // mode 0 takes ContentDecoder values, any other mode ContentConverter values
        val result = when (mode) {
            // A value of the other type throws ClassCastException out of emit.
            0 -> (value as ContentDecoder).decode(charset, decoder, channel)
            else -> (value as ContentConverter).convert(charset, decoder, channel)
        }
        collector.emit(result)
    }
}
