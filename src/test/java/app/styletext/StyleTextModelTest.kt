/*
 * Checks that a style preset in the server's JSON shape decodes into StyleTextModel, with
 * snake_case keys mapped to the model's properties and absent keys left at defaults. The decoded
 * style must also survive an encode and decode through TextStyleModelSerializer.
 */
package app.styletext

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StyleTextModelTest {

    /**
     * With ignoreUnknownKeys, any key in the server JSON that the model does not declare is
     * skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun presetFromServerIsParsed() {
        val text = """
            {"id": 9, "asset": "styles/9.zip", "is_pro": true, "thumbnail_filename": "9.png",
             "styles": {"font": {"id": 2, "name": "Lobster", "font_file_bold": "lobster-bold.ttf"},
                        "font_size": 48, "is_bold": true, "text_alignment": 1,
                        "text_color": [{"colors": ["#FF0000", "#0000FF"], "gradient_angle": 90, "opacity": 80}],
                        "text_shadows": [{"radius": 12}],
                        "label": {"colors": ["#000000"], "corner_radius": 8}}}
        """.trimIndent()

        val preset = json.decodeFromString(StyleTextModel.serializer(), text)

        assertEquals(9, preset.id)
        assertEquals("styles/9.zip", preset.getAsset())
        assertEquals("9.png", preset.thumbnailFileName)
        val style = preset.styles
        assertEquals("Lobster", style.font.name)
        // The key font_file_bold is read into boldFontFile.
        assertEquals("lobster-bold.ttf", style.font.boldFontFile)
        assertEquals(48, style.fontSize)
        assertEquals(1, style.textAlignment)
        // text_color is a list of colour entries; the first keeps both hex strings in order.
        assertEquals(listOf("#FF0000", "#0000FF"), style.textColors[0].colors)
        assertEquals(90, style.textColors[0].gradientAngle)
        assertEquals(100, style.shadows[0].opacity) // absent keys take the model defaults
        assertEquals(12, style.shadows[0].radius)
        assertEquals(8, style.label!!.cornerRadius)
        // The JSON has no label_border key, so labelBorder stays null.
        assertNull(style.labelBorder)
        // Passes only if the style's equals treats the decoded copy as equal to the original.
        assertEquals(style, json.decodeFromString(TextStyleModelSerializer, json.encodeToString(TextStyleModelSerializer, style)))
    }
}
