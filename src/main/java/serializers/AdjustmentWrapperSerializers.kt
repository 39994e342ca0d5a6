package serializers

import data.models.filterAdjustment.HslModel
import data.models.filterAdjustment.ToneCurveModel

// ObservableValue wrapper serializers of the colour-adjust models (AdjustmentDraftModel): each writes
// the held value through the model's own serializer and reads it back into a new ObservableValue.

object ToneCurveModelSerializer :
    ObservableValueSerializer<ToneCurveModel>(data.models.filterAdjustment.ToneCurveModelSerializer)

object HslModelSerializer : ObservableValueSerializer<HslModel>(data.models.filterAdjustment.HslModelSerializer)
