/*
 * Round-trips a TextUIModel through kotlinx.serialization JSON with TextUIModelSerializer. The
 * model gets non-default text, size, a gradient colour entry, a border, a shadow, a label gradient
 * and a style id. It is then encoded and decoded, and each of these values must match after
 * reading. Two untouched fields are also checked against freshly built defaults.
 */
package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import app.styletext.TextureModel
import kotlinx.serialization.json.Json
import model.ColorSelectionType
import org.junit.Assert.assertEquals
import org.junit.Test

class TextUIModelSerializerTest {

    @Test
    fun textStyleIsWrittenAndReadBack() {
        val red = ColorModel(7, 0xFFFF0000L)
        // The gradient's id, colours and angle are compared as a whole after the round trip,
        // through the label's gradient.
        val gradient = GradientModel(id = 3, colors = arrayListOf(0xFF00FF00L, 0xFF0000FFL), angle = 45f)
        val model = TextUIModel()
        model.text.value = "Hello"
        model.textFontSize.value = 32f
        model.textColorModels = arrayListOf(
            TextColorModel(
                textColorSelectionType = ColorSelectionType.GRADIENT, color = red,
                cycleColor = listOf(red), gradientColor = gradient,
                texture = TextureModel(4, "TEXTURES", "t4.png"), alpha = 80f, offsetX = -0.0f,
            )
        )
        model.borderModels = arrayListOf(BorderModel(borderColorSelectionType = ColorSelectionType.ColorAsset, color = red, width = 5f))
        // The border width lives both in borderModels and in borderUIModel. Both are set and both
        // are checked separately below.
        model.borderUIModel.width.value = 5f
        model.shadows = arrayListOf(ShadowModel(color = red, radius = 40f))
        model.labelUIModel.gradientColor.value = gradient
        model.styleTextID = 12

        val json = Json.encodeToString(TextUIModelSerializer, model)
        val back = Json.decodeFromString(TextUIModelSerializer, json)

        assertEquals("Hello", back.text.value)
        assertEquals(32f, back.textFontSize.value)
        assertEquals(model.textColorModels, back.textColorModels)
        assertEquals(-0.0f, back.textColorModels[0].offsetX) // -0.0 is not the default 0.0: it is kept
        assertEquals(model.borderModels, back.borderModels)
        assertEquals(5f, back.borderUIModel.width.value)
        assertEquals(model.shadows, back.shadows)
        assertEquals(gradient, back.labelUIModel.gradientColor.value)
        assertEquals(12, back.styleTextID)
        // elements left at their defaults are not written and read back as the defaults
        assertEquals(listOf(ShadowModel()), back.labelShadowList)
        assertEquals(TextAdjustmentModel().textAlignment.value, back.textAdjustmentModel.textAlignment.value)
    }
}
