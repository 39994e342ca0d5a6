/*
 * Checks how ColorModel splits a packed ARGB value into channels, fills in alpha for a six-digit
 * hex string, and survives a JSON round trip through ColorModelSerializer.
 */
package app.model2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ColorModelTest {

    @Test
    fun packedArgbIsSplitIntoChannels() {
        // 0xFF336699 splits byte by byte: A 0xFF = 255, R 0x33, G 0x66, B 0x99.
        val color = ColorModel(5, 0xFF336699L)
        assertEquals(listOf(255, 0x33, 0x66, 0x99), listOf(color.colorA, color.colorR, color.colorG, color.colorB))
    }

    @Test
    fun hexStringIsReadAsOpaqueColour() {
        // The string has no alpha byte, so the expected packed value carries 0xFF on top.
        val color = ColorModel("#336699")
        assertEquals(0xFF336699L, color.colorHex)
        assertEquals(255, color.colorA)
        assertEquals(0x99, color.colorB)
    }

    @Test
    fun colourIsWrittenAndReadBackThroughItsSerializer() {
        val color = ColorModel(5, 0x80336699L)
        val json = Json.encodeToString(ColorModelSerializer, color)
        assertEquals(color, Json.decodeFromString(ColorModelSerializer, json))
        // An empty object must decode to the same value as the no-argument constructor.
        assertEquals(ColorModel(), Json.decodeFromString(ColorModelSerializer, "{}"))
    }
}
