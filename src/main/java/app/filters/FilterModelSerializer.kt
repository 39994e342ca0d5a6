package app.filters

import data.models.filterAdjustment.FilterModel
import kotlinx.serialization.KSerializer

// The filter model's serializer as the draft serializers name it
val FilterModelSerializer: KSerializer<FilterModel> = FilterModel.serializer()
