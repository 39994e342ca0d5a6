/*
 * Hands out one value per instance id for a lazily evaluated provider. Depending on the id, that
 * value is a list, map or enum serializer, a JSON node descriptor, a polymorphic context, the
 * Completion object, or a started snapshot runner. The id is fixed at construction, and every call
 * to invoke goes through the same when expression.
 */
package app.model2

import actions.IndexedAction
import base.PolymorphicModel
import callbacks.Provider
import com.draranor.editor.data.models.VisualConfigModel
import common.Completion
import data.models.filterAdjustment.AdjustmentSerializer
import json.ArrayNodeSerializer
import json.LiteralNodeSerializer
import json.NullNodeSerializer
import json.ObjectNodeSerializer
import json.PrimitiveNodeSerializer
import model.BackgroundType
import model.BlurType
import model.FeatureTimelineType
import model.FlipTypes
import serialization.PolymorphicContext
import serializers.IntElementSerializer
import serializers.KeyValueSerializer
import serializers.ListElementSerializer
import serializers.SerializerHelpers
import snapshot.SnapshotRunner
import startup.StartupHook

// Each id selects the value that one lazily evaluated provider hands out.
class LazyInitializer(val id: Int) : Provider {

    /**
     * Where a branch calls a constructor or createEnumSerializer, each call returns a new
     * instance. Ids outside 0 to 28 fall to the else branch, which returns the same
     * FeatureTimelineType enum serializer as ids 25 to 27.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> VisualConfigModel.getTransformListSerializer()
            1 -> VisualConfigModel.getBackgroundListSerializer()
            2 -> VisualConfigModel.getAudioListSerializer()
            3 -> VisualConfigModel.getVolumeListSerializer()
            4 -> VisualConfigModel.getConfigOperationsListSerializer()
            // A polymorphic context over PolymorphicModel, built with no annotations.
            5 -> PolymorphicContext(PolymorphicModel::class, emptyArray<Annotation>())
            6 -> SerializerHelpers.createEnumSerializer("com.draranor.editor.data.enums.BlurType", BlurType.values())
            7 -> {
                // Touching the object makes sure it is initialized.
                StartupHook
                Completion
            }
            // Ids 8 to 12 return the descriptors of the JSON node serializers, not the serializers
            // themselves.
            8 -> PrimitiveNodeSerializer.descriptor
            9 -> NullNodeSerializer.descriptor
            10 -> LiteralNodeSerializer.descriptor
            11 -> ObjectNodeSerializer.descriptor
            12 -> ArrayNodeSerializer.descriptor
            13 -> {
                val intSerializer = IntElementSerializer
                // The same Int serializer is used for both the keys and the values.
                KeyValueSerializer(intSerializer, intSerializer, 1)
            }
            14 -> ListElementSerializer(AdjustmentSerializer, 0)
            // Ids 15 to 22 each build an identical list serializer for Int elements.
            15 -> ListElementSerializer(IntElementSerializer, 0)
            16 -> ListElementSerializer(IntElementSerializer, 0)
            17 -> ListElementSerializer(IntElementSerializer, 0)
            18 -> ListElementSerializer(IntElementSerializer, 0)
            19 -> ListElementSerializer(IntElementSerializer, 0)
            20 -> ListElementSerializer(IntElementSerializer, 0)
            21 -> ListElementSerializer(IntElementSerializer, 0)
            22 -> ListElementSerializer(IntElementSerializer, 0)
            23 -> {
                // Id 23 starts the runner before returning it, so every invoke with this id starts
                // another runner.
                val snapshotRunner = SnapshotRunner(IndexedAction(28))
                snapshotRunner.start()
                snapshotRunner
            }
            24 -> SerializerHelpers.createEnumSerializer("com.draranor.editor.data.enums.BackgroundType", BackgroundType.values())
            25 -> SerializerHelpers.createEnumSerializer("com.draranor.editor.data.enums.FeatureTimelineType", FeatureTimelineType.values())
            26 -> SerializerHelpers.createEnumSerializer("com.draranor.editor.data.enums.FeatureTimelineType", FeatureTimelineType.values())
            27 -> SerializerHelpers.createEnumSerializer("com.draranor.editor.data.enums.FeatureTimelineType", FeatureTimelineType.values())
            28 -> SerializerHelpers.createEnumSerializer("com.draranor.editor.data.enums.FlipTypes", FlipTypes.values())
            else -> SerializerHelpers.createEnumSerializer("com.draranor.editor.data.enums.FeatureTimelineType", FeatureTimelineType.values())
        }
    }
}
