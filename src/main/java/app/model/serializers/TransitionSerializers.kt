package app.model.serializers

import kotlinx.serialization.KSerializer

/** The serialization plugin's serializer of TransitionListModel, under the name its compiled companion returns. */
object TransitionListModelSerializer : KSerializer<TransitionListModel> by TransitionListModel.serializer()

/** The serialization plugin's serializer of TransitionModel, under the name its compiled companion and SerializerProvider use. */
object TransitionModelSerializer : KSerializer<TransitionModel> by TransitionModel.serializer()
