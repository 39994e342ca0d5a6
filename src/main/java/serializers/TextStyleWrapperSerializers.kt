package serializers

import app.editor.shadow.FontModel
import app.editor.shadow.FontModelSerializer
import app.model2.ColorModel
import app.model2.ColorModelSerializer
import app.model2.GradientModel
import app.model2.GradientModelSerializer
import app.styletext.StyleTextModel
import app.text.TextAlignment
import app.text.TextCase
import kotlinx.serialization.serializer
import model.ColorSelectionType

// ObservableValue wrapper serializers of the text style models (app.editor.shadow): each writes the
// held value through the model's own serializer and reads it back into a new ObservableValue.

object BorderColorSelectionSerializer : ObservableValueSerializer<ColorSelectionType>(serializer())

object ColorWrapperSerializer : ObservableValueSerializer<ColorModel>(ColorModelSerializer)

object GradientWrapperSerializer : ObservableValueSerializer<GradientModel>(GradientModelSerializer)

object TextAlignmentSerializer : ObservableValueSerializer<TextAlignment>(serializer())

object TextCaseSerializer : ObservableValueSerializer<TextCase>(serializer())

object ObservableFontModelSerializer : ObservableValueSerializer<FontModel>(FontModelSerializer)

object ObservableStyleTextModelSerializer : ObservableValueSerializer<StyleTextModel>(StyleTextModel.serializer())
