package app.editor.shadow

import kotlinx.serialization.KSerializer

// The serializers that the kotlinx plugin generates for TextColorUIModel and ShadowUIModel, under
// the names TextUIModelSerializer and the Java serializer holders use.

object TextColorUIModelSerializer : KSerializer<TextColorUIModel> by TextColorUIModel.serializer()

object ShadowUIModelSerializer : KSerializer<ShadowUIModel> by ShadowUIModel.serializer()
