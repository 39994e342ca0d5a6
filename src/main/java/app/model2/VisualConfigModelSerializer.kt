/*
 * Converts VisualConfigModel to and from a serialized form of eighteen optional elements: four Int
 * sizes, a Long duration, two RatioIconModel values, a version string and ten lists. The
 * descriptor fixes each element's index, and childSerializers, deserialize and serialize all
 * depend on that order. The ten list elements take their serializers from VisualConfigModel's
 * `$childSerializers` array, reading each slot's value at the same index. Decoding collects
 * elements into locals and a presence mask, then passes both to a VisualConfigModel constructor.
 * Encoding hands the writing to VisualConfigModel's own write method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.model2

import com.draranor.editor.data.models.VisualConfigModel
import descriptors.SerialElement
import encoding.ValueDecoder
import encoding.ValueEncoder
import serialization.UnexpectedIndexException
import serialization.ValueSerializer
import serializers.IntElementSerializer
import serializers.LongElementSerializer
import serializers.PluginDescriptor
import serializers.PluginSerializer
import serializers.SerializerHelpers
import serializers.StringElementSerializer
import java.util.ArrayList

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object VisualConfigModelSerializer : PluginSerializer<VisualConfigModel> {
    /**
     * Assigned once in init, before any serialize or deserialize call.
     */
    override val descriptor: SerialElement

    init {
        // The 18 here must equal the number of addElement calls below.
        val element = PluginDescriptor("com.draranor.editor.data.models.VisualConfigModel", this, 18)
        // The order of these calls fixes indexes 0 to 17. The slots in childSerializers, the when
        // branches in deserialize and the constructor arguments must all follow the same order.
        element.addElement("playerViewWidth", true)
        element.addElement("playerViewHeight", true)
        element.addElement("canvasWidth", true)
        element.addElement("canvasHeight", true)
        element.addElement("projectDuration", true)
        element.addElement("canvasRatioModel", true)
        element.addElement("originalRatioIconModel", true)
        element.addElement("versionName", true)
        element.addElement("fileConfigModels", true)
        element.addElement("pipConfigModels", true)
        element.addElement("filterAdjustList", true)
        element.addElement("overlayModels", true)
        element.addElement("effectsModelsList", true)
        element.addElement("transformModels", true)
        element.addElement("backgroundModels", true)
        element.addElement("audioModelList", true)
        element.addElement("volumeList", true)
        element.addElement("configOperationList", true)
        descriptor = element
    }

    override fun childSerializers(): Array<ValueSerializer<*>> {
        // Only slots 8 to 17 of this array are read here; slots 0 to 7 are filled directly below.
        val lazySerializers = VisualConfigModel.`$childSerializers`
        val serializers = arrayOfNulls<ValueSerializer<*>>(18)
        val intSerializer = IntElementSerializer
        serializers[0] = intSerializer
        serializers[1] = intSerializer
        serializers[2] = intSerializer
        serializers[3] = intSerializer
        serializers[4] = LongElementSerializer
        // One serializer object fills both slot 5 (canvasRatioModel) and slot 6
        // (originalRatioIconModel).
        val ratioIconModelSerializer = RatioIconModelSerializer
        serializers[5] = ratioIconModelSerializer
        serializers[6] = ratioIconModelSerializer
        serializers[7] = StringElementSerializer
        // Taking value from each slot yields that list element's serializer at the matching index.
        serializers[8] = lazySerializers[8].value
        serializers[9] = lazySerializers[9].value
        serializers[10] = lazySerializers[10].value
        serializers[11] = lazySerializers[11].value
        serializers[12] = lazySerializers[12].value
        serializers[13] = lazySerializers[13].value
        serializers[14] = lazySerializers[14].value
        serializers[15] = lazySerializers[15].value
        serializers[16] = lazySerializers[16].value
        serializers[17] = lazySerializers[17].value
        return serializers as Array<ValueSerializer<*>>
    }

    /**
     * Elements may arrive in any order. Each branch stores its value and sets bit 1 shl index in
     * the mask.
     */
    override fun deserialize(decoder: ValueDecoder): VisualConfigModel {
        val composite = decoder.begin(descriptor)
        val lazySerializers = VisualConfigModel.`$childSerializers`
        // Object and list locals stay null when their element never appears, and are passed to the
        // constructor as null.
        var canvasRatioModel: RatioIconModel? = null
        var projectDuration = 0L
        var configOperationList: ArrayList<*>? = null
        var volumeList: ArrayList<*>? = null
        var audioModelList: ArrayList<*>? = null
        var originalRatioIconModel: RatioIconModel? = null
        var fileConfigModels: ArrayList<*>? = null
        var pipConfigModels: ArrayList<*>? = null
        var filterAdjustList: ArrayList<*>? = null
        var overlayModels: ArrayList<*>? = null
        var effectsModelsList: ArrayList<*>? = null
        var transformModels: ArrayList<*>? = null
        var backgroundModels: ArrayList<*>? = null
        var versionName: String? = null
        // Bit n is set once element n has been read.
        var mask = 0
        // Int and Long locals start at 0 and are passed on even when their element is absent. Only
        // the mask records whether they were read.
        var playerViewWidth = 0
        var decoding = true
        var playerViewHeight = 0
        var canvasWidth = 0
        var canvasHeight = 0
        while (decoding) {
            // A result of -1 ends the loop. Any index outside 0 to 17 throws
            // UnexpectedIndexException.
            val index = composite.nextIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    playerViewWidth = composite.readInt(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    playerViewHeight = composite.readInt(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    canvasWidth = composite.readInt(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    canvasHeight = composite.readInt(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    projectDuration = composite.readLong(descriptor, 4)
                    mask = mask or 0x10
                }
                5 -> {
                    // The current value is passed along as the previous value for the read, and
                    // the result is cast to the nullable model type.
                    canvasRatioModel = composite.readSerializable(descriptor, 5, RatioIconModelSerializer, canvasRatioModel) as RatioIconModel?
                    mask = mask or 0x20
                }
                6 -> {
                    originalRatioIconModel = composite.readSerializable(descriptor, 6, RatioIconModelSerializer, originalRatioIconModel) as RatioIconModel?
                    mask = mask or 0x40
                }
                7 -> {
                    versionName = composite.readString(descriptor, 7)
                    mask = mask or 0x80
                }
                8 -> {
                    // Each list is read with the serializer at the same index. Its result is cast
                    // to ArrayList<*> without an element-type check, which the file-level
                    // UNCHECKED_CAST suppression covers.
                    fileConfigModels = composite.readSerializable(descriptor, 8, lazySerializers[8].value, fileConfigModels) as ArrayList<*>?
                    mask = mask or 0x100
                }
                9 -> {
                    pipConfigModels = composite.readSerializable(descriptor, 9, lazySerializers[9].value, pipConfigModels) as ArrayList<*>?
                    mask = mask or 0x200
                }
                10 -> {
                    filterAdjustList = composite.readSerializable(descriptor, 10, lazySerializers[10].value, filterAdjustList) as ArrayList<*>?
                    mask = mask or 0x400
                }
                11 -> {
                    overlayModels = composite.readSerializable(descriptor, 11, lazySerializers[11].value, overlayModels) as ArrayList<*>?
                    mask = mask or 0x800
                }
                12 -> {
                    effectsModelsList = composite.readSerializable(descriptor, 12, lazySerializers[12].value, effectsModelsList) as ArrayList<*>?
                    mask = mask or 0x1000
                }
                13 -> {
                    transformModels = composite.readSerializable(descriptor, 13, lazySerializers[13].value, transformModels) as ArrayList<*>?
                    mask = mask or 0x2000
                }
                14 -> {
                    backgroundModels = composite.readSerializable(descriptor, 14, lazySerializers[14].value, backgroundModels) as ArrayList<*>?
                    mask = mask or 0x4000
                }
                15 -> {
                    audioModelList = composite.readSerializable(descriptor, 15, lazySerializers[15].value, audioModelList) as ArrayList<*>?
                    mask = mask or 0x8000
                }
                16 -> {
                    volumeList = composite.readSerializable(descriptor, 16, lazySerializers[16].value, volumeList) as ArrayList<*>?
                    mask = mask or 0x10000
                }
                17 -> {
                    configOperationList = composite.readSerializable(descriptor, 17, lazySerializers[17].value, configOperationList) as ArrayList<*>?
                    mask = mask or 0x20000
                }
                else -> throw UnexpectedIndexException(index)
            }
        }
        // Ends the composite read. This must come after the loop and before the model is built.
        composite.finish(descriptor)
        // The mask comes first, then the eighteen values in descriptor order, then null.
        // Reordering the descriptor without matching these arguments would send values to the
        // wrong fields.
        return VisualConfigModel(mask, playerViewWidth, playerViewHeight, canvasWidth, canvasHeight, projectDuration, canvasRatioModel, originalRatioIconModel, versionName, fileConfigModels, pipConfigModels, filterAdjustList, overlayModels, effectsModelsList, transformModels, backgroundModels, audioModelList, volumeList, configOperationList, null)
    }

    /**
     * Opens the composite write, lets VisualConfigModel's write method emit its elements against
     * this descriptor, then closes the write.
     */
    override fun serialize(encoder: ValueEncoder, value: VisualConfigModel) {
        val output = encoder.begin(descriptor)
        VisualConfigModel.`write$Self$Editor_release`(value, output, descriptor)
        output.finish(descriptor)
    }

    /**
     * VisualConfigModel has no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<ValueSerializer<*>> {
        return SerializerHelpers.emptySerializers
    }
}
